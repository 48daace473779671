/*
 * Carries a token, a channel string and a code, all set by the one constructor into public fields.
 */
package com.belvodex.ths.core.bean;

public class OneKeyLoginRequest {
    public String token;
    public String channel; //ALLOWNETWORK：允许流量 WIFI：不允许流量
    public String code; //campId

    public OneKeyLoginRequest(String token, String channel, String code) {
        this.token = token;
        this.channel = channel;
        this.code = code;
    }
}
