/*
 * Two public fields, flag and msg, with no methods; they default to 0 and null.
 */
package com.belvodex.ths.core.bean;

public class LoginResponse {
    public int flag;
    public String msg;
}
