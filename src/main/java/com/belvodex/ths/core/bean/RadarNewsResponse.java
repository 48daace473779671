/*
 * Wraps a total and a list of ListBean news entries. Each entry holds text, time and source fields
 * plus four lists of related items. Values are stored and returned exactly as given, and no method
 * computes one from another.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class RadarNewsResponse {

    /**
     * Independent of list, so it need not equal getList().size().
     */
    private int total;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * data_type, importance and quotation are raw ints, and nothing here names their values.
         */
        private int data_type;
        /**
         * display_time and publish_time are both strings; nothing here parses or compares them.
         */
        private String display_time;
        private String host_source;
        private int importance;
        private String publish_source;
        private String publish_time;
        private int quotation;
        private String snap_shot;
        /**
         * ths_url and url are separate fields, and nothing here chooses one over the other.
         */
        private String ths_url;
        private String title;
        private String url;
        /**
         * A string id, so compare it with equals.
         */
        private String uid;
        private String typeTag;

        /**
         * Three of the four lists use a wildcard element type, so their getters return List<?> and
         * callers must check each element's type before casting; only companyList is typed as
         * String.
         */
        private List<?> bondsList;
        /**
         * Holds strings directly, so it can be read without casts.
         */
        private List<String> companyList;
        private List<?> industryList;
        private List<?> personList;


        /**
         * Returns the stored reference itself, so changes made to the returned list show up in
         * this bean.
         */
        public List<?> getBondsList() {
            return bondsList;
        }

        public List<String> getCompanyList() {
            return companyList;
        }

        public int getData_type() {
            return data_type;
        }

        public String getDisplay_time() {
            return display_time;
        }

        public String getHost_source() {
            return host_source;
        }

        public int getImportance() {
            return importance;
        }

        public List<?> getIndustryList() {
            return industryList;
        }

        public List<?> getPersonList() {
            return personList;
        }

        public String getPublish_source() {
            return publish_source;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public int getQuotation() {
            return quotation;
        }

        public String getSnap_shot() {
            return snap_shot;
        }

        public String getThs_url() {
            return ths_url;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeTag() {
            return typeTag;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }


        /**
         * Stores the reference passed in, so later changes the caller makes to that list are
         * visible here.
         */
        public void setBondsList(List<?> bondsList) {
            this.bondsList = bondsList;
        }

        public void setCompanyList(List<String> companyList) {
            this.companyList = companyList;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public void setDisplay_time(String display_time) {
            this.display_time = display_time;
        }

        public void setHost_source(String host_source) {
            this.host_source = host_source;
        }

        public void setImportance(int importance) {
            this.importance = importance;
        }

        public void setIndustryList(List<?> industryList) {
            this.industryList = industryList;
        }

        public void setPersonList(List<?> personList) {
            this.personList = personList;
        }

        public void setPublish_source(String publish_source) {
            this.publish_source = publish_source;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setQuotation(int quotation) {
            this.quotation = quotation;
        }

        public void setSnap_shot(String snap_shot) {
            this.snap_shot = snap_shot;
        }

        public void setThs_url(String ths_url) {
            this.ths_url = ths_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeTag(String typeTag) {
            this.typeTag = typeTag;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
