/*
 * Uploads stored profile records in batches, the same way EventBatchUploadTask does for events. Up
 * to batchSize "profile" rows are read, expired rows are skipped, and the rest are returned as a
 * JSON array. handleResponse deletes the timestamp range recorded by buildContent. buildRequest
 * and getPath come from ProfileTask, so the batch is gzip-compressed and sent to that endpoint.
 */
package com.evtanix.ums.polaris.controller;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.db.UmsDatabase;
import com.evtanix.ums.polaris.log.Logger;
import storage.UmsDataEntity;

/**
 * 批量传输用户属性
 */
public class ProfileBatchUploadTask extends ProfileTask {

    private long oldestTime;
    private long latestTime;

    @Override
    protected String buildContent(BaseEvent request) {
        // Expiry here is measured from the request's time, while the query cutoff uses
        // getCurrentTime().
        long time = request.time;

        int batchSize = UmsManager.getInstance().getConfig().getBatchSize();
        long dataExpireMillis = UmsManager.getInstance().getConfig().getDataExpireMillis();

        UmsDatabase db = UmsDatabase.getInstance();
        List<UmsDataEntity> entities = db.getDao().queryBatch(getCurrentTime(), "profile", batchSize);
        if (entities.isEmpty()) {
            return null;
        }

        // The last row gives the oldest time and the first gives the latest, so rows are expected
        // newest first. The range also covers rows skipped as expired.
        oldestTime = entities.get(entities.size() - 1).getTimestamp();
        latestTime = entities.get(0).getTimestamp();

        JSONArray array = new JSONArray();
        try {
            for (UmsDataEntity e : entities) {
                if (time - e.getTimestamp() > dataExpireMillis) {
                    continue;
                }
                JSONObject jo = new JSONObject(e.getContent());
                array.put(jo);
            }
            Logger.info("Upload Batch Profile Count : " + array.length());
        } catch (JSONException e) {
            Logger.error(e.getMessage());
            // One malformed row makes the whole batch return null.
            return null;
        }
        return array.toString();
    }

    @Override
    protected void handleResponse(String response) {
        UmsDatabase db = UmsDatabase.getInstance();
        db.getDao().deleteRange(oldestTime, latestTime, "profile");
    }
}
