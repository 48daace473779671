/*
 * Reports how long a page was shown. It reuses EventTask's model and sets eventDuration to the
 * event time minus the page's entry time, which it takes from the session for event.pageId.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.net.model.request.EventDataModel;
import com.evtanix.ums.polaris.net.model.request.PresetPropertyModel;
import event.BaseEvent2;

/**
 * 页面事件处理器
 */
public class PageDurationEventTask extends EventTask {

    @Override
    protected EventDataModel buildEventModel(BaseEvent request) {
        EventDataModel eventDataModel = super.buildEventModel(request);
        PresetPropertyModel propertyModel = eventDataModel.getProperties();

        BaseEvent2 event = (BaseEvent2) request;

        long pageEnterTime = UmsManager.getInstance().getSession().consumePageDuration(event.pageId);
        // Example: entry at 1,000 and event at 4,500 gives 3,500 ms. An entry later than the
        // event, such as 5,000, would give a negative value, which is clamped to 0.
        long durationToClose = event.time - pageEnterTime;
        durationToClose = durationToClose < 0 ? 0 : durationToClose;
        propertyModel.setEventDuration(durationToClose);
        return eventDataModel;
    }
}
