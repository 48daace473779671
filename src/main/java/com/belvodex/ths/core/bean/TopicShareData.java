/*
 * Gson-mapped share payload. The object under the JSON key "list" becomes one Share, and its
 * annotations rename the JSON keys shareIcon, shareDescription and shareTitle to cover, summary
 * and title.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

public class TopicShareData {

    /**
     * list : {"shareIcon":"","shareDescription":"fsafasf","shareTitle":""}
     */

    @SerializedName("list")
    private Share bean;

    public Share getBean() {
        return bean;
    }

    public void setBean(Share bean) {
        this.bean = bean;
    }

    /**
     * A plain string holder; any missing key leaves its field null.
     */
    public static class Share {
        /**
         * shareIcon :
         * shareDescription : fsafasf
         * shareTitle :
         */
        @SerializedName("shareIcon")
        private String cover;
        /**
         * The Java field names differ from the JSON keys. Renaming a field is harmless, but
         * changing an annotation value stops that key from being read.
         */
        @SerializedName("shareDescription")
        private String summary;
        @SerializedName("shareTitle")
        private String title;

        public String getCover() {
            return cover;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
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
