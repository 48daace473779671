package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class PageEndEvent extends BaseEvent {
    @Override
    public int getEventType() {
        // Type code 4; extends BaseEvent, not BaseEvent2.
        return 4;
    }
}
