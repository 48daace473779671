/*
 * Wraps a single Share object that Gson reads from the JSON key list; Share holds an article type
 * id, a cover, a summary and a title.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

public class ShareData {

    /**
     * Despite the key name, the target is one Share object rather than a collection, so the JSON
     * under list must be an object for Gson to fill it.
     */
    @SerializedName("list")
    private Share bean;

    public Share getBean() {
        return bean;
    }

    public void setBean(Share bean) {
        this.bean = bean;
    }

    public static class Share {
        //栏目id(栏目列表：2资讯 3见点3司 4公式)
        private int articleTypeId;

        /**
         * cover, summary and title are plain strings; nothing here checks them for empty values.
         */
        private String cover;

        private String summary;

        private String title;

        public int getArticleTypeId() {
            return articleTypeId;
        }

        public String getCover() {
            return cover;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setArticleTypeId(int articleTypeId) {
            this.articleTypeId = articleTypeId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
