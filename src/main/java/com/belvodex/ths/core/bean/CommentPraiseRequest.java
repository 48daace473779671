/*
 * Carries a comment id, its content, a user name and a status for an action on an article comment.
 * Every field has a getter and a setter.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Like, unlike or delete of an article comment.
 */
public class CommentPraiseRequest implements Serializable {
    private String commentId;
    private String content;
    private String userName;
    /**
     * An int that stays 0 until setStatus is called.
     */
    private int status;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
