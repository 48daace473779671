/*
 * Carries the outcome of binding the user to the identity system, together with the system number.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Answer to binding the user to the identity system.
 */
public class IdentityUserBindResponse implements Serializable {
    /**
     * Reads as false when absent.
     */
    private boolean result;
    /**
     * Kept as a String, so leading zeros or letters survive exactly as sent.
     */
    private String systemNum;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(String systemNum) {
        this.systemNum = systemNum;
    }
}
