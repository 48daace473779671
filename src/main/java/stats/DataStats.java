/*
 * Contract for a statistics reporter. The caller runs initialize with the shared ids and a clock,
 * then startStats and stopStats, and finally release. StatsInfo holds the ids attached to each
 * report, and TimeProvider lets the host supply the report time.
 */
package stats;

import android.content.Context;

import com.telnevio.liveaddons.core.datastats.DataStatsCenter;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;

/**
 * 数据上报
 */
public interface DataStats {
    /**
     * 统计公共参数
     */
    class StatsInfo {
        public String liveId;
        public String roomId;
        public String userId;
    }

    /**
     * 时间提供接口
     */
    interface TimeProvider {
        /**
         * Returns a timestamp in milliseconds; the reporter compares it against a 240000 ms gap
         * and formats it as a date.
         */
        long getTime();
    }

    /**
     * 开始数据统计
     */
    void startStats(HXLDataStatsCallback callback);

    /**
     * 停止数据统计
     */
    void stopStats();

    /**
     * 释放资源
     */
    void release();

    /**
     * 组件初始化
     */
    void initialize(Context context, StatsInfo statsInfo, TimeProvider timeProvider);

    /**
     * 获取统计中心
     */
    DataStatsCenter getDataStatsCenter();

}
