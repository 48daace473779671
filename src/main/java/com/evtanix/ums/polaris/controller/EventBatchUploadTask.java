/*
 * Uploads stored events in batches. buildContent reads up to batchSize "event" rows from
 * UmsDatabase, drops rows older than the expiry window and returns the rest as a JSON array.
 * handleResponse deletes the rows between the two timestamps that buildContent recorded. Both
 * calls must run on the same instance in that order, because the range is kept in instance fields.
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
 * 事件批量上传任务
 */
public class EventBatchUploadTask extends EventTask {

    /**
     * Timestamp range of the last queried batch, set by buildContent and read by handleResponse.
     */
    private long oldestTime;
    private long latestTime;

    @Override
    protected String buildContent(BaseEvent request) {
        int batchSize = UmsManager.getInstance().getConfig().getBatchSize();
        long dataExpireMillis = UmsManager.getInstance().getConfig().getDataExpireMillis();

        UmsDatabase db = UmsDatabase.getInstance();
        List<UmsDataEntity> entities = db.getDao().queryBatch(getCurrentTime(), "event", batchSize);
        if (entities.isEmpty()) {
            return null;
        }

        // The range comes from the last and first rows, which assumes queryBatch returns rows
        // newest first. It is taken before expired rows are filtered out, so it covers them as
        // well.
        oldestTime = entities.get(entities.size() - 1).getTimestamp();
        latestTime = entities.get(0).getTimestamp();

        JSONArray array = new JSONArray();
        try {
            for (UmsDataEntity e : entities) {
                // 过滤过期数据
                if (getCurrentTime() - e.getTimestamp() > dataExpireMillis) {
                    continue;
                }
                array.put(new JSONObject(e.getContent()));
            }
            Logger.info("Upload Batch Event Count : " + array.length());
        } catch (JSONException e) {
            Logger.error(e.getMessage());
            // One row whose content is not valid JSON aborts the whole batch: the method returns
            // null instead of a partial array.
            return null;
        }

        // If every row has expired, this returns "[]" rather than null.
        return array.toString();
    }

    @Override
    protected void handleResponse(String response) {
        UmsDatabase db = UmsDatabase.getInstance();
        db.getDao().deleteRange(oldestTime, latestTime, "event");
    }
}
