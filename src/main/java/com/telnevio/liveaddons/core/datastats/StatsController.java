package com.telnevio.liveaddons.core.datastats;

import android.content.Context;

import java.util.Map;

/**
 * 统计信息控制接口
 */
public interface StatsController {

    interface BeforeReportCallback {
        /**
         * Called on every tick before events are merged, to add fixed fields to the report.
         */
        void fill(Map<String, Object> fillMap);
    }

    /**
     * Cancels the schedule; new events are ignored until started again.
     */
    void stopStats2();

    /**
     * Starts reporting every minute; context may be null.
     */
    void startStats2(Context context);

    void increaseKeyEvent(String eventID, String key);

    void increaseEvent2(String eventID);

    void setBeforeReportCallback2(BeforeReportCallback callback);

    void addEvent2(String eventId, String eventValue);

}
