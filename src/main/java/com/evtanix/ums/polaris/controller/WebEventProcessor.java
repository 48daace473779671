/*
 * Turns a web event into a stored database row. buildContent first reports the event's current
 * page to the shared session, then parses the JSON text carried by the WebCommonModel. It stamps
 * the device id, phone, account and time at the top level, and fills gaps in the nested
 * "properties" object with session, device, network and app values. It drops event names that
 * SystemUtils.isNoNeedEvent rejects, and inserts the rest as an "event" row. The method returns
 * null in every path, so its only result is the database insert and the session update.
 */
package com.evtanix.ums.polaris.controller;

import android.app.Application;
import android.text.TextUtils;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.UmsSessionState;
import com.evtanix.ums.polaris.base.LaunchScene;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.utils.AppInfoUtils;
import com.evtanix.ums.polaris.utils.DeviceIdentity;
import com.evtanix.ums.polaris.utils.DeviceInfoUtils;
import com.evtanix.ums.polaris.utils.NetworkUtils;
import com.evtanix.ums.polaris.utils.SystemUtils;

import event.WebCommonModel;
import storage.UmsDataEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebEventProcessor extends EventTask {

    private static final String KEY_PROPERTIES = "properties";
    private static final String KEY_DISTINCT_ID = "distinct_id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TIME = "time";
    private static final String KEY_LAUNCH_SCENE = "launch_scene";
    private static final String KEY_NETWORK = "network";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMSI = "imsi";
    private static final String KEY_WIFI_MAC = "wifi_mac";
    private static final String KEY_MCCMNC = "mccmnc";
    private static final String KEY_MANUFACTURER = "manufacturer";
    private static final String KEY_OS_VERSION = "os_version";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_TYPE = "app_type";
    private static final String KEY_DEVICENAME = "devicename";
    private static final String KEY_SOURCE_PAGE_UNICODE = "source_page_unicode";

    /**
     * Counts a key as empty when it is absent or maps to "". Any other value is read through its
     * string form, so a number such as 0 counts as present and is kept.
     */
    private boolean isFieldEmpty(JSONObject jsonObject, String key) {
        return TextUtils.isEmpty(jsonObject.optString(key, ""));
    }

    @Override
    protected String buildContent(BaseEvent event) {
        // Precondition: the event must be a WebCommonModel, or this cast throws ClassCastException
        // before anything is recorded.
        WebCommonModel model = (WebCommonModel) event;
        String content = model.getContent();
        String currPage = model.getCurrPage();

        // The page change uses the event's own time, not the current time. It runs before the
        // content check, so page tracking still happens for events whose content is empty or
        // invalid.
        if (!TextUtils.isEmpty(currPage)) {
            UmsManager.getInstance().getSession().onPageChange(currPage, event.time);
        }

        // With no content there is nothing to enrich or store, so the event is dropped here after
        // the page update.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        JSONObject contentJson = null;
        try {
            contentJson = new JSONObject(content);
            UmsSessionState sessionState = UmsManager.getInstance().getSession();
            Application application = UmsManager.getInstance().getConfig().getApplication();

            // These four top-level fields are overwritten unconditionally, so any values the web
            // page sent under the same keys are replaced.
            contentJson.put(KEY_DISTINCT_ID, DeviceIdentity.getUmsDeviceId());
            contentJson.put(KEY_PHONE, sessionState.getPhone());
            contentJson.put(KEY_ACCOUNT, sessionState.getAccount());
            contentJson.put(KEY_TIME, getCurrentTime());

            // "properties" must be present and be a JSON object. If it is missing, the
            // JSONException is caught below and the event is still stored with only the top-level
            // fields. A value that is not an object also throws JSONException and is handled the
            // same way.
            JSONObject propertiesJson = contentJson.getJSONObject(KEY_PROPERTIES);

            // Each fill-if-empty step keeps a value the page supplied and only supplies a local
            // one when the key is absent or "". For example, network "wifi" survives, while
            // network "" is replaced by NetworkUtils.getNetworkType.
            if (isFieldEmpty(propertiesJson, KEY_SOURCE_PAGE_UNICODE)) {
                propertiesJson.put(KEY_SOURCE_PAGE_UNICODE, sessionState.getLastPageCode());
            }
            if (isFieldEmpty(propertiesJson, KEY_LAUNCH_SCENE)) {
                propertiesJson.put(KEY_LAUNCH_SCENE, LaunchScene.zqd.name());
            }
            if (isFieldEmpty(propertiesJson, KEY_NETWORK)) {
                propertiesJson.put(KEY_NETWORK, NetworkUtils.getNetworkType(application));
            }
            if (isFieldEmpty(propertiesJson, KEY_IMEI)) {
                propertiesJson.put(KEY_IMEI, DeviceInfoUtils.getImei(application));
            }
            if (isFieldEmpty(propertiesJson, KEY_IMSI)) {
                propertiesJson.put(KEY_IMSI, DeviceInfoUtils.getImsi(application));
            }
            if (isFieldEmpty(propertiesJson, KEY_WIFI_MAC)) {
                propertiesJson.put(KEY_WIFI_MAC, DeviceInfoUtils.getMacAddress(application));
            }
            if (isFieldEmpty(propertiesJson, KEY_MANUFACTURER)) {
                propertiesJson.put(KEY_MANUFACTURER, DeviceInfoUtils.getManufacturer());
            }
            // Unlike the keys around them, these four are always overwritten, so the page cannot
            // set OS version, device name, app version or app type.
            propertiesJson.put(KEY_OS_VERSION, DeviceInfoUtils.getOsVersion());
            propertiesJson.put(KEY_DEVICENAME, DeviceInfoUtils.getModel());
            propertiesJson.put(KEY_APP_VERSION, AppInfoUtils.getVersionName(application));
            propertiesJson.put(KEY_APP_TYPE, "app");
            if (isFieldEmpty(propertiesJson, KEY_MCCMNC)) {
                propertiesJson.put(KEY_MCCMNC, NetworkUtils.getSimOperator(application));
            }

        } catch (JSONException e) {
            // The exception is printed and swallowed, so execution continues below with whatever
            // fields were put before the throw.
            e.printStackTrace();
        }

        // Content that is not valid JSON cannot be stored
        if (contentJson == null) {
            return null;
        }
        // The filter runs after enrichment, on the top-level "event" name; optString yields ""
        // when that key is absent.
        if (SystemUtils.isNoNeedEvent(contentJson.optString("event"))) {
            return null;
        }
        String webContent = contentJson.toString();
        Logger.info("Web Event content : \n" + webContent);
        // The row time comes from a second getCurrentTime() call, so it can differ slightly from the
        // "time" field inside the JSON.
        UmsDatabase.getInstance().getDao().insert(new UmsDataEntity("event", webContent, getCurrentTime()));
        // The row is already inserted, so null is returned even on success.
        return null;
    }
}
