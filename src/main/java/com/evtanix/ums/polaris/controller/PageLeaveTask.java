/*
 * Records leaving the app and resets the session. buildContent first stores the event, whose
 * duration runs from app boot to end time. It then clears both times to -1, moves the session back
 * to "InitializationPage" and sends a LoginEvent.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.UmsSessionState;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.net.model.request.EventDataModel;
import com.evtanix.ums.polaris.net.model.request.PresetPropertyModel;
import event.LoginEvent;

/**
 * 离开事件处理器
 */
public class PageLeaveTask extends EventTask {

    @Override
    protected String buildContent(BaseEvent request) {
        // This must run before the reset below, because the overridden buildEventModel, called
        // from here, reads the boot and end times that the reset clears.
        super.buildContent(request);

        UmsSessionState session = UmsManager.getInstance().getSession();
        session.setAppBootTime(-1);
        session.setAppEndTime(-1);
        session.onPageChange("InitializationPage", request.time);
        UmsManager.getInstance().send(new LoginEvent());
        return null;
    }

    @Override
    protected EventDataModel buildEventModel(BaseEvent request) {
        EventDataModel eventDataModel = super.buildEventModel(request);
        PresetPropertyModel propertyModel = eventDataModel.getProperties();

        UmsSessionState session = UmsManager.getInstance().getSession();
        long appBootTime = session.getAppBootTime();
        // Example: boot at 1,000 and end at 61,000 give 60,000 ms. After a reset both are -1,
        // which gives 0.
        long durationToClose = session.getAppEndTime() - appBootTime;
        durationToClose = (durationToClose < 0) ? 0 : durationToClose;
        propertyModel.setEventDuration(durationToClose);

        // 使用应用启动时间
        eventDataModel.setTime(appBootTime);
        return eventDataModel;
    }
}
