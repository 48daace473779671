/*
 * Carries the single boolean outcome of saving the chosen identity.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Answer to saving the chosen identity.
 */
public class IdentityChooseResponse implements Serializable {
    /**
     * Primitive, so an absent result reads as false, the same as a failure.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
