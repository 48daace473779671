/*
 * Builds outgoing chat messages. Each factory method stamps a new id, the sender fields from
 * Params, the room id asked of Callback at call time and the server clock time, then wraps the
 * content in a body.
 */
package com.telnevio.live.service.provider.im.internal.handler.send;

import com.telnevio.hxlbullet.time.ServerClock;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.IHXLMessageBuilder;

/**
 * 消息创建实现类
 */
public class HXLMessageBuilder implements IHXLMessageBuilder {

    public Params mParams;
    public Callback mCallback;

    /**
     * The id is the current milliseconds followed by the given string, so millis 123 and "u1" give
     * "123u1". Both builders pass the user id here.
     */
    public static String createMessageId(String username) {
        return System.currentTimeMillis() + username;
    }

    public HXLMessageBuilder(Params params, Callback callback) {
        this.mParams = params;
        this.mCallback = callback;
    }

    @Override
    public HXLIMMessage createTextMessage(String content) {
        // IM消息的格式：payloadType=msg,messageType=txt
        HXLIMMessage im = new HXLIMMessage();
        im.setMessageId(createMessageId(mParams.userId));
        im.setPayloadType("msg");
        im.setMessageType("txt");
        im.setReceived(false);
        im.setSenderCode(mParams.userId);
        im.setSenderName(mParams.username);
        // The room id is fetched on each call, so a message targets whatever room the callback
        // reports when it is built.
        im.setReceivedCode(mCallback.getChatroomId());
        im.setSendTime(ServerClock.getServerTime());
        // 0 is the not-yet-sent state. SendHandler later sets 1 on success or -1 on failure.
        im.setStatus(0);

        HXLIMMessage.Body body = new HXLIMMessage.Body();
        body.setContent(content);
        body.setRoleType(mParams.roleType);

        im.setBody(body);

        return im;
    }

    @Override
    public HXLIMMessage createWelcomeMessage(String roomName) {
        // IM消息的格式：payloadType=noti,messageType=welcome
        HXLIMMessage im = new HXLIMMessage();
        im.setMessageId(createMessageId(mParams.userId));
        im.setPayloadType("noti");
        im.setMessageType("welcome");
        im.setReceived(false);
        im.setSenderCode(mParams.userId);
        im.setSenderName(mParams.username);
        im.setReceivedCode(mCallback.getChatroomId());
        im.setSendTime(ServerClock.getServerTime());
        // This starts at 1, the value SendHandler writes after a successful send. No role type is
        // set on this body.
        im.setStatus(1);

        HXLIMMessage.Body body = new HXLIMMessage.Body();
        body.setContent(roomName);

        im.setBody(body);

        return im;
    }

    public static class Params {
        public String userId;
        public String username;
        public HXLRoleType roleType;
    }
}
