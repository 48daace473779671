/*
 * Holds the 智讯 list as ListBean items, each a flat set of seven strings: title, author, tag, time,
 * img, stock and url. Nothing is parsed here: time stays text and the other fields are stored as
 * given, so formatting and link handling fall to whoever reads the items.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The 智讯 list.
 */
public class ZiXunResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One 智讯 item. */
    public static class ListBean implements Serializable {
        private String title;
        private String author;
        private String tag;
        /**
         * Kept as a string exactly as received; no date parsing or time zone is applied here.
         */
        private String time;
        private String img;
        private String stock;
        /**
         * Stored as given; nothing here checks that it is a well-formed link.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
