/*
 * Follows page changes without any network call. buildContent casts the request to ClickEvent,
 * moves the session's current page to its pageId at its time, and returns null. The other methods
 * return nothing.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.net.RequestParams;
import event.ClickEvent;

/**
 * 页面跟踪处理器（无上传功能）
 */
public class PageTrackTask extends BaseTask {

    @Override
    protected String getPath() {
        return null;
    }

    @Override
    protected RequestParams buildRequest(String content) {
        return null;
    }

    @Override
    protected String buildContent(BaseEvent request) {
        ClickEvent event = (ClickEvent) request;
        UmsManager.getInstance().getSession().onPageChange(event.pageId, event.time);
        return null;
    }

    @Override
    protected void handleResponse(String response) {

    }

}
