package com.telnevio.priratia.lib.sdk.room.callback;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.priratia.lib.sdk.enumerate.HXLBusinessError;

/**
 * @desc 直播房间内部错误回调
 */
public interface HXLRoomErrorCallback {

    /**
     * 业务错误
     */
    void onBusinessError(HXLBusinessError error);

    /**
     * 数据通道错误
     */
    void onDataChannelError(ChatError error);
}
