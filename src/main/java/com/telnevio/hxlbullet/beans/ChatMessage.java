/*
 * Represents one chat message decoded from JSON that uses short keys, and orders messages by
 * timestamp. fromJson parses one JSON text and listFromJsonArray parses an array of objects. Both
 * fill fields through the setters with lenient opt lookups, so missing keys give empty strings, 0
 * or false rather than errors. ScoreStatus uses TIMESTAMP_COMPARATOR to sort merged message lists.
 */
package com.telnevio.hxlbullet.beans;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage {

    /**
     * Sorts in ascending order, so older timestamps come first.
     */
    public static Comparator<ChatMessage> TIMESTAMP_COMPARATOR = new Comparator<ChatMessage>() {

        @Override
        public int compare(ChatMessage lhs, ChatMessage rhs) {
            // The timestamps are compared directly, so any difference keeps its sign.
            long l = lhs.getTimestamp();
            long r = rhs.getTimestamp();
            // For example, lhs 5 and rhs 9 give -1, lhs 9 and rhs 5 give 1, and equal timestamps
            // give 0.
            return l < r ? -1 : (l == r ? 0 : 1);
        }
    };

    /**
     * Wire keys; "oid", "sc" and "sn" match BulletBusinessKeys.CommonKeys.
     */
    private static final String KEY_OBJECT_ID = "oid";

    private static final String KEY_PAYLOAD_TYPE = "pt";

    private static final String KEY_TYPE = "tp";

    private static final String KEY_CONTENT = "ct";

    private static final String KEY_EXTRA = "ex";

    private static final String KEY_TIMESTAMP = "ts";

    private static final String KEY_DROPPABLE = "da";

    private static final String KEY_SCORE = "sc";

    private static final String KEY_SENDER_NAME = "sn";

    private static final String KEY_ATTACHMENT = "at";

    private static final String KEY_ROOM_ID = "rid";

    private String objectId;

    private String payloadType;

    private String type;

    private String content;

    private String extra;

    /**
     * Stays 0 when the ts key is missing, which places such messages first when sorted.
     */
    private long timestamp;

    private boolean droppable;

    private String score;

    private String senderName;

    private String attachment;

    private String roomId;

    /**
     * A null text gives null. A text that is not a JSON object throws JSONException from the
     * JSONObject constructor.
     */
    public static ChatMessage fromJson(String messageJson) throws JSONException {
        if (messageJson == null) return null;

        return fromJsonObject(new JSONObject(messageJson));
    }

    private static ChatMessage fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        ChatMessage message = new ChatMessage();

        // optString returns an empty string for an absent key, so none of the string fields is
        // null after parsing an object.
        message.setObjectId(jsonObject.optString(KEY_OBJECT_ID));
        message.setPayloadType(jsonObject.optString(KEY_PAYLOAD_TYPE));
        message.setType(jsonObject.optString(KEY_TYPE));
        message.setContent(jsonObject.optString(KEY_CONTENT));
        message.setExtra(jsonObject.optString(KEY_EXTRA));
        // An absent or non-numeric ts gives 0, and an absent da gives false.
        message.setTimestamp(jsonObject.optLong(KEY_TIMESTAMP));
        message.setDroppable(jsonObject.optBoolean(KEY_DROPPABLE));
        message.setScore(jsonObject.optString(KEY_SCORE));
        message.setSenderName(jsonObject.optString(KEY_SENDER_NAME));
        message.setRoomId(jsonObject.optString(KEY_ROOM_ID));
        message.setAttachment(jsonObject.optString(KEY_ATTACHMENT));

        return message;
    }

    /**
     * Null gives null, and an empty array gives an empty list. An element that is not a JSON
     * object makes getJSONObject throw, so the whole call fails instead of skipping that element.
     */
    public static List<ChatMessage> listFromJsonArray(JSONArray messages) throws JSONException {
        if (messages == null) return null;

        List<ChatMessage> list = new ArrayList<ChatMessage>();

        int size = messages.length();
        for (int i = 0; i < size; i++) {
            ChatMessage message = fromJsonObject(messages.getJSONObject(i));
            if (message != null) {
                list.add(message);
            }
        }

        return list;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Numeric form of droppable: true gives 1 and false gives 0.
     */
    public int getDroppableFlag() {
        return droppable ? 1 : 0;
    }

    public String getContent() {
        return content;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public boolean isDroppable() {
        return droppable;
    }

    public String getScore() {
        return score;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDroppable(boolean droppable) {
        this.droppable = droppable;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
