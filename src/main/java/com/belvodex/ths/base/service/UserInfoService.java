/*
 * ARouter provider at "/service/user_info" that answers session questions from UserAccountUtils
 * and, for the cookie, from shared preferences.
 */
package com.belvodex.ths.base.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.base.constant.PreferenceKeys;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;

/**
 * The signed-in user as the stored session tells it.
 */
@Route(path = "/service/user_info")
public class UserInfoService implements IUserInfoService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getCookie() {
        // An empty string when no cookie has been stored.
        return SharedPrefsUtils.getString(PreferenceKeys.COOKIE_GET_CODE, "");
    }

    @Override
    public String getToken() {
        return UserAccountUtils.getUserToken();
    }

    @Override
    public String getUserId() {
        return UserAccountUtils.getUserId();
    }

    @Override
    public boolean isLoggedIn() {
        return UserAccountUtils.isLoggedIn();
    }

    /**
     * A WeChat sign-in without a phone number has the status "0".
     */
    @Override
    public boolean isPhoneBound() {
        // TextUtils.equals accepts null, so a null status, like any value other than "0", counts
        // as bound.
        return !TextUtils.equals(UserAccountUtils.getWxLoginStatus(), "0");
    }
}
