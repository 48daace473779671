/*
 * Keeps the message token in the "_sp_push" preferences and builds the login string. setToken
 * stores an empty string in place of null, so a cleared token and an empty token look alike.
 */
package com.evtanix.push.security;

import android.util.Base64;

import com.evtanix.push.core.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The push server's message token (from the "msg-token" header) and the login string that
 * identifies the user when registering or asking for a token.
 */
public class PushSafeHelper {
    private static final String SP_NAME = "_sp_push";
    private static final String KEY_TOKEN = "_sp_push_msg_token";

    public static String getToken() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        SPUtils.getInstance(SP_NAME).put(KEY_TOKEN, token == null ? "" : token);
    }

    /**
     * {"userid":..,"account":..}, Base64 (no wrap).
     */
    public static String buildLoginParams(String userId, String account) {
        JSONObject login = new JSONObject();
        try {
            // A null user id or account becomes an empty string, so both keys are always present.
            login.put("userid", userId == null ? "" : userId);
            login.put("account", account == null ? "" : account);
        } catch (JSONException e) {
            // both values are plain strings
        }
        // The JSON text is encoded as UTF-8 and then Base64 with NO_WRAP, so the result is a
        // single line. For example, user id "7" and account "a" give the Base64 of the JSON
        // holding userid "7" and account "a".
        return Base64.encodeToString(login.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
