/*
 * Holds the click count returned for a boot-screen or ad click.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Answer to a boot-screen or ad click.
 */
public class SplashClickResponse implements Serializable {
    /**
     * Reads as 0 when absent.
     */
    private int clickNum;

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }
}
