/*
 * Runs a periodic statistics report on the looper of the thread that constructs the instance.
 * startStats queues a first report message one interval out, and each handled message queues the
 * next one before reporting. A report asks the before-report callback to fill a fresh map, merges
 * in every event from EventCenter, clears those events, and appends the result as one JSON object
 * to a cached array. The whole array is then uploaded, and only a successful upload drops the
 * cache, so batches from failed uploads are resent with later ones. The event-recording methods
 * forward to EventCenter only while started is true.
 */
package com.telnevio.liveaddons.core.datastats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;
import com.telnevio.liveaddons.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import response.HttpResponse;

public class DataStatsCenter implements StatsController {
    private static final String LOG_TAG = "DataStatsCenter";

    /**
     * 60 * 1000 = 60000 ms, so reports run about once a minute, measured from when the previous
     * message was handled.
     */
    private static final long STATS_INTERVAL_MS = 60 * 1000;
    /**
     * 是否开启了大数据定时上报统计计划
     */
    private boolean started = false;

    private static final int MSG_REPORT = 1;

    private Context appContext;

    private BeforeReportCallback beforeReportCallback;

    /**
     * Bound to Looper.myLooper() at construction, so handleMessage, report and collectStatsData
     * run on the thread that created this object, and stopStats must run there too to see started
     * consistently.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_REPORT) {
                // A report message still queued after stopStats is ignored here rather than
                // rescheduling itself.
                boolean needDo = DataStatsCenter.this.started;
                if (!needDo) {
                    Logger.warn(LOG_TAG, "--> handleMessage() stats is stop !");
                    return;
                }

                // 不管是否成功，避免阻塞后续定时上报，在这里发送延迟消息
                handler.sendEmptyMessageDelayed(MSG_REPORT, STATS_INTERVAL_MS);

                report();
            }
        }
    };

    /**
     * 检查是否允许上报
     */
    private boolean isReportAllowed() {
        // Report permission is only the started flag; no other condition is checked.
        boolean isStarted = this.started;
        if (!isStarted) {
            Logger.warn(LOG_TAG, "--> checkIfReport no need report !");
            return false;
        }

        return true;
    }

    /**
     * Holds batches that have not yet been uploaded; it is null before the first collection and
     * after each successful upload. Example: two failed cycles and then a good one send an array
     * of three objects, and then it is reset.
     */
    private JSONArray cachedStats;

    /**
     * Turns nested maps, such as the per-key counters built by increaseMapEvent, into JSONObject
     * so they serialize as objects; other values pass through unchanged, and a null map or empty
     * key yields null.
     */
    private Object resolveValue(Map<String, Object> target, String key) {
        if (target == null) {
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Object value = target.get(key);
        if (value instanceof Map) {
            // 将value从Map转为JSONObject
            value = new JSONObject((Map) value);
        }

        return value;
    }

    /**
     * Returns null only for a null map. If a put throws, for example on a non-finite double, the
     * exception is logged and the partly filled object is still returned.
     */
    private JSONObject buildStatsJson(Map<String, Object> statsMap) {
        Logger.debug(LOG_TAG, "--> prepareJSONStatsData()");

        if (statsMap == null) {
            Logger.error(LOG_TAG, "--> prepareJSONStatsData() globalMap is null !");
            return null;
        }

        JSONObject statsJsonData = null;
        try {
            // 参数为空不影响创建空JSONObject
            statsJsonData = new JSONObject();

            Set<Map.Entry<String, Object>> entries = statsMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                statsJsonData.put(entry.getKey(), resolveValue(statsMap, entry.getKey()));
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, StackTraceUtils.getStackTraceString(e));
        }
        return statsJsonData;
    }

    /**
     * Callback values are copied first and events second, so an event with the same key as a
     * callback entry wins. getEvents returns the live shared map, so the copy must be taken before
     * clearEvents empties it.
     */
    private String collectStatsData() {
        Logger.debug(LOG_TAG, "--> prepareStatsData()");

        // 由外部提供数据统计相关信息
        Map<String, Object> blockMap = new HashMap<>();
        BeforeReportCallback beforeReportCallback = this.beforeReportCallback;
        if (beforeReportCallback != null) {
            beforeReportCallback.fill(blockMap);
        }

        // 组装所有数据，主要是事件相关
        Map<String, Object> datasMap = EventCenter.getEvents();
        Map<String, Object> statsMap = new HashMap<>();
        statsMap.putAll(blockMap);
        if (datasMap != null) {
            statsMap.putAll(datasMap);

            // 清空事件
            EventCenter.clearEvents();
        }

        if (cachedStats == null) {
            cachedStats = new JSONArray();
        }

        // statsMap is never null here, so each call appends one object, and the returned text
        // holds at least that element.
        JSONObject statsJsonData = buildStatsJson(statsMap);
        if (statsJsonData != null) {
            cachedStats.put(statsJsonData);
        }

        // 转换成String传递给Uploader
        return this.cachedStats.toString();
    }

    /**
     * 释放资源
     */
    private void release() {
        Logger.debug(LOG_TAG, "--> release()");

        // 暂停统计上报
        stopStats();
    }

    /**
     * 前置上报处理，目前主要组装数据
     */
    private void report() {
        // With no callback set, the method returns before collecting, so events are neither
        // cleared nor uploaded and keep accumulating in EventCenter.
        Logger.debug(LOG_TAG, "--> report()");

        if (beforeReportCallback == null) {
            Logger.error(LOG_TAG, "report mBeforeReportCallback is null");
            return;
        }

        // 收集统计信息JSON数据
        String statsData = collectStatsData();
        Logger.debug(LOG_TAG, "--> report() statsData=" + statsData);
        if (TextUtils.isEmpty(statsData)) {
            Logger.error(LOG_TAG, "--> report() statsData is null !");
            return;
        }

        // Uploader只做上报
        StatsUploader.uploadStats(statsData, new ResponseCallback() {
            // A failed upload leaves cachedStats intact, so the same objects go out again with the
            // next cycle's batch.
            @Override
            public void onFailed(HttpResponse response) {
                super.onFailed(response);
            }

            @Override
            public void onSucceed(HttpResponse response) {
                super.onSucceed(response);

                // 上传成功后清空已上报的信息
                DataStatsCenter.this.cachedStats = null;
            }
        });
    }

    @Override
    public void stopStats() {
        Logger.debug(LOG_TAG, "--> stopStats()");

        // 移除所有消息
        handler.removeCallbacksAndMessages(null);

        // Cleared after removing messages, so a message that is already being handled sees false
        // only on its next run.
        started = false;
    }

    @Override
    public void startStats(Context context) {
        Logger.debug(LOG_TAG, "--> startStats()");

        // Only the application context is kept, so a passed Activity is not retained; a null
        // context leaves any earlier value in place.
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }

        // 启动统计上报能力
        if (started) {
            // A repeated start returns here without queuing a second message, so only one report
            // chain ever runs.
            Logger.warn(LOG_TAG, "--> startStats() stats has started !");
            return;
        }

        // The first report comes one full interval after starting, not immediately.
        handler.sendEmptyMessageDelayed(MSG_REPORT, STATS_INTERVAL_MS);
        started = true;
    }

    @Override
    public void increaseKeyEvent(String eventId, String key) {
        Logger.debug(LOG_TAG, "--> increaseEvent() eventId:" + eventId + ",key:" + key);

        // Events passed before startStats or after stopStats are discarded, not buffered.
        if (!isReportAllowed()) {
            return;
        }

        EventCenter.increaseMapEvent(eventId, key);
    }

    @Override
    public void increaseEvent(String eventId) {
        Logger.debug(LOG_TAG, "--> increaseEvent() eventId:" + eventId);

        if (!isReportAllowed()) {
            return;
        }

        EventCenter.increaseEvent(eventId);
    }

    @Override
    public void setBeforeReportCallback(BeforeReportCallback callback) {
        Logger.debug(LOG_TAG, "--> setBeforeReportCallback()");

        this.beforeReportCallback = callback;
    }

    @Override
    public void addEvent(String eventId, String eventValue) {
        Logger.debug(LOG_TAG, "--> addEvent() eventId:" + eventId + ",eventValue:" + eventValue);

        if (!isReportAllowed()) {
            return;
        }

        // Replaces any earlier value under this id, including a counter built by increaseEvent or
        // increaseKeyEvent.
        EventCenter.putString(eventId, eventValue);
    }
}
