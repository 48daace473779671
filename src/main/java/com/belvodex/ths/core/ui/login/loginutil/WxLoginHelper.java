/*
 * Runs a Wx authorization through the social SDK's SocialRequest and turns the returned auth code
 * into an app login. loginWithWx drives the whole flow with callbacks: the SDK's onSucceed reads
 * the code and hands it to loginWithCode, which calls LoginModel.wxLogin, stores the user id and
 * token in shared preferences, restarts push and reports through LoginCallback.
 * createAuthObservable wraps only the authorization step as an RxJava Observable, so a caller can
 * chain its own work on the emitted code. SDK failures are toasted through showMessage before they
 * are reported.
 */
package com.belvodex.ths.core.ui.login.loginutil;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtanix.social.core.ShareBuilder;
import com.evtanix.social.core.ShareCallback;
import com.evtanix.social.core.SocialRequest;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.core.bean.WxLoginBean;
import com.belvodex.ths.core.model.LoginModel;
import com.belvodex.ths.push.PushUtils;

import app.crypto.RsaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import toast.ToastUtil;

/**
 * 微信登录方式
 */
public final class WxLoginHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * reference to a helper whose construction has not finished.
     */
    private static volatile WxLoginHelper instance;

    private static final String TAG = "wx_login";

    private WxLoginHelper() {

    }

    /**
     * Lazily creates the single helper; the outer null check skips the lock once it exists, and
     * the inner check inside the lock stops two threads that both saw null from creating two
     * helpers.
     */
    public static WxLoginHelper getInstance() {
        if (instance == null) {
            synchronized (WxLoginHelper.class) {
                if (instance == null) {
                    instance = new WxLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Emits the auth code once and completes only when the code is non-empty. A failure shows a
     * toast and signals the error to the emitter.
     */
    private void requestWxAuth(final ObservableEmitter<String> emitter) throws Exception {
        SocialRequest builder = new SocialRequest();
        // The scope and state sent with the authorization request; loginWithWx sends the same two
        // values.
        builder.setScope("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact");
        builder.setState("hexin_weixin_auth");

        builder.send(new Function1<ShareBuilder, Unit>() {
            @Override
            public Unit invoke(ShareBuilder shareBuilder) {
                shareBuilder.setAction("wx_send_auth");
                shareBuilder.setCallback(new ShareCallback<Bundle>() {
                    @Override
                    public void onSucceed(Bundle result) {
                        super.onSucceed(result);
                        StringBuilder info = new StringBuilder();
                        Object[] keys = result.keySet().toArray();
                        if (keys.length > 0) {
                            // Builds one log line per key; the code key is written as XXX, so a
                            // result holding code and state logs "code = XXX" followed by the
                            // state value.
                            for (Object temp : keys) {
                                info.append(temp).append(" = ");
                                // 授权码不写入日志
                                if (temp instanceof String && !"code".equals(temp)) {
                                    info.append(result.getString((String) temp)).append("\n");
                                } else {
                                    info.append("XXX").append("\n");
                                }
                            }
                        }
                        LogUtils.printInfo(TAG, "onSucceed result = " + info);

                        String code = result.getString("code");
                        if (!TextUtils.isEmpty(code)) {
                            // onNext comes before onComplete, so the subscriber receives the code
                            // as the single item and then the stream ends.
                            emitter.onNext(code);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, @NotNull String message) {
                        super.onFailed(statusCode, message);
                        LogUtils.printInfo(TAG, "onFailed result = " + message);
                        showMessage(message);
                        // The SDK message becomes the exception message, so a downstream error
                        // handler can read the same text that was toasted.
                        emitter.onError(new Exception(message));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtils.printInfo(TAG, "onCompleted");
                    }

                    @Override
                    public void onStarted() {
                        super.onStarted();
                        LogUtils.printInfo(TAG, "onStarted");
                    }
                });
                return null;
            }
        });
    }

    final void showMessage(String message) {
        // Null or empty messages show nothing; the toast uses the application context, so no
        // Activity reference is needed.
        if (TextUtils.isEmpty(message)) return;
        ToastUtil.showToast(YSApplication.getApplication(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Only a successful response reports RESULT_SUCCESS. A null response shows a toast, and it and
     * a non-success response report RESULT_FAILURE.
     */
    final void loginWithCode(final String code, final LoginCallback callback) {
        LoginModel model = new LoginModel();
        // The outcome arrives in BaseObserver's dealOnNext, and the callback is invoked from
        // there, so callers learn the result only after the network response.
        model.wxLogin(code).subscribe(new BaseObserver<BaseModel<WxLoginBean>>() {
            @Override
            protected void dealOnNext(BaseModel<WxLoginBean> wxLoginResponse) {
                LogUtils.printError("微信登录", wxLoginResponse == null ? "" : wxLoginResponse.toString());
                if (wxLoginResponse == null) {
                    showMessage("登录失败");
                    callback.onLoginResult(LoginCallback.RESULT_FAILURE, null);
                    return;
                }
                if (wxLoginResponse.success()) {
                    // Id and token are stored before the phone and token checks below, so a
                    // response without a phone still leaves them in preferences.
                    SharedPrefsUtils.putString("user_id", wxLoginResponse.data.getUserId());
                    SharedPrefsUtils.putString("user_token", wxLoginResponse.data.getToken());

                    // hasPhone needs a non-null, non-empty phone; hasToken also rejects the
                    // literal string "null". Only when both hold does saveLoginData run, replacing
                    // user_id with the decrypted phone.
                    boolean hasPhone = wxLoginResponse.data != null && wxLoginResponse.data.getPhone() != null && !TextUtils.isEmpty(wxLoginResponse.data.getPhone());
                    boolean hasToken = !TextUtils.isEmpty(wxLoginResponse.data.getToken()) && !"null".equals(wxLoginResponse.data.getToken());
                    if (hasPhone && hasToken) {
                        saveLoginData(wxLoginResponse);
                    }
                    //重启推送
                    PushUtils.restartPush();
                    //重新获取push token更新到服务器
                    PushUtils.requestPushToken(YSApplication.getApplication(), UserAccountUtils.getUserId());

                    // Stores "1" when the response carried a phone and "0" otherwise, using the
                    // same test as hasPhone.
                    SharedPrefsUtils.putString("sp_wx_login", (wxLoginResponse.data != null && wxLoginResponse.data.getPhone() != null && !TextUtils.isEmpty(wxLoginResponse.data.getPhone())) ? "1" : "0");
                    callback.onLoginResult(LoginCallback.RESULT_SUCCESS, null);
                } else {
                    // A non-success response passes the server's msg to the caller and shows no
                    // toast, unlike the null-response case above.
                    callback.onLoginResult(LoginCallback.RESULT_FAILURE, wxLoginResponse.msg);
                }
            }
        });
    }

    /**
     * Replaces user_id with the phone decrypted by RsaUtils using the login public key, then
     * rewrites user_token; each step runs only when its field is non-empty, so a missing phone
     * leaves the earlier user_id in place.
     */
    private void saveLoginData(BaseModel<WxLoginBean> loginResponse) {
        if (loginResponse != null && loginResponse.data != null && loginResponse.data.getPhone() != null && loginResponse.data.getPhone().length() > 0) {
            String phone = RsaUtils.decrypt(loginResponse.data.getPhone(), "login_phone.key", UserAccountUtils.getLoginPublicKey());
            // Only a fixed text is logged here, not the decrypted phone.
            LogUtils.printError("updateLocalData_一键登录手机号解密", "phone decrypted");
            SharedPrefsUtils.putString("user_id", phone);
        }

        if (loginResponse != null && loginResponse.data != null && loginResponse.data.getToken() != null && loginResponse.data.getToken().length() > 0) {
            SharedPrefsUtils.putString("user_token", loginResponse.data.getToken());
        }

    }

    /**
     * Observable.create is cold: every subscription calls requestWxAuth again and so sends its own
     * authorization request, and each emits at most one code.
     */
    public Observable<String> createAuthObservable() {
        return Observable.create(emitter -> requestWxAuth(emitter));
    }

    /**
     * Sends the same request as requestWxAuth, but the success path goes straight on to
     * loginWithCode, and failures reach the callback with the SDK message instead of an emitter
     * error.
     */
    public void loginWithWx(LoginCallback onWXLoginCallback) {
        SocialRequest builder = new SocialRequest();
        builder.setScope("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact");
        builder.setState("hexin_weixin_auth");

        builder.send(new Function1<ShareBuilder, Unit>() {
            @Override
            public Unit invoke(ShareBuilder shareBuilder) {
                shareBuilder.setAction("wx_send_auth");
                shareBuilder.setCallback(new ShareCallback<Bundle>() {
                    @Override
                    public void onSucceed(Bundle result) {
                        super.onSucceed(result);
                        StringBuilder info = new StringBuilder();
                        Object[] keys = result.keySet().toArray();
                        if (keys.length > 0) {
                            for (Object temp : keys) {
                                info.append(temp).append(" = ");
                                // 授权码不写入日志
                                if (temp instanceof String && !"code".equals(temp)) {
                                    info.append(result.getString((String) temp)).append("\n");
                                } else {
                                    info.append("XXX").append("\n");
                                }
                            }
                        }
                        LogUtils.printInfo(TAG, "onSucceed result = " + info);

                        String code = result.getString("code");
                        // The final RESULT_SUCCESS or RESULT_FAILURE for this flow comes from the
                        // login request that loginWithCode makes with this code.
                        loginWithCode(code, onWXLoginCallback);
                    }

                    @Override
                    public void onFailed(int statusCode, @NotNull String message) {
                        super.onFailed(statusCode, message);
                        LogUtils.printInfo(TAG, "onFailed result = " + message);
                        showMessage(message);
                        // Reports RESULT_FAILURE with the SDK message after toasting it; no path
                        // in this helper reports RESULT_CANCEL.
                        onWXLoginCallback.onLoginResult(LoginCallback.RESULT_FAILURE, message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtils.printInfo(TAG, "onCompleted");
                    }

                    @Override
                    public void onStarted() {
                        super.onStarted();
                        LogUtils.printInfo(TAG, "onStarted");
                    }
                });
                return null;
            }
        });
    }

}
