/*
 * Carries the server time in two forms: time as a Long, which may be null, and sysTime as text;
 * nothing here checks that the two agree.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Server time in milliseconds.
 */
public class SysTimeBean implements Serializable {
    private Long time;
    private String sysTime;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
