/*
 * Fetches server-side configuration for this app. buildContent returns only the app key, which
 * buildRequest sends as "appkey" together with the UMS device id. handleResponse parses the reply.
 * When the flag equals updateFlag, it writes the model to "online_config.dat" and applies it to
 * the live UmsConfig.
 */
package com.evtanix.ums.polaris.controller;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.net.RequestParams;
import com.evtanix.ums.polaris.net.model.response.OnlineConfigDataModel;
import com.evtanix.ums.polaris.utils.DeviceIdentity;
import com.evtanix.ums.polaris.utils.FileUtils;

/**
 * 在线服务配置任务
 */
public class OnlineConfigTask extends BaseTask {

    // 是否需要更新在线配置信息
    private static final int updateFlag = 1;

    @Override
    protected String getPath() {
        return "/cbasums/v2/ums/getOnlineConfiguration";
    }

    @Override
    protected String buildContent(BaseEvent request) {
        // The content is the raw app key, not JSON.
        return UmsManager.getInstance().getConfig().getAppKey();
    }

    @Override
    protected RequestParams buildRequest(String content) {
        RequestParams params = new RequestParams();
        params.put("appkey", content);
        params.put("deviceid", DeviceIdentity.getUmsDeviceId());
        return params;
    }

    @Override
    protected void handleResponse(String response) {
        OnlineConfigDataModel model = JSON.parseObject(response, OnlineConfigDataModel.class);
        // Any flag other than 1 leaves both the saved file and the current config as they were.
        // When it matches, the file is written first and the config applied second.
        if (model.getFlag() == updateFlag) {
            Application application = UmsManager.getInstance().getConfig().getApplication();
            // 将最新的配置信息存储至本地
            FileUtils.writeObjectToFile(application, "online_config.dat", model);
            // 应用最新的在线配置
            UmsManager.getInstance().getConfig().applyOnlineConfig(model);
        }
    }
}
