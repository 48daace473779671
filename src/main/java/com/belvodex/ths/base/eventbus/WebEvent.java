/*
 * Event that passes a type and a URL to BaseEvent, optionally keeping a title, or keeping the
 * ItemBean whose jumpUrl becomes the URL.
 */
package com.belvodex.ths.base.eventbus;

import com.belvodex.ths.base.bean.ItemBean;

import java.io.Serializable;

/**
 * Title:打开Web通知
 */
public class WebEvent extends BaseEvent implements Serializable{
    public ItemBean item;
    public String title;

    public WebEvent(int type, String url) {
        super(type, url);
    }

    public WebEvent(int type, String url,String title) {
        super(type, url);
        this.title = title;
    }

    /**
     * item must not be null, because its jumpUrl is read before the field is set.
     */
    public WebEvent(int type, ItemBean item) {
        super(type, item.jumpUrl);
        this.item = item;
    }
}
