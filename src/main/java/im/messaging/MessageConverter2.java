/*
 * Turns a ChatMessage into an HXLIMMessage for the IM layer. Top-level fields are copied directly,
 * and the text goes into a new Body. Optional attributes in the message's extra string are parsed
 * as JSON into that same Body. Failures are printed as stack traces rather than thrown, so a
 * caller always gets either null or a message object.
 */
package im.messaging;

import android.text.TextUtils;

import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.liveaddons.core.utils.Logger;

import org.json.JSONObject;

public class MessageConverter2 {

    /**
     * 将聊天消息转换为IM消息
     */
    public static HXLIMMessage convert2(String userCode, ChatMessage chatMessage) {
        if (chatMessage == null) {
            Logger.warn("MessageConverter", "convert() message is null!");
            return null;
        }

        HXLIMMessage message = null;
        try {
            message = new HXLIMMessage();
            message.setMessageId(chatMessage.getObjectId());
            message.setPayloadType(chatMessage.getPayloadType());
            message.setMessageType(chatMessage.getType());
            // The received flag compares userCode with getScore(), the same value that is stored
            // as the sender code on the next line.
            message.setReceived(HXLIMMessage.isReceivedMessage(userCode, chatMessage.getScore()));
            message.setSenderCode(chatMessage.getScore());
            message.setSenderName(chatMessage.getSenderName());
            message.setReceivedCode(chatMessage.getRoomId());
            message.setSendTime(chatMessage.getTimestamp());
            message.setStatus(1);

            HXLIMMessage.Body body = new HXLIMMessage.Body();
            body.setContent(chatMessage.getContent());
            message.setBody(body);

            String ext = chatMessage.getExtra();
            // An empty extra string is not an error: the message returns early with only the
            // content in its body.
            if (TextUtils.isEmpty(ext)) {
                Logger.info("MessageConverter", "convert() ext is null!");
                return message;
            }

            try {
                // Missing keys give empty strings, and a missing srt gives 0 before the role
                // lookup; invalid JSON throws here, leaving the body with just its content while
                // the message is still returned.
                JSONObject jAttr = new JSONObject(ext);
                body.setAvatar(jAttr.optString("av"));
                body.setSourceCode(jAttr.optString("sc"));
                body.setRoleType(HXLIMMessage.getRoleTypeByValue(jAttr.optInt("srt")));
                body.setReceiverCode(jAttr.optString("rc"));
                body.setOid(jAttr.optString("oid"));
                body.setTargetMsgId(jAttr.optString("tid"));
                body.setSourceName(jAttr.optString("sn"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // If anything after construction throws, the partly filled message is still returned,
            // and callers cannot tell it apart from a complete one.
            e.printStackTrace();
        }

        return message;
    }
}
