/*
 * Carries a reply to a post comment as plain fields, filled either through one of two constructors
 * or through setters, and is Serializable so it can be passed whole between components. The
 * five-argument constructor delegates to the six-argument one, so both paths set every field in
 * one place.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A reply to a comment of a post; type "0" for a reply to an article comment.
 */
public class CommentSocialReplyBean implements Serializable {

    public CommentSocialReplyBean() {
    }

    /**
     * Sets all six fields as given; none of them is checked, so any may be null.
     */
    public CommentSocialReplyBean(String content, String contentId, String commentId, String toUserId, String type, String replyId) {
        this.content = content;
        this.contentId = contentId;
        this.commentId = commentId;
        this.toUserId = toUserId;
        this.type = type;
        this.replyId = replyId;
    }

    public CommentSocialReplyBean(String content, String contentId, String commentId, String toUserId, String replyId) {
        // Delegates with type left null, so a reply built this way carries no type at all rather
        // than "0"; a caller needing the article-comment case must use the six-argument form or
        // call setType.
        this(content, contentId, commentId, toUserId, null, replyId);
    }
    private String content;
    private String contentId;
    private String commentId;
    private String toUserId;
    /**
     * Kept as a String, so the type is compared as text, such as "0", not as a number.
     */
    private String type;
    private String replyId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
