/*
 * Pairs a message key with a raw JSON body and exposes the body as a map of string values, parsed
 * once on first request.
 */
package com.telnevio.hxlbullet.beans;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ChatPayload {

    private String messageKey;

    private String jsonBody;

    private Map<String, Object> params;

    public String getJsonBody() {
        return jsonBody;
    }

    /**
     * Builds and caches the map on the first call; a later setJsonBody does not rebuild it. A
     * null, empty or unparseable body yields an empty map, never null. Each value is stored as its
     * optString text, so a nested object becomes its JSON string.
     */
    public Map<String, Object> getParams() {
        if (params == null) {
            params = new HashMap<String, Object>();

            if (!TextUtils.isEmpty(jsonBody)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonBody);

                    Iterator<String> keys = jsonObject.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, jsonObject.optString(key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return params;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

}
