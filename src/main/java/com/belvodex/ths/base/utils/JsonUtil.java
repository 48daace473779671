/*
 * Parses a JSON object string with org.json and flattens its top level into a String map.
 */
package com.belvodex.ths.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON helpers for messages that web pages send over the bridge.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** The top-level keys of a JSON object with their values as text. */
    public static Map<String, String> toStringMap(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object.
        JSONObject object = new JSONObject(json);
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and booleans into text and nested objects or arrays into
            // their JSON text.
            map.put(key, object.optString(key));
        }
        return map;
    }
}
