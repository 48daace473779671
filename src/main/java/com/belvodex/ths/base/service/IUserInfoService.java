/*
 * ARouter provider contract for the session's cookie, token and user id, and for its sign-in and
 * phone-binding state.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserInfoService extends IProvider {
    String getCookie();

    String getToken();

    String getUserId();

    boolean isLoggedIn();

    boolean isPhoneBound();
}
