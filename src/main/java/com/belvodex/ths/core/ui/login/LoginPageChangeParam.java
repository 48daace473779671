/*
 * Mutable holder for the values passed to a login page through PreParamReceiver.setPreParam. Every
 * field is set and read through plain accessors with no validation, and unset fields keep their
 * Java defaults (0 or null).
 */
package com.belvodex.ths.core.ui.login;

public class LoginPageChangeParam {
    public final static int TYPE_PRIMARY = 0;
    public final static int TYPE_SECONDARY = 1;
    /**
     * pageId, type and extra are package-private, so code in this package can also assign them
     * directly. The other four fields are reachable only through the setters.
     */
    int pageId;
    int type;
    Object extra;
    private int pageType;
    private int layoutResId;
    private int pageMode;
    private String phoneNumber;

    /**
     * Untyped, so the caller must know the runtime type and cast it.
     */
    public Object getExtra() {
        return extra;
    }

    public int getPageId() {
        return pageId;
    }

    public int getPageType() {
        return pageType;
    }

    public int getType() {
        return type;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getPageMode() {
        return pageMode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
