/*
 * BaseEvent2 subtype reporting event type 9, with eventName preset to "app_start".
 */
package event;

public class AppStartEvent extends BaseEvent2 {
    @Override
    public int getEventType() {
        return 9;
    }

    public AppStartEvent() {
        this.eventName = "app_start";
    }
}
