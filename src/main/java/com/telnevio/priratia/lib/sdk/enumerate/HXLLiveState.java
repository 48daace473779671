/*
 * Live states paired with int codes: UNDEFINED is -1, then NOT_STARTED through PLAYBACK run 0 to 3
 * in declaration order.
 */
package com.telnevio.priratia.lib.sdk.enumerate;

/**
 * @desc 直播状态
 */
public enum HXLLiveState {

    UNDEFINED(-1),
    NOT_STARTED(0),
    STARTED(1),
    ENDED(2),
    PLAYBACK(3);

    public int value;
    HXLLiveState(int value) {
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }
}
