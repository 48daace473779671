/*
 * Logs in through LiveRoomApi.unLimitLogin and maps its three outcomes to Callback2 results. On
 * business success it reads the x-auth-token header and stores it on the global HttpConfig so
 * later requests carry it. Only after that does it hand the LoginResult to the caller. Failures
 * report code -10000 (empty token or null failure result), -10001 (network), -10002 (unexpected
 * data) or the server's own code. A null callback silently drops every outcome.
 */
package loginimpl;

import android.text.TextUtils;

import callback.ResultCallback;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;
import com.telnevio.liveaddons.http.HttpConfig;
import com.telnevio.liveaddons.http.HttpManager;

import app.liveroom.LiveRoomApi;
import login.LoginService;
import app.login.LoginResult;
import response.ResponseResult;

public class LoginServiceImpl implements LoginService {

    /**
     * Static wrapper that forwards to setTokenHeader on the given instance.
     */
    public static void saveToken(LoginServiceImpl impl, String token) {
        impl.setTokenHeader(token);
    }

    @Override
    public void login(LoginService.LoginParams params, Callback2<LoginResult> callback) {
        Logger.info("UnlimitedLoginImpl", "login params=" + params);
        LiveRoomApi.unLimitLogin(params, new ResultCallback() {
            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult result) {
                String token = headers.get("x-auth-token");
                // A null or empty token fails the login even though the business call succeeded,
                // and nothing is stored.
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onFailed(new ErrorInfo(-10000, "response token is null"));
                    }
                } else {
                    // The token is stored before the data check, so it stays in the global headers
                    // even when the login then fails with -10002.
                    saveToken(LoginServiceImpl.this, token);
                    // A null result, null data or data of any other type goes to the -10002
                    // branch, because instanceof is false for null.
                    Object data = result == null ? null : result.getData();
                    if (data instanceof LoginResult) {
                        LoginResult loginResult = (LoginResult) data;
                        if (callback != null) {
                            callback.onSuccess(loginResult);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(new ErrorInfo(-10002, "parse response error"));
                        }
                    }
                }
            }

            @Override
            public void onBusinessFailed(ResponseResult result) {
                // These defaults (-10000 and a null message) apply only when result is null;
                // otherwise the server's code and message pass through unchanged.
                int errorCode = -10000;
                String errorMsg = null;
                if (result != null) {
                    errorCode = result.getCode();
                    errorMsg = result.getMessage();
                }
                if (callback != null) {
                    callback.onFailed(new ErrorInfo(errorCode, errorMsg));
                }
            }

            @Override
            public void onNetworkFailed(String errorMessage) {
                if (callback != null) {
                    // The underlying errorMessage is discarded; callers see only -10001 and a
                    // fixed text.
                    callback.onFailed(new ErrorInfo(-10001, "network error"));
                }
            }
        });
    }

    /**
     * 设置全局http请求的header
     *
     * @param token token
     */
    public final void setTokenHeader(String token) {
        Logger.info("UnlimitedLoginImpl", "setTokenToGlobalRequestHeader");
        HttpConfig config = HttpManager.getConfig();
        // If HttpManager has no config, the token is not stored, and neither this method nor login
        // reports it.
        if (config != null) {
            config.setHeader("x-auth-token", token);
        }
    }
}
