/*
 * Carries one systemNum string, which is null until setSystemNum is called.
 */
package com.belvodex.ths.core.bean;

public class IdentityUserBindRequest {
    private String systemNum;

    public String getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(String systemNum) {
        this.systemNum = systemNum;
    }
}
