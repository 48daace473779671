/*
 * Wraps one page of news items of any element type T in a status envelope. status_code and
 * status_msg report the outcome of the call, and the nested DataBean carries the item list,
 * whether more pages follow and a total count.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A news page in the plain envelope (status_code, data).
 */
public class CommonNewsResponse<T> implements Serializable {
    private int status_code;
    private String status_msg;
    /**
     * Null until set, so a missing data object must be checked before calling getList on it.
     */
    private DataBean<T> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    /** The page. */
    public static class DataBean<T> implements Serializable {
        /**
         * The element type comes from the outer class's T, so one envelope serves any item type.
         */
        private List<T> list;
        /**
         * Primitive, so an absent flag reads as false, the same value as on a last page.
         */
        private boolean hasNextPage;
        private int total;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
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
    }
}
