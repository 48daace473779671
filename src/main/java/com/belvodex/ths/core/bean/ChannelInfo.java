/*
 * Pairs a channel id with its name. Both are strings, set by the constructor and changeable
 * through setters.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * The channel a list belongs to.
 */
public class ChannelInfo implements Serializable {
    private String channelId;
    private String channelName;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public ChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
