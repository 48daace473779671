/*
 * Holds one push message mapped from JSON keys, along with helpers that convert between a boolean
 * and the int field read, and getImgUrl, which joins an application string resource with
 * attractImg. getImgUrl reads resources through YSApplication, so the application object must be
 * available when it is called.
 */
package com.belvodex.ths.core.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;

import java.io.Serializable;
import java.util.Map;

public class PushMessageStruct implements Serializable {
    //关键词
    public static final String PT = "pt";
    public static final String HL = "hl";
    //已读、未读
    public static final int HAS_READ = 1;
    /**
     * isHasRead compares only against HAS_READ, so any read value other than 1, such as 2 or -1,
     * counts as unread.
     */
    public static final int NOT_READ = 0;

    //消息ID
    @SerializedName("msgid")
    public String msgId;

    //推送消息的类型（1-普通资讯类型，2-直播类型，3-不推送消息，透传栏目刷新标题；4-独有直播点评类型）
    @SerializedName("pushType")
    public int pushType;

    //roomId（通过roomId进入直播间） 直播类型专有
    @SerializedName("roomId")
    public String roomId;

    //发布时间
    @SerializedName("createtime")
    public long createTime;

    //消息标题
    @SerializedName("title")
    public String title;

    //是否已读：1是0否
    @SerializedName("read")
    public int read;

    //消息引言
    @SerializedName("intro")
    public String intro;

    //消息是否有图片
    @SerializedName("attractImg")
    public String attractImg;

    //消息内容
    @SerializedName("content")
    public String content;

    //发布者
    @SerializedName("author")
    public String author;

    //stationtype+'+'+appcode 	产品唯一标识 PC100001+XG2021031101
    @SerializedName("appCode")
    public String appCode;

    //消息来源
    @SerializedName("source")
    public String source;

    //栏目（推送消息所属“pt”ptn,“hl”hln)
    @SerializedName("forum")
    public String forum;

    //等级
    @SerializedName("level")
    public int level;

    //格式（ Plain_Text text IMAGE_TEXT imgAdress MIXED_IMG_TEXT text）
    @SerializedName("cv")
    public String contentType;

    /**
     * Being transient, it is left out of Java serialization and, under Gson's default rules, out
     * of JSON as well.
     */
    public transient Map<String, Object> extMap; //附加

    public String ext; //附加

    public boolean isHasRead() {
        return read == HAS_READ;
    }

    public void setHasRead(boolean hasRead){
        // Writes only 1 or 0, which replaces any other value stored earlier.
        read = hasRead ? HAS_READ:NOT_READ;
    }

    public String getImgUrl() {
        // TextUtils.isEmpty is true for both null and "", so either one gives a null URL rather
        // than a bare prefix.
        if(TextUtils.isEmpty(attractImg)) {
            return null;
        }

        // Joins the resource string, a slash and attractImg with no trimming; a resource value of
        // "P" and attractImg "a.png" give "P/a.png".
        return YSApplication.getApplication().getResources().getString(R.string.base_ip_push)+"/" +
                attractImg;
    }
}
