package com.telnevio.priratia.lib.sdk.room.callback;

import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;

/**
 * Polled by the room while data stats are enabled to decide what viewing time to report.
 */
public interface HXLDataStatsCallback {
    /**
     * 是否视频播放中
     * @return true播放中, false未播放或者暂停
     */
    boolean isPlaying();

    /**
     * 获取当前直播状态
     * @return
     */
    HXLLiveState getLiveState();

    /**
     * 获取当前直播记录标识
     * @return
     */
    String getLiveRecordSign();

}
