package event;

import com.evtanix.ums.polaris.base.BaseModel;
import com.evtanix.ums.polaris.base.UmsProfileType;
import com.evtanix.ums.polaris.base.UmsUserInfo;

/**
 * Type code 3; carries one profile key and value per event.
 */
public class ProfileEvent extends BaseModel {
    @Override
    public int getEventType() {
        return 3;
    }

    public UmsUserInfo userInfo;

    public String profileKey;

    public String profileValue;

    public UmsProfileType profileType;
}
