package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class PageStartEvent extends BaseEvent {
    @Override
    public int getEventType() {
        // Type code 6; extends BaseEvent, so it has no BaseEvent2 fields.
        return 6;
    }
}
