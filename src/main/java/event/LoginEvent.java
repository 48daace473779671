package event;

import com.evtanix.ums.polaris.base.BaseModel;

public class LoginEvent extends BaseModel {
    @Override
    public int getEventType() {
        // Type code 2; carries none of the BaseEvent2 fields.
        return 2;
    }
}
