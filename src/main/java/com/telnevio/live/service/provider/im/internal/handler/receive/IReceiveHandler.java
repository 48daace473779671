/*
 * Defines the receiving side of the IM service: listener registration, on-demand history pulls,
 * live subscription and the room id used for sending. Params holds the user, room and moderation
 * state the implementation reads and changes. Callback supplies the welcome message.
 */
package com.telnevio.live.service.provider.im.internal.handler.receive;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;

public interface IReceiveHandler {
    void addReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener);
    void addReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener);
    void removeReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener);
    void removeReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener);
    void pullHistoryMessageList(long timestamp, int size);

    void subscribe();
    void unSubscribe();

    String getSendRoomId();

    static class Params {
        public HXLRoleType roleType;
        public String welcomeSpeech;
        public String userId;
        public String username;
        public String chatRoomId;
        public String managerChatRoomId;
        /**
         * A value of 1 turns audit on and makes sends go to managerChatRoomId; chat_audit commands
         * overwrite it at runtime.
         */
        public int chatAudit;
        public int initialForbidden;
        public int initialForbiddenAll;
        /**
         * When true, live msg payloads whose sender code equals userId are not delivered to
         * listeners.
         */
        public boolean ignoreSelfSendMessage = true;
    }

    interface Callback {
        HXLIMMessage getWelcomeSpeechMessage();
    }

}
