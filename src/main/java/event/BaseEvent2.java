/*
 * BaseEvent subtype reporting type 1 that adds public, mutable context fields which the event
 * classes built on it inherit.
 */
package event;

import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.LaunchScene;
import com.evtanix.ums.polaris.base.ExtraParams;

public class BaseEvent2 extends BaseEvent {

    @Override
    public int getEventType() {
        return 1;
    }

    public String eventName;

    /**
     * launchScene defaults to LaunchScene.zqd; every other field starts null.
     */
    public LaunchScene launchScene = LaunchScene.zqd;

    public String referrer;

    public String source;

    public ExtraParams userProfile;

    public String pageId;

    public String extra;
}
