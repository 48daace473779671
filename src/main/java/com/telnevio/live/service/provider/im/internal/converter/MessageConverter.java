/*
 * Maps between the bullet-channel ChatMessage and the service-level HXLIMMessage. convert builds
 * an HXLIMMessage from a received ChatMessage and unpacks its extra JSON into body fields.
 * convertToBulletMsg goes the other way, copying only the top-level fields and the content. Both
 * return null for null input, and they print any exception during copying rather than throw it.
 */
package com.telnevio.live.service.provider.im.internal.converter;

import android.text.TextUtils;

import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.liveaddons.core.utils.Logger;

import org.json.JSONObject;

public class MessageConverter {

    public static final String TAG = "MessageConverter";


    public static HXLIMMessage convert(String myUserId, ChatMessage chatMsg) {
        if (chatMsg == null) {
            Logger.error(TAG, "convert() message is null!");
            return null;
        }

        HXLIMMessage message = null;
        try {
            message = new HXLIMMessage();
            message.setMessageId(chatMsg.getObjectId());
            message.setPayloadType(chatMsg.getPayloadType());
            message.setMessageType(chatMsg.getType());
            // The received flag compares the sender code, taken from the ChatMessage score, with
            // myUserId; ReceiveHandler recomputes it when the extra JSON supplies a source code.
            message.setReceived(HXLIMMessage.isReceivedMessage(chatMsg.getScore(), myUserId));
            message.setSenderCode(chatMsg.getScore());
            message.setSenderName(chatMsg.getSenderName());
            message.setReceivedCode(chatMsg.getRoomId());
            message.setSendTime(chatMsg.getTimestamp());
            message.setStatus(1);

            HXLIMMessage.Body body = new HXLIMMessage.Body();
            body.setContent(chatMsg.getContent());
            message.setBody(body);

            String ext = chatMsg.getExtra();
            // Without extra JSON the message is returned with only the body content set.
            if (TextUtils.isEmpty(ext)) {
                Logger.info(TAG, "convert() ext is null!");
                return message;
            }

            // A malformed extra string is printed, and the message is still returned with the
            // fields set so far; optString gives an empty string and optInt zero for missing keys.
            try {
                JSONObject extra = new JSONObject(ext);
                body.setAvatar(extra.optString("av"));
                body.setSourceCode(extra.optString("sc"));
                body.setRoleType(HXLIMMessage.getRoleTypeByValue(extra.optInt("srt")));
                body.setReceiverCode(extra.optString("rc"));
                body.setOid(extra.optString("oid"));
                body.setTargetMsgId(extra.optString("tid"));
                body.setSourceName(extra.optString("sn"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Returns whatever was built, or null if constructing the HXLIMMessage itself threw.
            e.printStackTrace();
        }

        return message;
    }

    public static ChatMessage convertToBulletMsg(HXLIMMessage message) {
        if (message == null) {
            Logger.error(TAG, "convert() message is null!");
            return null;
        }

        ChatMessage chatMsg = null;
        try {
            chatMsg = new ChatMessage();
            chatMsg.setObjectId(message.getMessageId());
            chatMsg.setPayloadType(message.getPayloadType());
            chatMsg.setType(message.getMessageType());
            chatMsg.setScore(message.getSenderCode());
            chatMsg.setSenderName(message.getSenderName());
            // Outgoing bullet messages are always droppable with an empty attachment; body fields
            // other than content are not carried over.
            chatMsg.setDroppable(true);
            chatMsg.setAttachment("");
            chatMsg.setTimestamp(message.getSendTime());
            chatMsg.setContent(message.getBody().getContent());
            chatMsg.setRoomId(message.getReceivedCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chatMsg;
    }
}
