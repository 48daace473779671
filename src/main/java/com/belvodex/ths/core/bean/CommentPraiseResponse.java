/*
 * Answer bean carrying a list of article comments, a message, a total, and the praise state and
 * count. The comments use CommentResponse.ArticleCommentBean, the same type CommentReplyAllAdapter
 * binds.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to a comment post, like or delete.
 */
public class CommentPraiseResponse implements Serializable {
    private List<CommentResponse.ArticleCommentBean> articleComment;
    private String msg;
    private int total;
    /**
     * Same names as the ArticleCommentBean fields that CommentReplyAllAdapter draws as the heart
     * and the count.
     */
    private boolean praiseFlag;
    private int praiseNum;

    public List<CommentResponse.ArticleCommentBean> getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(List<CommentResponse.ArticleCommentBean> articleComment) {
        this.articleComment = articleComment;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(boolean praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
