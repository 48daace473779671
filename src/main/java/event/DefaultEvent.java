package event;

import com.evtanix.ums.polaris.base.BaseModel;

public class DefaultEvent extends BaseModel {
    @Override
    public int getEventType() {
        // Type code 0, the fallback type.
        return 0;
    }
}
