/*
 * Task that reads the calibrated time from the manager's config and stores it as the current
 * session's app end time.
 */
package com.evtanix.ums.polaris.task;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseTask;

/**
 * 同步时间戳
 */

public class SyncTimeTask extends BaseTask {


    @Override
    protected void execute() {
        final long systemTimeMillis = UmsManager.getInstance().getConfig().getCalibratedTime();
        UmsManager.getInstance().getSession().setAppEndTime(systemTimeMillis);
    }
}
