/*
 * Builds the shared parameters added to each statistics report sent through a DataStatsCenter.
 * initialize creates the center and registers fillParams as its before-report hook. startStats
 * stores the host callback that gives the live state, playing flag and record sign. Each fill
 * reads the clock, works out whether this report counts as an entry, and derives a room status and
 * a playing status from the live state. release clears the ids and the callback, detaches the
 * hook, stops the center and drops it.
 */
package stats;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.liveaddons.core.cache.CacheHelper;
import com.telnevio.liveaddons.core.datastats.DataStatsCenter;
import com.telnevio.liveaddons.core.datastats.StatsController;
import com.telnevio.liveaddons.core.utils.DeviceUtils;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;

import java.text.SimpleDateFormat;
import java.util.Map;

public class DataStatsReporter implements DataStats {

    public String TAG = DataStatsReporter.class.getSimpleName();

    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    // 统计公共参数及宿主具体参数
    public StatsInfo statsInfo;

    public TimeProvider timeProvider;

    public DataStatsCenter dataStatsCenter;

    public String deviceId;

    public Context context;

    /**
     * Guards startStats so that a repeat call does not start the center twice; stopStats resets
     * it.
     */
    public boolean isStarted = false;

    public SimpleDateFormat dateFormat;

    // 从宿主获取播放状态等数据
    public HXLDataStatsCallback callback;

    // 上一次上报时间戳
    public long lastTimestamp;

    public DataStatsReporter() {

    }

    @Override
    public void release() {
        Logger.d(TAG, "release");
        statsInfo = null;
        // The callback is cleared before stopping; after this, getRoomStatus sees UNDEFINED until
        // startStats supplies a new one.
        callback = null;
        if (null != dataStatsCenter) {
            // Detaches fillParams from the center, because statsInfo was just set to null and
            // fillParams reads it.
            dataStatsCenter.setBeforeReportCallback(null);
            stopStats();
            dataStatsCenter = null;
        }
    }

    @Override
    public void stopStats() {
        Logger.d(TAG, "stopStats");
        if (null != dataStatsCenter) {
            dataStatsCenter.stopStats();
        }
        isStarted = false;
    }

    @Override
    public void initialize(Context context, StatsInfo statsInfo, TimeProvider timeProvider) {
        Logger.d(TAG, "initialize");
        this.context = context;
        this.statsInfo = statsInfo;
        this.timeProvider = timeProvider;
        dataStatsCenter = new DataStatsCenter();
        dataStatsCenter.setBeforeReportCallback(new StatsController.BeforeReportCallback() {
            @Override
            public void fill(Map<String, Object> map) {
                fillParams(map);
            }
        });
    }

    @Override
    public void startStats(HXLDataStatsCallback callback) {
        Logger.d(TAG, "startStats");
        // The callback is replaced even when stats are already running, so a second call can swap
        // the host source without restarting.
        this.callback = callback;
        if (isStarted) {
            Logger.w(TAG, "is stats ing");
            return;
        }
        if (dataStatsCenter != null) {
            dataStatsCenter.startStats(context);
        }
        // Set even when initialize has not yet created the center; a later startStats then returns
        // early without starting it.
        isStarted = true;
    }


    /**
     * 播放状态：未开播或已结束为 3，其余状态播放中为 2，否则为 1
     *
     * @param statusRoom 房间状态，见 getRoomStatus
     */
    public final int getPlayingStatus(int statusRoom) {
        // Room status 1 (not started) or 5 (ended) gives 3. Any other value gives 2 when the
        // callback reports playing, and 1 when it does not or is absent. For example, room status
        // 3 with isPlaying false gives 1.
        int status = 2;
        if(statusRoom ==1 || statusRoom == 5){
            status = 3;
        } else {
            if(statusRoom == 2){
                status = callback != null && callback.isPlaying() ? 2: 1;
            } else {
                status = callback != null && callback.isPlaying() ? 2: 1;
            }
        }

        return status;
    }

    public final String formatDate(long timestamp) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(DATE_PATTERN);
        }
        // The long is boxed and formatted as epoch milliseconds in the default time zone.
        return dateFormat.format(timestamp);
    }

    /**
     * 宿主统计参数填充
     */
    public final void fillParams(Map<String, Object> map) {
        map.put("platform", "android"); // 平台
        // 当前时间
        long timestamp = (timeProvider != null ? timeProvider.getTime() : System.currentTimeMillis());
        map.put("isEntry", isEntry(timestamp)); // 是否计为进入
        map.put("dotPoint", formatDate(timestamp)); // 打点时间
        map.put("deviceId", getDeviceId()); // 设备标识符
        // statsInfo must be non-null here, so this runs only between initialize and release.
        map.put("userId", statsInfo.userId); // 用户id
        map.put("roomId", statsInfo.roomId); // 所在房间id
        // The room status is computed once and reused for playingStatus, so both keys describe the
        // same live state.
        int roomStatus = getRoomStatus();
        map.put("roomStatus", roomStatus); // 房间状态
        String liveRecordSign = getLiveRecordSign();
        // The key is left out when the sign is null or empty, which happens in any state other
        // than STARTED or PLAYBACK.
        if (!TextUtils.isEmpty(liveRecordSign)) {
            map.put("liveRecordSign", liveRecordSign);
        }
        int playingStatus = getPlayingStatus(roomStatus);
        if (playingStatus != 0)
            map.put("playingStatus", playingStatus);
    }

    @Override
    public DataStatsCenter getDataStatsCenter() {
        return this.dataStatsCenter;
    }

    public final String getLiveRecordSign() {
        HXLLiveState liveState = HXLLiveState.UNDEFINED;
        if (callback != null) {
            liveState = callback.getLiveState();
        }
        // The record sign is asked for only while live or in playback; every other state, or a
        // missing callback, gives null.
        if (liveState == HXLLiveState.STARTED || liveState == HXLLiveState.PLAYBACK) {
            if (callback != null) {
                return callback.getLiveRecordSign();
            }
            return null;
        }
        return null;
    }

    /**
     * 是否进入统计
     *
     * @param timestamp 当前时间戳
     * @return 与上次间隔不小于4分钟才计为进入统计
     */
    public final int isEntry(long timestamp) {
        // 240000 ms is four minutes. For example, with last 1000000 and now 1200000 the gap is
        // 200000, giving 0. The stored time is updated either way, so steady reports under four
        // minutes apart never count again.
        int out = timestamp - lastTimestamp >= 240000 ? 1 : 0;
        lastTimestamp = timestamp;
        return out;
    }

    /**
     * 手机唯一标识符
     */
    public final String getDeviceId() {
        // Looks in memory, then in the CacheHelper store, and generates a new id only when both
        // are empty. The new id is saved so later calls reuse it.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CacheHelper.get(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getDeviceId();
                CacheHelper.put(context, deviceId);
            }
        }
        return deviceId;
    }

    /**
     * 获取直播间状态
     *
     * @return 直播间状态 0.其他 1.未开播 2.暂停 3.开播 4.回看 5.已结束   默认0
     */
    public final int getRoomStatus() {
        // With no callback the state stays UNDEFINED, and no branch below matches, so the status
        // is 0.
        HXLLiveState liveState = HXLLiveState.UNDEFINED;
        if (callback != null) {
            liveState = callback.getLiveState();
        }
        int roomStatus = 0;
        if (liveState == HXLLiveState.NOT_STARTED) {
            roomStatus = 1;
            // A NOT_STARTED room that already has a liveId is reported as 2 (paused) rather than 1
            // (not started).
            if (!TextUtils.isEmpty(statsInfo.liveId)) {
                roomStatus = 2;
            } else {
                roomStatus = 1;
            }
        } else if (liveState == HXLLiveState.STARTED) {
            roomStatus = 3;
        } else if (liveState == HXLLiveState.ENDED) {
            roomStatus = 5;
        } else if (liveState == HXLLiveState.PLAYBACK) {
            // 回看状态
            roomStatus = 4;
        }
        return roomStatus;
    }
}
