/*
 * Pairs one of the user's comments with its replies. Both use CommentResponse.ArticleCommentBean,
 * so a comment and a reply share one shape.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment of mine with its replies.
 */
public class MineCommentDetailResponse implements Serializable {
    private CommentResponse.ArticleCommentBean articleComment;
    /**
     * Null when no reply list was sent, so check it before iterating.
     */
    private List<CommentResponse.ArticleCommentBean> replyList;

    public CommentResponse.ArticleCommentBean getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(CommentResponse.ArticleCommentBean articleComment) {
        this.articleComment = articleComment;
    }

    public List<CommentResponse.ArticleCommentBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentResponse.ArticleCommentBean> replyList) {
        this.replyList = replyList;
    }
}
