package com.telnevio.priratia.lib.sdk.enumerate;

/**
 * @desc 房间模式枚举
 */
public enum HXLPriraTiaRoomMode {
    /**
     * 邀请码模式加入直播
     */
    INVITE_CODE_MODE,
    /**
     * 房间号模式加入直播
     */
    ROOM_ID_MODE
}
