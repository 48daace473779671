/*
 * Event with type code 3 carrying user info, a profile key, a value and a UmsProfileType; all four
 * are public and start null.
 */
package event;

import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.UmsProfileType;
import com.evtanix.ums.polaris.base.ExtraParams;

public class ProfileEvent extends BaseEvent {
    @Override
    public int getEventType() {
        return 3;
    }

    public ExtraParams userInfo;

    public String profileKey;

    public String profileValue;

    public UmsProfileType profileType;
}
