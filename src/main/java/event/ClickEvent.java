/*
 * BaseEvent2 subtype reporting event type 7; eventName stays null unless set.
 */
package event;

public class ClickEvent extends BaseEvent2 {
    @Override
    public int getEventType() {
        return 7;
    }
}
