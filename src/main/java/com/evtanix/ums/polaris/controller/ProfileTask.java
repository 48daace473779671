/*
 * Records changes to the user profile. buildContent maps a ProfileEvent to a ProfileDataModel and
 * copies its userInfo params into a JSON properties object. It serialises the model with fastjson
 * and inserts it as a "profile" row, returning null; ProfileBatchUploadTask later reads these
 * rows. buildRequest sends content gzip-compressed and base64-encoded with the app key, as
 * EventTask does.
 */
package com.evtanix.ums.polaris.controller;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.JSON;
import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.net.RequestParams;
import com.evtanix.ums.polaris.net.model.request.ProfileDataModel;
import com.evtanix.ums.polaris.utils.DeviceIdentity;
import com.evtanix.ums.polaris.utils.DeviceInfoUtils;
import com.evtanix.ums.polaris.utils.SystemUtils;
import event.ProfileEvent;
import storage.UmsDataEntity;

/**
 * 用户信息上传处理器
 */
public class ProfileTask extends BaseTask {

    @Override
    protected String buildContent(BaseEvent request) {
        // Only ProfileEvent requests work here, and profileType must be set because name() is
        // called on it.
        ProfileEvent event = (ProfileEvent) request;
        UmsConfig config = UmsManager.getInstance().getConfig();

        ProfileDataModel model = new ProfileDataModel();
        model.setDistinctId(DeviceIdentity.getUmsDeviceId());
        model.setDevice(DeviceInfoUtils.getUuid(config.getApplication()));
        model.setTime(event.time);
        model.setType(event.profileType.name());
        // profileKey is stored in the phone field and profileValue in the account field.
        model.setPhone(event.profileKey);
        model.setAccount(event.profileValue);
        if (event.userInfo != null) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry : event.userInfo.getParams().entrySet()) {
                // A param that JSONObject rejects is logged and skipped, and the remaining params
                // are still copied.
                try {
                    object.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Logger.error(e.getMessage());
                }
            }
            // Without userInfo, properties is never set on the model.
            model.setProperties(object);
        }

        String content = JSON.toJSONString(model);

        // 数据存储
        UmsDatabase db = UmsDatabase.getInstance();
        // The row is stamped with the current time rather than with event.time.
        db.getDao().insert(new UmsDataEntity("profile", content, getCurrentTime()));

        return null;
    }

    @Override
    protected RequestParams buildRequest(String content) {
        RequestParams params = new RequestParams();

        String appKey = UmsManager.getInstance().getConfig().getAppKey();
        // gzip压缩，与Event一致
        content = SystemUtils.compressToBase64(content);

        params.put("appkey", appKey)
                .put("gzip", "1")
                .put("content", content);

        return params;
    }

    @Override
    protected void handleResponse(String response) {
        UmsDatabase db = UmsDatabase.getInstance();
        // After a reply, every row stamped before now is removed; this call passes no type.
        db.getDao().deleteBefore(getCurrentTime());
    }

    @Override
    protected String getPath() {
        return "/cbasums/v2/ums/profile.do";
    }
}
