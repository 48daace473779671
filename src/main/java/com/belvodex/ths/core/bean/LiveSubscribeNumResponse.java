/*
 * Holds how many lives the user booked, both as a number and as display text.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * How many lives the user booked.
 */
public class LiveSubscribeNumResponse implements Serializable {
    private int subscribeNum;
    /**
     * Sent alongside the int, so the text shown is not derived from subscribeNum. The two are set
     * separately, and nothing here keeps them in step.
     */
    private String subscribeNumStr;

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getSubscribeNumStr() {
        return subscribeNumStr;
    }

    public void setSubscribeNumStr(String subscribeNumStr) {
        this.subscribeNumStr = subscribeNumStr;
    }
}
