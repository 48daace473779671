/*
 * Wraps one ArticleComment holding a comment count kept as a display string and a praise flag;
 * getArticleComment returns null until one is set.
 */
package com.belvodex.ths.core.bean;

public class CommentNumResponse {

    private ArticleComment articleComment;

    public ArticleComment getArticleComment() {
        return articleComment;
    }

    public void setArticleComment(ArticleComment articleComment) {
        this.articleComment = articleComment;
    }

    /**
     * Static nested, so it can be created on its own; praiseFlag reads false and commentNumStr
     * null until set.
     */
    public static class ArticleComment {
        private String commentNumStr;
        private boolean praiseFlag;

        public String getCommentNumStr() {
            return commentNumStr;
        }

        public boolean isPraiseFlag() {
            return praiseFlag;
        }

        public void setCommentNumStr(String commentNumStr) {
            this.commentNumStr = commentNumStr;
        }

        public void setPraiseFlag(boolean praiseFlag) {
            this.praiseFlag = praiseFlag;
        }
    }
}
