/*
 * Holds one page of users with hasNextPage and total. The two primitive fields read false and 0
 * when never set, so an unset page looks like the last one, and userList stays null until set.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users.
 */
public class UserListBean implements Serializable {
    private List<FansBean> userList;
    private boolean hasNextPage;
    private int total;

    public List<FansBean> getUserList() {
        return userList;
    }

    public void setUserList(List<FansBean> userList) {
        this.userList = userList;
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
