/*
 * Lists the bottom columns of the main screen. Each ColumnBean pairs a key and a name with a show
 * flag, and the outer class only holds the list.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Which bottom columns of the main screen are shown.
 */
public class FragmentSwitchModel implements Serializable {
    /**
     * Null if no list was sent, so check it before iterating.
     */
    private List<ColumnBean> list;

    public List<ColumnBean> getList() {
        return list;
    }

    public void setList(List<ColumnBean> list) {
        this.list = list;
    }

    /** One bottom column. */
    public static class ColumnBean implements Serializable {
        /**
         * Compared as text, so the key must match the exact string sent.
         */
        private String key;
        private String name;
        /**
         * Primitive, so a column with no show value reads as false, that is, hidden.
         */
        private boolean show;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
