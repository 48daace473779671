// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** Number requests end with "200010": no SIM card of the operator can be read. */
public class AuthnHelper {
    private static final String TAG = "AuthnHelper";
    private static AuthnHelper instance;
    private static boolean debugMode;

    private AuthnHelper() {
    }

    /**
     * The context is neither kept nor used.
     */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The timeout is dropped, and since the answer is always posted at once, no request can time
     * out here.
     */
    public void setOverTime(long overTime) {
    }

    /** The auth page never opens, so this listener is never told. */
    public void setPageInListener(LoginPageInListener listener) {
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }

    /** Answers on the main thread, as the SDK does, without opening the auth page. */
    public void loginAuth(String appId, String appKey, final TokenListener listener, final int requestCode) {
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200010");
            result.put("desc", "无法识别sim卡或没有sim卡");
        } catch (JSONException ignored) {
        }
        if (debugMode) {
            Log.d(TAG, "loginAuth appId=" + appId + " -> " + result);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetTokenComplete(requestCode, result);
            }
        });
    }

    /** No auth page is ever open, so there is nothing to close. */
    public void quitAuthActivity() {
    }
}
