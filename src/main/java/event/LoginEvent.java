/*
 * Event with type code 2 that extends BaseEvent directly, so it lacks BaseEvent2's fields.
 */
package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class LoginEvent extends BaseEvent {
    @Override
    public int getEventType() {
        return 2;
    }
}
