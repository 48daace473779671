/*
 * One page of notices from the radar companies: a list of ListBean entries, a next-page flag and a
 * total count. Each ListBean holds one notice's title, link, text, publish source, host source,
 * publish time, guid and the companies it names. The underscored fields keep their names in their
 * accessors, such as getPublish_time, so renaming a field also means renaming its getter and
 * setter.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Latest notices of the radar companies.
 */
public class RadarNoticeResponse implements Serializable {
    /**
     * Null when the page carries no list.
     */
    private List<ListBean> list;
    /**
     * Reads as false when absent.
     */
    private boolean hasNextPage;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** One notice. */
    public static class ListBean implements Serializable {
        private String title;
        private String url;
        private String content;
        /**
         * publish_source and host_source are two separate sources kept side by side; nothing in
         * this class chooses between them.
         */
        private String publish_source;
        private String host_source;
        /**
         * Kept as raw text, so no date parsing or time zone applies in this class.
         */
        private String publish_time;
        /**
         * A String identifier for each notice; nothing here checks that it is unique.
         */
        private String guid;
        /**
         * Null when the notice carries no company list.
         */
        private List<String> companyList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublish_source() {
            return publish_source;
        }

        public void setPublish_source(String publish_source) {
            this.publish_source = publish_source;
        }

        public String getHost_source() {
            return host_source;
        }

        public void setHost_source(String host_source) {
            this.host_source = host_source;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public List<String> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<String> companyList) {
            this.companyList = companyList;
        }
    }
}
