/*
 * Maps short JSON keys onto readable field names through Gson's SerializedName, so the Java names
 * can change freely while the keys in the annotations must not.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageDetail implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    //fm（字段含义：栏目）
    @SerializedName("fm")
    public String column;

    //cn（字段含义：正文）
    @SerializedName("cn")
    public String content;

    //it（字段含义：引言）
    @SerializedName("it")
    public String intro;

    //cv 消息内容格式（直播间）
    @SerializedName("cv")
    public String msgType;

    //tl（字段含义：标题）
    @SerializedName("tl")
    public String title;
}
