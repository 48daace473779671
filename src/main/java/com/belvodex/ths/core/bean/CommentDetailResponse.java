/*
 * Flat bean for one post comment. It holds the comment, its counts, its author and whether the
 * comment is the user's own, with a getter and setter for each. Unlike
 * CircleCommentDetailResponse, which splits comment and author into nested beans, it keeps
 * everything at one level and types replyCount and authType as int.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A post comment.
 */
public class CommentDetailResponse implements Serializable {
    private String id;
    private String comment;
    private int commentType;
    /**
     * Read through getLike, as myComment is through getMyComment, not through is-prefixed getters.
     */
    private boolean like;
    private int likeCount;
    private int replyCount;
    private String userId;
    private String userName;
    private String photo;
    private int authType;
    /**
     * The creation time is kept as a string; CircleCommentDetailResponse keeps its own in
     * createString.
     */
    private String createdAt;
    private boolean myComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean getMyComment() {
        return myComment;
    }

    public void setMyComment(boolean myComment) {
        this.myComment = myComment;
    }
}
