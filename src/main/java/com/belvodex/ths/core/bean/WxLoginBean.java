/*
 * Works as a read-only holder: no field has a setter, only userId, token and phone have getters,
 * and toString prints userId, phone and unionid but leaves out the token.
 */
package com.belvodex.ths.core.bean;

/**
 * WeChat sign-in result: the session token, and the phone (RSA-encrypted, empty until one is
 * bound).
 */
public class WxLoginBean {
    private String userId;
    private String token;
    private String phone;
    private String unionid;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }


    @Override
    public String toString() {
        return "WxLoginBean{userId='" + userId + "', phone='" + phone + "', unionid='" + unionid + "'}";
    }
}
