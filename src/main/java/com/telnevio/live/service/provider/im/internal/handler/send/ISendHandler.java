/*
 * Contract for sending chat messages: an implementation hands out a message builder and sends
 * built messages, reporting through the given callback. Callback supplies the room to send into,
 * and Params carries the sender's identity.
 */
package com.telnevio.live.service.provider.im.internal.handler.send;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLMessageBuilder;

/**
 * @ProjectName: StarLive_Android
 * @Description: 消息发送接口
 * 1. 获取 IHXLMessageBuilder 实现类
 * 2. 发送消息实现
 */
public interface ISendHandler {

    IHXLMessageBuilder getMessageBuilder();

    void sendMessage(HXLIMMessage im, HXLIMServiceListener.SendMessageCallback callback);

    interface Callback {
        String getSendRoomId();
    }

    class Params {
        //用户id
        public String userId;
        //用户名
        public String username;
        //用户角色
        public HXLRoleType roleType;
    }
}
