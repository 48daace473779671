/*
 * Contract for login. The presenter logs in by code or by password, registers, resets a password
 * and requests a captcha. The view receives errors, loading state, code success, login success and
 * a captcha Bitmap.
 */
package com.belvodex.ths.core.contract;

import android.graphics.Bitmap;

import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.ViewAttacher;

public class LoginContract {
    public interface Presenter extends ViewAttacher {
        void loginWithCode(String phone, String code);

        void loginWithPassword(String phone, String password);

        void register(String phone, String Password);

        void resetPassword(String phone, String password);

        void requestCaptcha();
    }

    public interface View2 extends BaseView {
        void showError(String error);

        void getCodeSuccess();

        void showLoading();

        void onLoginSuccess();

        void showCaptcha(Bitmap bitmap);
    }

}
