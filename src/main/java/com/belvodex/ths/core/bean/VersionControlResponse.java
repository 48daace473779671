/*
 * Wraps a list of ListBean pairs, each holding an Android and an iOS version string. Both strings
 * are kept exactly as given, with no parsing or comparison here, so any matching against a version
 * is left to whoever reads them; list may be null.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Versions that hide the radar news.
 */
public class VersionControlResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One version pair. */
    public static class ListBean implements Serializable {
        private String android;
        private String ios;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }
    }
}
