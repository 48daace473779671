/*
 * Pairs a phone number with a code in two public fields set by the only constructor.
 */
package com.belvodex.ths.core.bean;

public class LoginBindPhoneRequest {
    public String tel;
    public String code;

    public LoginBindPhoneRequest(String tel, String code) {
        this.tel = tel;
        this.code = code;
    }
}
