/*
 * Holds a boot screen id and a channel string, both set by the constructor and changeable through
 * setters.
 */
package com.belvodex.ths.core.bean;

public class SplashClickRequest {
    private int bootScreenId; //闪屏页ID

    private String channel; //ALLOWNETWORK：允许流量 WIFI：不允许流量

    /**
     * The only constructor, so both values must be supplied up front, even if they are replaced
     * later.
     */
    public SplashClickRequest(int bootScreenId, String channel) {
        this.bootScreenId = bootScreenId;
        this.channel = channel;
    }

    public int getBootScreenId() {
        return bootScreenId;
    }

    public String getChannel() {
        return channel;
    }

    public void setBootScreenId(int bootScreenId) {
        this.bootScreenId = bootScreenId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
