package com.telnevio.priratia.lib.sdk.room.callback;

import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;

/**
 * Events pushed by a room after setRoomInfoCallback is called.
 */
public interface HXLRoomInfoCallback {

    /**
     * 新用户加入直播
     * @param userId
     * @param username
     */
    void onJoin(String userId, String username);

    /**
     * 直播观看次数变化
     */
    void onWatchedTimesChanged(int times);

    /**
     * 直播间被踢
     */
    void onKickedOut();

    /**
     * 直播状态变化
     * @param newState
     */
    void onLiveStateChanged(HXLLiveState newState);

    /**
     * 公告更新
     * @param newStatement
     */
    void onNewNotice(String newStatement);

}
