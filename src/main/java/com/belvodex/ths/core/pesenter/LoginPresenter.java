/*
 * Drives the phone login screen: it validates phone and code input, calls LoginModel, and turns
 * each response into a view call. Successful logins store the phone as user_id and a non-empty
 * token as user_token through SharedPrefsUtils. They then restart push and request a push token
 * for that phone, and showLoading is the view's success signal on those paths. resetPassword
 * chooses between two binding calls based on the stored WeChat login status, while register always
 * takes the WeChat binding path. A null response shows a fixed failure text; other unsuccessful
 * responses show the server's msg.
 */
package com.belvodex.ths.core.pesenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evtanix.ums.polaris.UmsEventReporter;
import com.evtanix.ums.polaris.base.LoginType;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.bean.WxLoginBean;
import com.belvodex.ths.core.contract.LoginContract;
import com.belvodex.ths.push.PushUtils;

import event.BaseEvent2;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View2> implements LoginContract.Presenter {
    /**
     * Validation messages are shown before any request is made, and the method returns without
     * calling the model.
     */
    private static final String PHONE_ERROR_MSG = "请输入正确的手机号";
    private static final String CODE_ERROR_MSG = "请输入6位的短信验证码";


    /**
     * A single model instance per presenter; every request in this class goes through it.
     */
    com.belvodex.ths.core.model.LoginModel loginModel = new com.belvodex.ths.core.model.LoginModel();

    /**
     * user_id is written unconditionally, even when the response has no token. user_token is only
     * overwritten by a non-null, non-empty token, so a previously stored token stays when the new
     * one is missing.
     */
    private void saveUserInfo(String phone, BaseModel<UserInfo> loginResponse) {
        SharedPrefsUtils.putString("user_id", phone);

        if (loginResponse != null && loginResponse.data != null && loginResponse.data.token != null && loginResponse.data.token.length() > 0) {
            SharedPrefsUtils.putString("user_token", loginResponse.data.token);
        }
    }

    /**
     * Applies the same storage rule as saveUserInfo to the WeChat login response type.
     */
    private void saveWxUserInfo(String phone, BaseModel<WxLoginBean> loginResponse) {
        SharedPrefsUtils.putString("user_id", phone);

        if (loginResponse != null && loginResponse.data != null
                && loginResponse.data.getToken() != null
                && loginResponse.data.getToken().length() > 0) {
            SharedPrefsUtils.putString("user_token", loginResponse.data.getToken());
        }
    }

    /**
     * Only the phone number is checked locally; graphCode is sent as given. A code of 0 only tells
     * the view through getCodeSuccess, and nothing is stored.
     */
    @Override
    public void loginWithCode(String phoneNumber, String graphCode) {
        //检测手机号
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            mView.showError(PHONE_ERROR_MSG);
            return;
        }

        loginModel.loginWithGraphCode(phoneNumber,graphCode)
                .subscribe(new BaseObserver<BaseModel<Object>>() {
                    @Override
                    protected void dealOnNext(BaseModel<Object> loginResponse) {

                        // Logs the raw response at error level, using an empty string for a null
                        // response.
                        LogUtils.printError("获取验证码", loginResponse == null ? "" : loginResponse.toString());
                        if (loginResponse == null) {
                            mView.showError("获取验证码失败");
                        } else if (loginResponse.code == 0) {
                            mView.getCodeSuccess();
                        } else {
                            mView.showError(loginResponse.msg);
                        }

                    }

                });
    }

    @Override
    public void requestCaptcha() {
        // Passes the captcha Bitmap to the view unchanged. Errors fall to BaseObserver's default
        // handling because dealOnError is not overridden.
        loginModel.getGraphCode()
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    protected void dealOnNext(Bitmap bitmap) {
                        mView.showCaptcha(bitmap);
                    }
                });
    }

    /**
     * The phone is checked first, then the code; the first failing check shows its message and
     * returns without a request.
     */
    @Override
    public void loginWithPassword(String phoneNumber, String code) {
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            mView.showError(PHONE_ERROR_MSG);
            return;
        }
        if (!CommonUtils.isValidCheckCode(code)) {
            mView.showError(CODE_ERROR_MSG);
            return;
        }


        loginModel.loginByCode(phoneNumber, code)
                .subscribe(new BaseObserver<BaseModel<UserInfo>>() {
                    @Override
                    protected void dealOnNext(BaseModel<UserInfo> loginResponse) {
                        LogUtils.printError("验证码登录", loginResponse == null ? "" : loginResponse.toString());

                        if (loginResponse == null) {
                            mView.showError("登录失败");
                        } else if (loginResponse.code == 0) {
                            //通过umsevent上报账户绑定情况
                            UmsEventReporter.trackAccountBind(LoginType.PHONE,phoneNumber);
                            // The account bind is reported before the phone_login event is sent,
                            // and both happen before the credentials are saved.
                            BaseEvent2 baseEvent2 = new  BaseEvent2();
                            baseEvent2.eventName = "phone_login";
                            UmsEventReporter.sendEvent(baseEvent2);
                            // Credentials are saved first, then push is restarted and a push token
                            // is requested, keyed on the phone number.
                            saveUserInfo(phoneNumber, loginResponse);
                            //登录成功,重启推送,再次注册
                            PushUtils.restartPush();
                            PushUtils.requestPushToken(YSApplication.getContext(), phoneNumber);

                            // showLoading is the only view call on success; the view treats it as
                            // the signal to continue.
                            mView.showLoading();

                        } else {
                            mView.showError(loginResponse.msg);
                        }

                    }
                });
    }

    @Override
    public void resetPassword(String phoneNumber, String code) {
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            mView.showError(PHONE_ERROR_MSG);
            return;
        }
        if (!CommonUtils.isValidCheckCode(code)) {
            mView.showError(CODE_ERROR_MSG);
            return;
        }

        // A stored WeChat login status of "-1" selects bindPhone, judged by success(), which only
        // updates the view. Any other status selects wxBindPhone, judged by code == 0, which also
        // stores credentials, login state and push registration.
        if (TextUtils.equals(UserAccountUtils.getWxLoginStatus(), "-1")) {

            loginModel.bindPhone(phoneNumber, code)
                    .subscribe(new BaseObserver<BaseModel<Object>>() {
                        @Override
                        protected void dealOnNext(BaseModel<Object> loginResponse) {
                            LogUtils.printError("微信登录", loginResponse == null ? "" : loginResponse.toString());

                            if (loginResponse == null) {
                                mView.showError("登录失败");
                            } else if (loginResponse.success()) {
                                mView.showLoading();
                            } else {
                                mView.showError(loginResponse.msg);
                            }

                        }
                    });
        } else {
            loginModel.wxBindPhone(phoneNumber, code)
                    .subscribe(new BaseObserver<BaseModel<WxLoginBean>>() {
                        @Override
                        protected void dealOnNext(BaseModel<WxLoginBean> loginResponse) {
                            LogUtils.printError("微信登录", loginResponse == null ? "" : loginResponse.toString());

                            if (loginResponse == null) {
                                mView.showError("登录失败");
                            } else if (loginResponse.code == 0) {
                                // The login state is set to 0 before the credentials are written.
                                YSApplication.getInstance().setLoginState(0);
                                saveWxUserInfo(phoneNumber, loginResponse);
                                //登录成功,重启推送,再次注册
                                PushUtils.restartPush();
                                PushUtils.requestPushToken(YSApplication.getContext(), phoneNumber);
                                // sp_wx_login becomes "1" only when the response carries a
                                // non-empty phone, and "0" otherwise. For example, null data or a
                                // phone of "" both give "0".
                                SharedPrefsUtils.putString("sp_wx_login", loginResponse.data != null && loginResponse.data.getPhone() != null && !TextUtils.isEmpty(loginResponse.data.getPhone()) ? "1" : "0");
                                mView.showLoading();
                            } else {
                                mView.showError(loginResponse.msg);
                            }

                        }
                    });
        }
    }


    /**
     * Uses the same input checks as resetPassword but always calls wxBindPhone, whatever the
     * stored WeChat status. Its success path matches the wxBindPhone branch of resetPassword.
     */
    @Override
    public void register(String phoneNumber, String code) {
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            mView.showError(PHONE_ERROR_MSG);
            return;
        }
        if (!CommonUtils.isValidCheckCode(code)) {
            mView.showError(CODE_ERROR_MSG);
            return;
        }
        loginModel.wxBindPhone(phoneNumber, code)
                .subscribe(new BaseObserver<BaseModel<WxLoginBean>>() {
                    @Override
                    protected void dealOnNext(BaseModel<WxLoginBean> loginResponse) {
                        LogUtils.printError("微信登录", loginResponse == null ? "" : loginResponse.toString());

                        if (loginResponse == null) {
                            mView.showError("登录失败");
                        } else if (loginResponse.code == 0) {
                            YSApplication.getInstance().setLoginState(0);
                            saveWxUserInfo(phoneNumber, loginResponse);

                            //登录成功,重启推送,再次注册
                            PushUtils.restartPush();
                            PushUtils.requestPushToken(YSApplication.getContext(), phoneNumber);
                            SharedPrefsUtils.putString("sp_wx_login", loginResponse.data != null && loginResponse.data.getPhone() != null && !TextUtils.isEmpty(loginResponse.data.getPhone()) ? "1" : "0");
                            mView.showLoading();
                        } else {
                            mView.showError(loginResponse.msg);
                        }

                    }
                });
    }
}
