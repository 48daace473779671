/*
 * A mutable holder for one chat-room message: ids, sender and receiver codes, send time, a send
 * status that starts at INIT, and a nested Body with the content and extra fields.
 * IMServiceInternal passes instances to the send handler and hands them back through the listener
 * callbacks. Two static helpers turn a numeric role value into an HXLRoleType and decide whether a
 * sender code belongs to someone other than the local user. Neither class validates anything, so
 * any field may be null, and toString dumps every field for logging.
 */
package com.telnevio.live.service.provider.im;

import android.text.TextUtils;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

/**
 * 模块内部消息结构
 */
public class HXLIMMessage {

    /**
     * Integer values for the status field; a new message holds INIT until setStatus changes it.
     */
    public static final class SendState {
        public static final int INIT = 0;

        public static final int SUCCESS = 1;

        public static final int FAILED = -1;
    }

    /**
     * Carries the message content and per-message attributes, such as the sender's role, avatar
     * and display name, beside the outer message's routing fields; every field starts null.
     */
    public static class Body {

        private String content;

        private String ext;

        private HXLRoleType roleType;

        private String avatar;

        private String sourceCode;

        private String sourceName;

        private String receiverCode;

        private String oid;

        private String targetMsgId;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getExt() {
            return ext;
        }

        public String getOid() {
            return oid;
        }

        public String getReceiverCode() {
            return receiverCode;
        }

        public HXLRoleType getRoleType() {
            return roleType;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTargetMsgId() {
            return targetMsgId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setReceiverCode(String receiverCode) {
            this.receiverCode = receiverCode;
        }

        public void setRoleType(HXLRoleType roleType) {
            this.roleType = roleType;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setTargetMsgId(String targetMsgId) {
            this.targetMsgId = targetMsgId;
        }

        @Override
        public String toString() {
            // String concatenation prints null fields as the text "null", so unset fields still
            // show up in logs.
            return "Body{" +
                    "content='" + content + '\'' +
                    ", ext='" + ext + '\'' +
                    ", roleType=" + roleType +
                    ", avatar='" + avatar + '\'' +
                    ", sourceCode='" + sourceCode + '\'' +
                    ", sourceName='" + sourceName + '\'' +
                    ", receiverCode='" + receiverCode + '\'' +
                    ", oid='" + oid + '\'' +
                    ", targetMsgId='" + targetMsgId + '\'' +
                    '}';
        }
    }

    private String messageId;

    private String payloadType;

    private String messageType;

    private boolean received;

    private String senderCode;

    private String senderName;

    private String receivedCode;

    private long sendTime;

    /**
     * Defaults to SendState.INIT (0), so a message that was never sent and one still being sent
     * look the same here.
     */
    private int status = SendState.INIT;

    private Body body;

    /**
     * Compares the value against each role's getValue() in a fixed order: ASSISTANT, VISITOR,
     * GUEST, HOST. If two roles shared a value, the earlier one would win. Any value that matches
     * no role falls back to VISITOR, so an unknown role and a real visitor cannot be told apart
     * afterwards.
     */
    public static HXLRoleType getRoleTypeByValue(int value) {
        if (value == HXLRoleType.ASSISTANT.getValue()) {
            return HXLRoleType.ASSISTANT;
        } else if (value == HXLRoleType.VISITOR.getValue()) {
            return HXLRoleType.VISITOR;
        } else if (value == HXLRoleType.GUEST.getValue()) {
            return HXLRoleType.GUEST;
        } else if (value == HXLRoleType.HOST.getValue()) {
            return HXLRoleType.HOST;
        } else {
            return HXLRoleType.VISITOR;
        }
    }

    /**
     * A message counts as received when it has no sender code (null or empty) or when the sender
     * code differs from selfCode. Examples: sender "a" with self "a" gives false; sender "" gives
     * true whatever self is; sender "a" with self null gives true, because equals(null) is false.
     */
    public static boolean isReceivedMessage(String senderCode, String selfCode) {
        return TextUtils.isEmpty(senderCode) || !senderCode.equals(selfCode);
    }

    public Body getBody() {
        return body;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public String getReceivedCode() {
        return receivedCode;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isReceived() {
        return received;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setReceivedCode(String receivedCode) {
        this.receivedCode = receivedCode;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Nests the Body's own toString, or "null" when there is no body.
        return "HXLIMMessage{" +
                "messageId='" + messageId + '\'' +
                ", payloadType='" + payloadType + '\'' +
                ", messageType='" + messageType + '\'' +
                ", received=" + received +
                ", senderCode='" + senderCode + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receivedCode='" + receivedCode + '\'' +
                ", sendTime=" + sendTime +
                ", status=" + status +
                ", body=" + body +
                '}';
    }
}
