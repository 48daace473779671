/*
 * Carries an article id, a comment id and the text of a comment.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A new article comment or reply.
 */
public class CommentContentRequest implements Serializable {
    @SerializedName("articleId")
    private String articleID;
    @SerializedName("commentId")
    private String commentID;
    @SerializedName("content")
    private String commentContent;

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
