/*
 * Plain holder for one list entry's text, links, image and origin; type stays TYPE_NORMAL unless a
 * caller sets it.
 */
package com.belvodex.ths.core.bean;

public class ItemBean {
    public static final int TYPE_ZIXUN = 1;//资讯
    public static final int TYPE_NOTICE = 0;//公告
    public static final int TYPE_NORMAL = -1;

    public String id;
    public String title;
    public String content;
    public String jumpUrl;
    public String time;
    public String source;
    public String tag;
    public String imgUrl;
    public String company;
    public int type = TYPE_NORMAL;
}
