/*
 * Carries the auth code and the platform as public fields. The constructor sets them once, and
 * they stay mutable afterwards.
 */
package com.belvodex.ths.core.bean;

/**
 * Binds the WeChat account named by an auth code to the signed-in user.
 */
public class WXBindRequest {
    public String code;
    public String platform;

    public WXBindRequest(String code, String platform) {
        this.code = code;
        this.platform = platform;
    }
}
