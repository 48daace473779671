/*
 * Describes one column in a tree: each entry maps its fields from JSON keys through SerializedName
 * and can hold child entries of the same type in childForumList.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Counts and times such as unreadNumber and msgTime are strings here, so any numeric use needs
 * parsing first.
 */
public class PushForumStruct implements Serializable {

    //栏目ID
    @SerializedName("id")
    public String id;

    //栏目的APPCODE
    @SerializedName("appCode")
    public String appCode;

    //父级栏目ID
    @SerializedName("pid")
    public String parentId;

    //最新推送消息ID
    @SerializedName("msgid")
    public String msgId;

    //最新推送消息内容
    @SerializedName("msgtitle")
    public String msgTitle;

    //最新推送消息时间
    @SerializedName("msgtime")
    public String msgTime;

    //栏目名称
    @SerializedName("fname")
    public String forumName;

    //栏目小图标地址
    @SerializedName("path")
    public String iconPath;

    //栏目ID
    @SerializedName("fid")
    public String forumId;

    //未读消息数量
    @SerializedName("number")
    public String unreadNumber;

    //可能会有子级别的列表数据
    @SerializedName("cforum")
    public List<PushForumStruct> childForumList;

    /**
     * Maps the inputTime key onto createTime, so the JSON key and the field name differ.
     */
    @SerializedName("inputTime")
    public String createTime;


}
