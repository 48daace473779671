/*
 * Mutable holder that a caller's block fills in and ShareDispatcher then reads. Every field is a
 * plain getter and setter pair, and nothing is checked when a value is set. getPlatform is the
 * only getter that derives its value.
 */
package com.evtanix.social.core;

import android.os.Bundle;

/**
 * A request being built: its target (the handler action), what it carries (content or payload),
 * how it is presented and who hears the result. platform is the WeChat scene ("WXSceneSession",
 * "WXSceneTimeline", "WXSceneFavorite"), by default the target.
 */
public class ShareBuilder extends Message2 {
    /**
     * Both fields are untyped. SocialRequest puts AuthParams in payload before the caller's block
     * runs, and the Shareable send helper puts its content object in content.
     */
    private Object payload;
    private Object content;
    /**
     * Shareable.send and SocialRequest.send dispatch nothing when this is still null after the
     * caller's block.
     */
    private ResultCallback<Bundle> callback;
    private String title;
    private String description;
    private byte[] thumbData;
    private String thumbUrl;
    private String tagName;
    private String transactionName;
    private String platform;

    /**
     * The action is both the target and the type.
     */
    public void setAction(String action) {
        // Keeps type and target equal. A later setType or setTarget through Message2 changes only
        // one of them.
        setType(action);
        setTarget(action);
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public ResultCallback<Bundle> getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback<Bundle> callback) {
        this.callback = callback;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public String getPlatform() {
        // An unset platform falls back to the target. For example, after setAction("a") with no
        // setPlatform, getPlatform returns "a". Setting the platform back to null brings the
        // fallback back.
        return platform != null ? platform : getTarget();
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
