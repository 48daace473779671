/*
 * Registers this device's push token with the push back end and keeps the push user id in shared
 * preferences. register takes the account and user id from the library's info handler and falls
 * back to the stored id. It builds form parameters and posts them asynchronously through the
 * library's HTTP factory, using the app's OkHttp client. When a response body arrives, the
 * msg-token header goes to PushSafeHelper if r is "1", and the user id is saved for later calls.
 * getPushUserId and savePushUserId serialize on both the class monitor and a shared lock.
 */
package com.belvodex.ths.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.evtanix.lib.http.HttpRequestManagerFactory;
import com.evtanix.lib.http.model.HttpResponse;
import com.evtanix.lib.http.request.PostRequest;
import com.evtanix.push.core.RuntimeManager;
import com.evtanix.push.core.server.BasicPostServer;
import com.evtanix.push.security.PushSafeHelper;
import com.belvodex.ths.R;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import callback.HttpCallback;

public final class PushRegisterServer extends BasicPostServer {

    private final static PushRegisterServer instance = new PushRegisterServer();

    /**
     * Guards the read-then-clear and write of push_user_id across getPushUserId and
     * savePushUserId.
     */
    private static Object lock = new Object();

    public static PushRegisterServer getInstance() {
        return instance;
    }

    /**
     * With clean true, the stored id is returned and then blanked, so it serves one non-"1" status
     * request only. An already empty value is left untouched.
     */
    public synchronized static String getPushUserId(boolean clean) {
        synchronized (lock) {
            String userId = SharedPrefsUtils.getString("push_user_id", "");
            if (!TextUtils.isEmpty(userId) && clean) {
                SharedPrefsUtils.putString("push_user_id", "");
            }
            return userId;
        }
    }

    /**
     * Null or empty ids are ignored, so a stored id is never overwritten with a blank one.
     */
    public synchronized static void savePushUserId(String userId) {
        synchronized (lock) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            SharedPrefsUtils.putString("push_user_id", userId);
        }
    }

    @Override
    @MainThread
    public void register(final Context context, String deviceToken, String deviceType, String status) {
        LogUtils.printError("PushUtils", "deviceToken=" + deviceToken);
        String account = null;
        // Errors fetching the account are swallowed. An empty account is only logged, and
        // registration continues with it.
        try {
            account = RuntimeManager.getInstance().getPushInfoHandler().providerAccount();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(account)) {
            LogUtils.printInfo("PushUtils", "account is null");
        }
        String userid = null;
        // With status "1" and an empty provider id, the stored id is used and kept. Any other
        // status, for example "0", takes the stored id and clears it.
        if ("1".equals(status)) {
            try {
                userid = RuntimeManager.getInstance().getPushInfoHandler().providerUserId();
                if (TextUtils.isEmpty(userid)) {
                    userid = getPushUserId(false);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                userid = getPushUserId(false);
            }
        } else {
            userid = getPushUserId(true);
        }
        // Without a user id no request is sent; after a clean read, the cleared value stays
        // cleared.
        if (TextUtils.isEmpty(userid)) {
            LogUtils.printInfo("PushUtils", "Userid is null");
            return;
        }
        try {
            // The base address comes from a string resource. If it is empty, nothing is posted;
            // otherwise the register path from another resource is appended.
            String postServer = context.getResources().getString(R.string.base_ip_push);
            if (TextUtils.isEmpty(postServer)) {
                LogUtils.printInfo("PushUtils", "postServer is empty! please set Config.setPostServerIP");
                return;
            }

            postServer = postServer + context.getResources().getString(R.string.push_url_register_sdk_v3);

            Map<String, String> params = new HashMap<>();
            params.put("loginStr", PushSafeHelper.buildLoginParams(userid, account));
            params.put("status", status);
            params.put("appVer", CommonUtils.getVersionName());
            params.put("phoneType", deviceType);
            params.put("pushCode", deviceToken);
            params.put("passThrough", context.getResources().getString(R.string.push_passthrough_type));
            params.put("appCode", context.getResources().getString(R.string.push_sdk_appcode));
            params.put("imei", HardwareConfigManager.getInstance().getImei(true));

            // 使用应用的 OkHttp 客户端发送请求
            HttpRequestManagerFactory.getInstance().setHttpClient(RetrofitClient.getHttpClient());

            // Copied into a final local so the anonymous callback can save it after the response
            // arrives.
            final String pushUserId = userid;
            ((PostRequest) HttpRequestManagerFactory.post(postServer).params(params)).execute(new HttpCallback<String>() {
                @Override
                public void onResponse(HttpResponse<String> response) {
                    LogUtils.printError("PushUtils", "注册返回");
                    if (response.isSuccessful()) {
                        String jsonStr = response.body();
                        LogUtils.printError("PushUtils", "注册成功 jsonStr= " + jsonStr);
                        // The user id is saved whenever a non-empty body arrives, even when r is
                        // not "1" or the JSON fails to parse. A non-successful response or an
                        // empty body saves nothing.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            try {
                                JSONObject json = new JSONObject(jsonStr);
                                String r = json.optString("r");
                                if ("1".equals(r)) {
                                    Headers headers = response.headers();
                                    if (headers != null) {
                                        // If the header is absent, get returns null and that null
                                        // is what reaches setToken.
                                        String msgToken = headers.get("msg-token");
                                        PushSafeHelper.setToken(msgToken);
                                    }
                                } else {
                                    LogUtils.printError("PushUtils", "register failed:" + json.optString("msg"));
                                }
                            } catch (JSONException jsonException) {
                                LogUtils.printStackTrace(jsonException);
                            }
                            savePushUserId(pushUserId);
                            LogUtils.printInfo("PushUtils", "httpResponse: " + response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    @Override
    @MainThread
    public void received(Context context, String msgid) {

    }

}
