/*
 * Event with type code 0 that adds no fields to BaseEvent.
 */
package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class DefaultEvent extends BaseEvent {
    @Override
    public int getEventType() {
        return 0;
    }
}
