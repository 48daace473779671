/*
 * Contract for a statistics controller: it starts and stops periodic reporting, records counted or
 * string events, and takes a callback that adds extra fields to each report.
 */
package com.telnevio.liveaddons.core.datastats;

import android.content.Context;

import java.util.Map;

/**
 * 统计信息控制接口
 */
public interface StatsController {

    interface BeforeReportCallback {
        void fill(Map<String, Object> fillMap);
    }

    void stopStats();

    void startStats(Context context);

    void increaseKeyEvent(String eventID, String key);

    void increaseEvent(String eventID);

    void setBeforeReportCallback(BeforeReportCallback callback);

    void addEvent(String eventId, String eventValue);

}
