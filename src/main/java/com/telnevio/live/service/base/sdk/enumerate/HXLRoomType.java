/*
 * Room types coded 1 for LIVE and 2 for DEMAND; getValue returns that code, not the ordinal.
 */
package com.telnevio.live.service.base.sdk.enumerate;

public enum HXLRoomType {

    /** 直播间 **/
    LIVE(1),
    /** 点播间 **/
    DEMAND(2);

    private int value;

    HXLRoomType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
