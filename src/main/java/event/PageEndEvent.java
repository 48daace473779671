package event;

import com.evtanix.ums.polaris.base.BaseModel;

public class PageEndEvent extends BaseModel {
    @Override
    public int getEventType() {
        // Type code 4; extends BaseModel, not BaseEvent2.
        return 4;
    }
}
