/*
 * Each subclass supplies its type code. The creation time is taken when the event is constructed:
 * from the calibrated clock when UmsManager has a config, and from the system clock otherwise.
 * endTime starts at 0 and is left for others to fill in.
 */
package com.evtanix.ums.polaris.base;

import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;

/**
 * Root of every UMS event: its type code picks the task that handles it (see TaskFactory).
 */
public abstract class BaseEvent {
    /**
     * Creation time, on the calibrated clock once UMS is initialised.
     */
    public long time = currentTime();
    public long endTime;

    public abstract int getEventType();

    private static long currentTime() {
        UmsConfig config = UmsManager.getInstance().getConfig();
        return config != null ? config.getCalibratedTime() : System.currentTimeMillis();
    }
}
