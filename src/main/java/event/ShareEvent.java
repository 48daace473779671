package event;

import com.evtanix.ums.polaris.base.BaseEvent;

public class ShareEvent extends BaseEvent {
    @Override
    public int getEventType() {
        // Type code 5; extends BaseEvent directly.
        return 5;
    }
}
