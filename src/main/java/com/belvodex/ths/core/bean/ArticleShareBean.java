package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Share report of an article.
 */
public class ArticleShareBean implements Serializable {
    private String articleId;
    private String shareType;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
