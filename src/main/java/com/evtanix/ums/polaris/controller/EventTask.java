/*
 * Turns a tracked event into a stored JSON record and defines how event data is sent. buildContent
 * builds an EventDataModel through buildEventModel and converts it to JSON. It merges the event's
 * userProfile, then the configured debug params, into the "properties" object and inserts the
 * result as an "event" row. It returns null in every path, and EventBatchUploadTask later reads
 * those rows. Subclasses change the behaviour by overriding buildContent or buildEventModel.
 */
package com.evtanix.ums.polaris.controller;

import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.UmsSessionState;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.base.DataProvider;
import com.evtanix.ums.polaris.base.ExtraParams;
import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.net.RequestParams;
import com.evtanix.ums.polaris.net.model.request.EventDataModel;
import com.evtanix.ums.polaris.net.model.request.PresetPropertyModel;
import com.evtanix.ums.polaris.utils.AppInfoUtils;
import com.evtanix.ums.polaris.utils.DeviceIdentity;
import com.evtanix.ums.polaris.utils.DeviceInfoUtils;
import com.evtanix.ums.polaris.utils.NetworkUtils;
import com.evtanix.ums.polaris.utils.SystemUtils;
import event.BaseEvent2;
import storage.UmsDataEntity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件记录任务
 */
public class EventTask extends BaseTask {

    @Override
    protected String buildContent(BaseEvent request) {
        // The request must be a BaseEvent2; any other type fails this cast with
        // ClassCastException.
        BaseEvent2 event = (BaseEvent2) request;
        EventDataModel model = buildEventModel(request);

        // The fastjson JSONObject is kept so the event name can be read back below without parsing
        // the string again.
        com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) JSON.toJSON(model);
        String content = object.toString();

        ExtraParams userProfile = event.userProfile;
        if (userProfile != null) {
            // 合并用户属性
            content = mergeExtParams(content, userProfile);
        }

        // 合并用户预设参数
        DataProvider debugParams = UmsManager.getInstance().getConfig().getDebugMode();
        if (debugParams != null) {
            // Debug params are merged after userProfile, so when both set the same key inside
            // properties, the debug value replaces the profile value.
            content = mergePreParams(content, debugParams.getParams());
        }

        Logger.info("Event content : \n" + content);


        // When isNoNeedEvent returns true for this event name, the event is not stored.
        if (SystemUtils.isNoNeedEvent(object.getString("event"))) {
            // The content is logged above before this check, so filtered events still appear in
            // the log.
            return null;
        }

        UmsDatabase db = UmsDatabase.getInstance();
        // The row is stamped with the current time rather than with event.time.
        db.getDao().insert(new UmsDataEntity("event", content, getCurrentTime()));

        return null;
    }

    /**
     * 将扩展参数合并到properties中
     */
    private String mergeExtParams(String oldStr, ExtraParams extraParams) {
        // Parses the model JSON, copies each extra param into its "properties" object and
        // serialises it again; a key that already exists is overwritten. If parsing fails or
        // "properties" is missing, it logs and returns the input unchanged.
        try {
            JSONObject jo = new JSONObject(oldStr);
            JSONObject params = jo.getJSONObject(PROPERTIES_KEY);

            for (Map.Entry<String, Object> entry : extraParams.getParams().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }

            return jo.toString();
        } catch (JSONException e) {
            Logger.error("Function HandleExtParam Error : " + e.getMessage());
            return oldStr;
        }
    }

    /**
     * 处理用户自定义的预设参数
     */
    private String mergePreParams(String oldStr, ExtraParams extraParams) {
        // Same merge as mergeExtParams but with its own log message; keys that already exist are
        // overwritten by the preset value.
        try {
            JSONObject jo = new JSONObject(oldStr);
            JSONObject params = jo.getJSONObject(PROPERTIES_KEY);

            for (Map.Entry<String, Object> entry : extraParams.getParams().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            return jo.toString();
        } catch (JSONException e) {
            Logger.error("Function handleUserPreParam Error : " + e.getMessage());
            return oldStr;
        }
    }

    /**
     * Name of the nested object that both merge methods write into. It has to match the name
     * fastjson gives the properties field, otherwise getJSONObject throws and the merge is
     * skipped.
     */
    private static final String PROPERTIES_KEY = "properties";

    @Override
    protected String getPath() {
        return "/cbasums/v2/ums/event.do";
    }

    @Override
    protected RequestParams buildRequest(String content) {
        RequestParams params = new RequestParams();

        // The request carries the app key, a "gzip" flag of "1" and the compressed content,
        // base64-encoded so it can be sent as a text parameter.
        UmsConfig config = UmsManager.getInstance().getConfig();
        String appKey = config.getAppKey();
        // gzip压缩
        content = SystemUtils.compressToBase64(content);

        params.put("appkey", appKey)
                .put("gzip", "1")
                .put("content", content);
        return params;
    }

    @Override
    protected void handleResponse(String response) {
        UmsDatabase db = UmsDatabase.getInstance();
        // After a reply, every row stamped before now is deleted; unlike the batch task's
        // deleteRange, this call passes no type.
        db.getDao().deleteBefore(getCurrentTime());
    }

    // 构造事件上报模型
    protected EventDataModel buildEventModel(BaseEvent request) {
        // Collects device, network, screen and session data into preset properties and wraps them
        // with the event's ids, time and name. Subclasses call this method and then adjust the
        // result.
        UmsManager manager = UmsManager.getInstance();
        Application application = manager.getConfig().getApplication();
        UmsSessionState session = manager.getSession();
        BaseEvent2 event = (BaseEvent2) request;

        PresetPropertyModel model = new PresetPropertyModel();
        model.setAppVersion(AppInfoUtils.getVersionName(application));
        model.setDevicename(DeviceInfoUtils.getModel());
        model.setManufacturer(DeviceInfoUtils.getManufacturer());
        model.setOsVersion(DeviceInfoUtils.getOsVersion());
        model.setMccmnc(NetworkUtils.getSimOperator(application));
        model.setNetwork(NetworkUtils.getNetworkType(application));
        DisplayMetrics metrics = DeviceInfoUtils.getScreenSize(application);
        model.setScreenWidth(String.valueOf(metrics.widthPixels));
        model.setScreenHeight(String.valueOf(metrics.heightPixels));

        // 安装时间与当前时间相差24小时之内为首日
        long installTime = session.getInstallTime();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. An install 10 hours ago gives 36,000,000, so
        // firstDay is true. Because of Math.abs, an install time up to a day in the future also
        // counts.
        boolean firstDay = Math.abs(System.currentTimeMillis() - installTime) < 24 * 60 * 60 * 1000;
        model.setFirstDay(firstDay);

        // launchScene must be set, because a null value throws NullPointerException here.
        model.setLaunchScene(event.launchScene.name());

        model.setSourcePageUnicode(session.getLastPageCode());
        // An event with no pageId takes the session's current page code.
        model.setPageUnicode(TextUtils.isEmpty(event.pageId) ? session.getCurrPageCode() : event.pageId);
        model.setElementModuleName(event.referrer);
        // Building the model also writes this referrer into the session, so calling this method is
        // not read-only.
        session.setReferrer(event.referrer);

        model.setElementName(event.source);

        model.setImei(DeviceInfoUtils.getStoredImei(application));
        model.setImsi(DeviceInfoUtils.getImsi(application));
        model.setWifiMac(DeviceInfoUtils.getMacAddress(application));

        model.setElementIndex(event.extra);
        // Both login flags reflect the session's state when the model is built, not when the event
        // happened.
        model.setPhoneLogin(session.isProfileDirty());
        model.setAccountLogin(session.isAccountBound());

        EventDataModel eventDataModel = new EventDataModel();
        eventDataModel.setDistinctId(DeviceIdentity.getUmsDeviceId());
        eventDataModel.setDevice(DeviceInfoUtils.getUuid(application));
        // This is the event's own time; PageLeaveTask replaces it with the app boot time.
        eventDataModel.setTime(event.time);
        eventDataModel.setEvent(event.eventName);
        eventDataModel.setPhone(session.getPhone());
        eventDataModel.setAccount(session.getAccount());
        eventDataModel.setProperties(model);

        return eventDataModel;
    }
}
