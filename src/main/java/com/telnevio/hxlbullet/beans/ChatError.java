/*
 * Carries a failed request's numeric code, its error domain and optional text content, with
 * setters for each and a readable toString.
 */
package com.telnevio.hxlbullet.beans;

public class ChatError {

    private int errorCode;
    /**
     * Not set by the constructor; it stays null until setContent is called.
     */
    private String content;
    /**
     * The constructor always overwrites this default, so a null domain argument leaves the field
     * null.
     */
    private HXLBulletChatErrorDomain errorDomain = HXLBulletChatErrorDomain.HXLBulletChatNetworkErrorDomain;

    public ChatError(int errorCode, HXLBulletChatErrorDomain errorDomain) {
        this.errorCode = errorCode;
        this.errorDomain = errorDomain;
    }

    public String getContent() {
        return content;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public HXLBulletChatErrorDomain getErrorDomain() {
        return errorDomain;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDomain(HXLBulletChatErrorDomain errorDomain) {
        this.errorDomain = errorDomain;
    }

    @Override
    public String toString() {
        return "HXLBulletChatError{" +
                "errorCode=" + errorCode +
                ", content='" + content + '\'' +
                ", errorDomain=" + errorDomain +
                '}';
    }
}
