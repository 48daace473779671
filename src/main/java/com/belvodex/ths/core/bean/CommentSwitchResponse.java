/*
 * Holds the server's answer on whether comments are open, as two boolean flags and an int code; it
 * has no logic, and each field reads false or 0 until set.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Whether comments are open.
 */
public class CommentSwitchResponse implements Serializable {
    private boolean commentFlag;
    private boolean commentSwitch;
    /**
     * Primitive, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int flag;

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public boolean isCommentSwitch() {
        return commentSwitch;
    }

    public void setCommentSwitch(boolean commentSwitch) {
        this.commentSwitch = commentSwitch;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
