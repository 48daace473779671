/*
 * Stores a web profile update as a "profile" row. buildContent parses the WebCommonModel's JSON
 * text and stamps it with the device id, phone and account from the shared session and the current
 * time. Unlike the event path, it does no page tracking, no properties enrichment and no event
 * filtering.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.UmsSessionState;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.utils.DeviceIdentity;

import event.WebCommonModel;
import storage.UmsDataEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebProfileProcessor extends ProfileTask {
    private static final String KEY_DISTINCT_ID = "distinct_id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TIME = "time";

    @Override
    protected String buildContent(BaseEvent event) {
        String content = ((WebCommonModel) event).getContent();
        // Starting from an empty object means invalid JSON content still produces a row, stored as
        // "{}", because the parse failure is caught below.
        JSONObject contentJson = new JSONObject();
        try {
            contentJson = new JSONObject(content);
            UmsSessionState sessionState = UmsManager.getInstance().getSession();
            contentJson.put(KEY_DISTINCT_ID, DeviceIdentity.getUmsDeviceId());
            contentJson.put(KEY_PHONE, sessionState.getPhone());
            contentJson.put(KEY_ACCOUNT, sessionState.getAccount());
            contentJson.put(KEY_TIME, getCurrentTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String webContent = contentJson.toString();
        // The row time is a second getCurrentTime() call, separate from the "time" field inside
        // the JSON. The insert happens before logging, and null is returned either way.
        UmsDatabase.getInstance().getDao().insert(new UmsDataEntity("profile", webContent, getCurrentTime()));
        Logger.info("Web Profile content : \n" + webContent);
        return null;
    }
}
