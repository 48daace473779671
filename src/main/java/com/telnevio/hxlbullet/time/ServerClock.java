/*
 * Keeps a local millisecond clock tied to elapsed realtime, plus an offset that turns it into
 * server time.
 */
package com.telnevio.hxlbullet.time;

import android.content.Context;
import android.os.SystemClock;

import com.telnevio.hxlbullet.utils.ClockStore;

public class ServerClock {
    private static long offset;
    private static long baseTime;

    public static long getCurrentTime() {
        if (baseTime == 0) {
            // Fixed once, so later wall-clock changes do not move getCurrentTime; zero marks it as
            // not yet set.
            baseTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }

        return baseTime + SystemClock.elapsedRealtime();
    }

    /**
     * 获取服务器时间
     * @return
     */
    public static long getServerTime() {
        return getCurrentTime() + offset;
    }

    /**
     * 设置时偏
     * @param context
     * @param startTime
     * @param endTime
     * @param serverTime
     */
    public static void syncOffset(Context context, long startTime, long endTime, long serverTime) {
        long time = endTime - startTime;
        time /= 2L;

        // Round-trip midpoint: start 1000 and end 1200 give local 1100, and server time 5100 then
        // makes the offset 4000.
        long localTime = startTime + time;
        long newOffset = serverTime - localTime;
        ClockStore.setTimeDiff(context, newOffset);
        offset = newOffset;
    }
}
