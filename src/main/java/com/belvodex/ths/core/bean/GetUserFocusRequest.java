/*
 * Carries the phone number given at construction in a public, mutable field.
 */
package com.belvodex.ths.core.bean;

public class GetUserFocusRequest {
    public String phone;

    public GetUserFocusRequest(String phone) {
        this.phone = phone;
    }
}
