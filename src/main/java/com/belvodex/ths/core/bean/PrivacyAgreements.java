/*
 * Wraps the current privacy agreement in a data object that holds its version, title and text.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * The current privacy agreement.
 */
public class PrivacyAgreements implements Serializable {
    /**
     * Null if the data object is absent.
     */
    private PrivacyData data;

    public PrivacyData getData() {
        return data;
    }

    public void setData(PrivacyData data) {
        this.data = data;
    }

    /** Version (server time) and text of the agreement. */
    public static class PrivacyData implements Serializable {
        /**
         * A boxed Long, so a missing version stays null rather than 0. A caller comparing versions
         * must handle null before unboxing, or a NullPointerException follows.
         */
        private Long version;
        private String title;
        /**
         * The text of the agreement itself.
         */
        private String value;

        public Long getVersion() {
            return version;
        }

        public void setVersion(Long version) {
            this.version = version;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
