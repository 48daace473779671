/*
 * Groups the callback types of the IM service: send results, room command events (mute, unmute,
 * message deletion), and live or history messages. Callers register these through IHXLIMService,
 * and IMServiceInternal forwards them to its receive handler.
 */
package com.telnevio.live.service.provider.im;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

import java.util.List;

/**
 * IM 服务回调
 */
public interface HXLIMServiceListener {

    interface SendMessageCallback {
        //发送失败
        void onSendError(int errorCode);

        //发送成功
        void onSendSuccess(HXLIMMessage message);
    }

    interface ReceiveCmdMessageListener {

        //全员禁言
        void allMute();

        //全员取消禁言
        void allUnMute();

        //删除消息
        void deleteMessage(DeleteMessageParams params);

        //自己被禁言
        void selfMute();

        //自己被取消禁言
        void selfUnMute();
    }

    /**
     * Data passed with deleteMessage; its public fields have no defaults, so any of them may be
     * null.
     */
    class DeleteMessageParams {
        public String selfCode;

        public HXLRoleType roleType;

        public String deletedMsgId; //需要删除的消息编号
    }

    interface ReceiveMessageListener {

        //接收房间消息回调
        void onReceivedMessage(HXLIMMessage message);

        //拉取消息失败
        void onPullHistoryMessageListFailed(int errorCode);

        //拉取消息成功
        void onPullHistoryMessageListSuccess(List<HXLIMMessage> messages);
    }

}
