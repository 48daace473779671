/*
 * Holds one parsed status snapshot: a max score, droppable and undroppable message lists, and
 * statusHold payloads keyed by name. fromJson reads all four from one JSON object and decodes each
 * message from its own JSON string through ChatMessage.fromJson. getAllMessages merges both lists
 * into a new list sorted by timestamp.
 */
package com.telnevio.hxlbullet.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreStatus {

    private static final String KEY_MAX_SCORE = "maxScore";

    private static final String KEY_DROPPABLE_MESSAGE = "droppableMessage";

    private static final String KEY_UN_DROPPABLE_MESSAGE = "unDroppableMessage";

    private static final String KEY_STATUS_HOLD = "statusHold";

    /**
     * Null when the key was absent, whereas an empty array gives an empty list; getAllMessages
     * handles both cases.
     */
    private List<ChatMessage> droppableMessages = null;

    private List<ChatMessage> unDroppableMessages = null;

    private long maxScore = 0;

    private List<ChatPayload> statusHold = null;

    /**
     * Each element is taken as text with getString and parsed again as its own JSON object through
     * ChatMessage.fromJson. Text that is not a JSON object throws JSONException and aborts the
     * whole parse.
     */
    private static List<ChatMessage> parseMessages(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) return null;

        List<ChatMessage> list = new ArrayList<ChatMessage>();

        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            ChatMessage message = ChatMessage.fromJson(jsonArray.getString(i));
            if (message != null) {
                list.add(message);
            }
        }

        return list;
    }

    /**
     * A null argument throws NullPointerException. A missing maxScore gives 0, and missing lists
     * or a missing statusHold stay null.
     */
    public static ScoreStatus fromJson(JSONObject jsonObject) throws JSONException {
        ScoreStatus scoreStatus = new ScoreStatus();

        scoreStatus.setMaxScore(jsonObject.optLong(KEY_MAX_SCORE));
        scoreStatus.setDroppableMessages(parseMessages(jsonObject.optJSONArray(KEY_DROPPABLE_MESSAGE)));
        scoreStatus.setUnDroppableMessages(parseMessages(jsonObject.optJSONArray(KEY_UN_DROPPABLE_MESSAGE)));
        scoreStatus.setStatusHold(parseStatusHold(jsonObject.optJSONObject(KEY_STATUS_HOLD)));

        return scoreStatus;
    }

    /**
     * Turns each key into a ChatPayload whose body is that key's value as text. For example,
     * {"a":{"x":1}} gives one payload with key a and body {"x":1}. Payload order follows the JSON
     * object's key iteration.
     */
    private static List<ChatPayload> parseStatusHold(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        List<ChatPayload> list = new ArrayList<ChatPayload>();

        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            ChatPayload status = new ChatPayload();
            status.setMessageKey(key);
            status.setJsonBody(jsonObject.optString(key));

            list.add(status);
        }

        return list;
    }

    /**
     * Returns a fresh list on each call, so changing it does not touch the stored lists.
     * Collections.sort is stable, so equal timestamps keep droppable messages before undroppable
     * ones. For example, droppable timestamps 30 and 10 plus an undroppable 20 give 10, 20, 30.
     */
    public List<ChatMessage> getAllMessages() {
        List<ChatMessage> result = new ArrayList<ChatMessage>();

        if (droppableMessages != null) {
            result.addAll(droppableMessages);
        }

        if (unDroppableMessages != null) {
            result.addAll(unDroppableMessages);
        }

        Collections.sort(result, ChatMessage.TIMESTAMP_COMPARATOR);

        return result;
    }

    public List<ChatMessage> getDroppableMessages() {
        return droppableMessages;
    }

    public long getMaxScore() {
        return maxScore;
    }

    public List<ChatPayload> getStatusHold() {
        return statusHold;
    }

    public List<ChatMessage> getUnDroppableMessages() {
        return unDroppableMessages;
    }

    public void setDroppableMessages(List<ChatMessage> droppableMessages) {
        this.droppableMessages = droppableMessages;
    }

    public void setMaxScore(long maxScore) {
        this.maxScore = maxScore;
    }

    public void setStatusHold(List<ChatPayload> statusHold) {
        this.statusHold = statusHold;
    }

    public void setUnDroppableMessages(List<ChatMessage> unDroppableMessages) {
        this.unDroppableMessages = unDroppableMessages;
    }

}
