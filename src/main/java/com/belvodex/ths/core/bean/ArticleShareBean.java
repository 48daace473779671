/*
 * Holds the fields of an article share. The full constructor sets all of them except shareType,
 * which only setShareType fills. Only articleId and shareType have accessors.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Share report of an article: the article, the sharer's address and channel, and where the share
 * happened (longitude, latitude and both as "lng,lat").
 */
public class ArticleShareBean implements Serializable {
    private String articleId;
    /**
     * Left null by both constructors until setShareType is called.
     */
    private String shareType;
    private String ip;
    private String channelId;
    private String longitude;
    private String latitude;
    private String location;

    /**
     * Leaves every field null.
     */
    public ArticleShareBean() {
    }

    public ArticleShareBean(String articleId, String ip, String channelId, String longitude, String latitude, String location) {
        this.articleId = articleId;
        this.ip = ip;
        this.channelId = channelId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.location = location;
    }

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
