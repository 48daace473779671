/*
 * Sends chat messages over a bullet data channel and lazily provides a message builder bound to
 * the same sender. The builder takes its user fields from Params and its room from Callback.
 * sendMessage converts the message, sends it and, when the send completes, records the status on
 * the original message before notifying the caller.
 */
package com.telnevio.live.service.provider.im.internal.handler.send;

import app.bullet.BulletChannel;

import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLMessageBuilder;
import com.telnevio.live.service.provider.im.internal.converter.MessageConverter;
import com.telnevio.liveaddons.core.datastats.DataStatsCenter;

import notify.SendCallback;

/**
 * 消息发送实现类
 */
public class SendHandler implements ISendHandler {

    public IHXLMessageBuilder mMessageBuilder;
    public Params mParams;
    public Callback mCallback;
    public BulletChannel mDataChannel;
    public DataStatsCenter mDataStatsCenter;

    public SendHandler(Params params, Callback callback, BulletChannel dataChannel, DataStatsCenter center) {
        this.mParams = params;
        this.mCallback = callback;
        this.mDataChannel = dataChannel;
        this.mDataStatsCenter = center;
    }

    @Override
    public IHXLMessageBuilder getMessageBuilder() {
        // The builder is created on the first call and then reused. Its Params fields are copied
        // at that moment, so later changes to mParams do not reach it, but the room id is still
        // asked of mCallback on every build.
        if (mMessageBuilder == null) {
            HXLMessageBuilder.Params params = new HXLMessageBuilder.Params();
            params.userId = mParams.userId;
            params.username = mParams.username;
            params.roleType = mParams.roleType;
            mMessageBuilder = new HXLMessageBuilder(params, new IHXLMessageBuilder.Callback() {
                @Override
                public String getChatroomId() {
                    return mCallback.getSendRoomId();
                }
            });
        }

        return mMessageBuilder;
    }



    @Override
    public void sendMessage(final HXLIMMessage im, final HXLIMServiceListener.SendMessageCallback callback) {
        ChatMessage message = MessageConverter.convertToBulletMsg(im);

        mDataChannel.sendMessage(message, new SendCallback() {

            @Override
            public void onSuccess(ChatMessage message) {
                // The stats center may be null, in which case only the counter is skipped.
                if (mDataStatsCenter != null) {
                    mDataStatsCenter.increaseEvent("messageNumber");
                }
                // Status is set on the caller's message object, not the converted one, so the
                // caller already sees 1 when onSendSuccess fires.
                im.setStatus(1);
                if (callback != null) {
                    callback.onSendSuccess(im);
                }
            }

            @Override
            public void onFailed(int code) {
                im.setStatus(-1);
                if (callback != null) {
                    callback.onSendError(code);
                }
            }
        });
    }
}
