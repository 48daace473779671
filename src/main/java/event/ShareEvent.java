package event;

import com.evtanix.ums.polaris.base.BaseModel;

public class ShareEvent extends BaseModel {
    @Override
    public int getEventType() {
        // Type code 5; extends BaseModel directly.
        return 5;
    }
}
