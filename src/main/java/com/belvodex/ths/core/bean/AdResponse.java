/*
 * Carries the pop-up ad list. Each ad is a plain bean with private fields and a getter and setter
 * for each. The whole tree is Serializable, so it can be put into a Bundle or an Intent.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pop-up ads of the home screen.
 */
public class AdResponse implements Serializable {
    private List<AdBean> list;

    public List<AdBean> getList() {
        return list;
    }

    public void setList(List<AdBean> list) {
        this.list = list;
    }

    /** One ad: picture and the page it opens. */
    public static class AdBean implements Serializable {
        /**
         * An int, the same type AdvertiseClickRequest takes when a click on this ad is reported.
         */
        private int id;
        private String title;
        private String cover;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
