/*
 * Holds a phone, a code and an optional unionid for a login call.
 */
package com.belvodex.ths.core.bean;

public class LoginRequest {
    public String phone;
    //微信登录需要
    public String unionid;
    public String code;

    /**
     * Leaves unionid null; use the three-argument form when it is needed.
     */
    public LoginRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public LoginRequest(String phone, String code, String unionid) {
        this.phone = phone;
        this.code = code;
        this.unionid = unionid;
    }
}
