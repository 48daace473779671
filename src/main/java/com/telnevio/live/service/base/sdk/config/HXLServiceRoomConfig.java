/*
 * Plain holder for a room's ID, its two IM chat room IDs and its room type.
 */
package com.telnevio.live.service.base.sdk.config;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;

public class HXLServiceRoomConfig {

    /** 房间ID **/
    public String roomId;
    /** IM聊天室ID **/
    public String chatRoomId;
    /** IM管理员聊天室ID **/
    public String managerChatRoomId;
    /** 房间类型 **/
    public HXLRoomType roomType;

}
