/*
 * Checks with the server whether the app has an update. buildContent reads the app key, version
 * name, version code and device id from the shared UmsConfig. It puts them into a request model
 * and serialises it with fastjson. buildRequest wraps that JSON under one "content" parameter,
 * getPath names the endpoint, and handleResponse parses the reply into AppUpdateDataModel.
 */
package com.evtanix.ums.polaris.controller;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.net.RequestParams;
import com.evtanix.ums.polaris.net.model.request.AppUpdateRequestModel;
import com.evtanix.ums.polaris.net.model.response.AppUpdateDataModel;
import com.evtanix.ums.polaris.utils.AppInfoUtils;
import com.evtanix.ums.polaris.utils.DeviceInfoUtils;

/**
 * 应用更新检查任务
 */
public class AppUpdateTask extends BaseTask {

    private static final int updateFlag = 1;

    @Override
    protected String buildContent(BaseEvent request) {
        AppUpdateRequestModel model = new AppUpdateRequestModel();
        UmsConfig config = UmsManager.getInstance().getConfig();
        // Each info helper below reads from this Application taken from the config.
        Application application = config.getApplication();

        model.setAppkey(config.getAppKey());
        model.setVersionName(AppInfoUtils.getVersionName(application));
        model.setVersionCode(AppInfoUtils.getVersionCode(application));
        model.setDeviceId(DeviceInfoUtils.getUuid(application));

        return JSON.toJSONString(model);
    }

    @Override
    protected String getPath() {
        return "/cbasums/ums/getApplicationUpdate";
    }

    @Override
    protected RequestParams buildRequest(String content) {
        // Only one parameter is sent: the JSON from buildContent, as given and without the gzip
        // step the event tasks use.
        RequestParams params = new RequestParams();
        params.put("content", content);
        return params;
    }

    @Override
    protected void handleResponse(String response) {
        AppUpdateDataModel model = JSON.parseObject(response, AppUpdateDataModel.class);
    }
}
