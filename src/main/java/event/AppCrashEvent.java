/*
 * BaseEvent2 subtype reporting event type 11; its eventName stays null unless the caller sets it.
 */
package event;

public class AppCrashEvent extends BaseEvent2 {
    @Override
    public int getEventType() {
        return 11;
    }
}
