/*
 * Holds the like state of an article: a status string, whether the user liked it, and the like
 * count.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Like state of an article.
 */
public class LikeBean implements Serializable {
    private String status;
    /**
     * Absent reads as false, meaning not liked.
     */
    private boolean likeFlag;
    /**
     * An absent count reads as 0.
     */
    private int likeNum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
