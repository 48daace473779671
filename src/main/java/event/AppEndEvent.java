/*
 * BaseEvent2 subtype reporting event type 10, with eventName preset to "app_end".
 */
package event;

public class AppEndEvent extends BaseEvent2 {
    @Override
    public int getEventType() {
        return 10;
    }

    public AppEndEvent() {
        this.eventName = "app_end";
    }
}
