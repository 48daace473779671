package event;

import com.evtanix.ums.polaris.base.BaseModel;

public class PageStartEvent extends BaseModel {
    @Override
    public int getEventType() {
        // Type code 6; extends BaseModel, so it has no BaseEvent2 fields.
        return 6;
    }
}
