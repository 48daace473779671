/*
 * Marks the start of the app. buildContent sets the session's boot time, end time and current page
 * to the event time and "InitializationPage". It changes the task interval through UmsManager,
 * then stores the event through EventTask.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.UmsSessionState;
import com.evtanix.ums.polaris.base.BaseEvent;

/**
 * 预设轨迹处理器
 */
public class InitializationPageTask extends EventTask {
    /**
     * Passed as the second argument to updateTaskInterval.
     */
    private static final long delayMs = 2000L;

    @Override
    protected String buildContent(BaseEvent request) {
        UmsSessionState session = UmsManager.getInstance().getSession();
        session.setAppBootTime(request.time);
        session.setAppEndTime(request.time);
        session.onPageChange("InitializationPage", request.time);
        UmsManager.getInstance().updateTaskInterval(0, delayMs);
        return super.buildContent(request);
    }
}
