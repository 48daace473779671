/*
 * BaseEvent2 subtype reporting event type 8; eventName stays null unless set.
 */
package event;

public class ExposureEvent extends BaseEvent2 {
    @Override
    public int getEventType() {
        return 8;
    }
}
