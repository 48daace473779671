/*
 * Describes a posted comment or reply: its ids, its text, its creation time and the users it is
 * from and to. Every id is a String except replyId, which is an int. comment, reply, fromUserInfo
 * and toUserInfo have getters only, so they are set only through deserialization, while the other
 * fields also have setters.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A posted comment or reply. replyId is the reply answered, 0 for a reply to the comment itself.
 */
public class ReplyRequest implements Serializable {
    private String id;
    private String commentId;
    /**
     * A primitive int, so an absent replyId reads as 0, which is the reply-to-the-comment case.
     */
    private int replyId;
    private String content;
    private String contentId;
    private String createdAt;
    /**
     * comment and reply are held apart from content as separate texts.
     */
    private String comment;
    private String reply;
    /**
     * Both user fields reuse CircleReplyListBean.UserInfo, and either is null when absent.
     */
    private CircleReplyListBean.UserInfo fromUserInfo;
    private CircleReplyListBean.UserInfo toUserInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getComment() {
        return comment;
    }

    public String getReply() {
        return reply;
    }

    public CircleReplyListBean.UserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public CircleReplyListBean.UserInfo getToUserInfo() {
        return toUserInfo;
    }
}
