/*
 * Carries a list of banner slides. The list is a public field that also has accessors, while each
 * slide's fields are public and only type has a getter.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Slides of a channel banner.
 */
public class AdBannerResponse implements Serializable {
    public List<AdBannerBean> list;

    public List<AdBannerBean> getList() {
        return list;
    }

    public void setList(List<AdBannerBean> list) {
        this.list = list;
    }

    /** One slide: title, picture and the page it opens. */
    public static class AdBannerBean implements Serializable {
        /**
         * Kept as a string, unlike the int id of a pop-up ad.
         */
        public String id;
        public String title;
        public String img;
        public String url;
        public int type;

        public int getType() {
            return type;
        }
    }
}
