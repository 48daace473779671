/*
 * Gives every HXLRoomInfoCallback method an empty body, so a subclass overrides only the events it
 * needs and the rest are ignored.
 */
package com.telnevio.priratia.lib.sdk.room.callback;

import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;

/**
 * @desc 直播房间信息回调基类实现
 */
public class HXLRoomInfoCallbackImpl implements HXLRoomInfoCallback {

    @Override
    public void onJoin(String userId, String username) {

    }

    @Override
    public void onWatchedTimesChanged(int times) {

    }

    @Override
    public void onKickedOut() {

    }

    /**
     * Empty: live state changes are dropped unless a subclass overrides this.
     */
    @Override
    public void onLiveStateChanged(HXLLiveState newState) {

    }

    @Override
    public void onNewNotice(String newStatement) {

    }
}
