/*
 * Holds a share title, subtitle and link, with getters only.
 */
package com.belvodex.ths.core.bean;

/**
 * The "data" object a web page sends with showShareDialog: the share title, subtitle and link.
 */
public class ShareInfo {

    /**
     * No field has a setter, so all of them are filled only by deserialization.
     */
    private String title;

    private String subTitle;

    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
