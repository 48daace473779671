/*
 * Base for a pager page that builds its view in instantiateItem and can keep one view in rootView
 * for subclasses to return.
 */
package com.belvodex.ths.emoticonskeyboard.data;

import android.view.View;
import android.view.ViewGroup;

/**
 * 表情键盘的一页；页面视图创建一次后保存在 rootView 中复用。
 */
public abstract class EmoticonEntity {
    private View rootView;

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public abstract View instantiateItem(ViewGroup container, int position);
}
