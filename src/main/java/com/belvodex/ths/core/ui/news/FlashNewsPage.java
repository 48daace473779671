/*
 * PullToRefreshPage fixed to ItemBean rows with no added behaviour: each constructor passes its
 * arguments straight to the matching superclass constructor, so the page can be built in code or
 * from XML.
 */
package com.belvodex.ths.core.ui.news;

import android.content.Context;
import android.util.AttributeSet;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class FlashNewsPage extends PullToRefreshPage<ItemBean> {

    public FlashNewsPage(Context context) {
        super(context);
    }

    public FlashNewsPage(Context context, int mode) {
        super(context, mode);
    }

    public FlashNewsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
