/*
 * Carries tel and the SMS code as public fields, both set by the single constructor without any
 * checks.
 */
package com.belvodex.ths.core.bean;

/**
 * Binds a phone number, checked by its SMS code, to the account signed in with WeChat.
 */
public class WxBindPhoneRequest {
    public String tel;
    public String code;

    public WxBindPhoneRequest(String tel, String code) {
        this.tel = tel;
        this.code = code;
    }
}
