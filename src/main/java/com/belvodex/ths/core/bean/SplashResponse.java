/*
 * Gson-mapped holder for a splash response. The JSON object under the key "list" is read into one
 * nested SplashBean, which carries an id, a title, a target address and a cover. Both classes
 * implement Serializable, so a parsed result can be written with Java serialization.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SplashResponse implements Serializable {
    /**
     * The key "list" holds a single object here, not an array. Gson throws a syntax error if the
     * value at that key is a JSON array.
     */
    @SerializedName("list")
    private SplashBean bean;

    public SplashBean getBean() {
        return bean;
    }

    public void setBean(SplashBean bean) {
        this.bean = bean;
    }

    public static class SplashBean implements Serializable {
        private int bootScreenId;// ID
        private String taskName;  // 标题
        private String url;//  跳转地址
        private String cover;

        public int getBootScreenId() {
            return bootScreenId;
        }

        public void setBootScreenId(int bootScreenId) {
            this.bootScreenId = bootScreenId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }


    }
}
