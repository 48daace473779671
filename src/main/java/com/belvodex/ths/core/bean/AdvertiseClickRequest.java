/*
 * Bundles an ad id and a channel, both set only through the constructor.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Click report of a pop-up ad.
 */
public class AdvertiseClickRequest implements Serializable {
    private int id;
    private String channel;

    public AdvertiseClickRequest(int id, String channel) {
        this.id = id;
        this.channel = channel;
    }

}
