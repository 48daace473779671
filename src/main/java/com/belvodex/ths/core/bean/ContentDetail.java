/*
 * Holds a post or circle remark as it is read back for editing: ids, type, title, text, picture
 * list, comment flag, circle info and show type. The @SerializedName annotations bind the
 * camel-case fields to snake_case JSON keys for Gson. A field can therefore be renamed without
 * changing its key while the annotation stays, but changing an annotation value changes the key.
 * circleInfo and showType have getters only, so they are filled only by deserialization.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A post or circle remark as the editor reloads it.
 */
public class ContentDetail implements Serializable {
    private String id;
    @SerializedName("content_id")
    private String contentId;
    /**
     * An int here, unlike the String type fields of the request beans, so it compares as a number.
     */
    private int type;
    private String title;
    private String content;
    @SerializedName("pic_list")
    private List<String> picList;
    /**
     * Primitive boolean, so a missing comment_status reads as false.
     */
    @SerializedName("comment_status")
    private boolean commentStatus;
    @SerializedName("circle_info")
    private CircleBean circleInfo;
    @SerializedName("show_type")
    private String showType;

    public CircleBean getCircleInfo() {
        return circleInfo;
    }

    public String getShowType() {
        return showType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public boolean isCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(boolean commentStatus) {
        this.commentStatus = commentStatus;
    }
}
