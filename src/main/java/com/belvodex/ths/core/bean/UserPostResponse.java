/*
 * Holds one page of UserPostBean items with hasNextPage and total. The two primitive fields read
 * false and 0 when never set, so an unset page reads as the last one, and list may be null.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of my posts.
 */
public class UserPostResponse implements Serializable {
    private List<UserPostBean> list;
    private boolean hasNextPage;
    private int total;

    public List<UserPostBean> getList() {
        return list;
    }

    public void setList(List<UserPostBean> list) {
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
