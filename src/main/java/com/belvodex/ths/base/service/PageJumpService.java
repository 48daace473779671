/*
 * ARouter provider at "/service/page_jump" that opens a news item through WebRouter with the
 * application as context, so callers need no Activity.
 */
package com.belvodex.ths.base.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.core.ui.web.WebRouter;

/**
 * Opens a news item the way the lists do (WebRouter picks the page for its type).
 */
@Route(path = "/service/page_jump")
public class PageJumpService implements IPageJumpService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openItemPage(ItemBean itemBean) {
        // A new empty Bundle is passed on every call, so no extras carry over from one item to the
        // next.
        WebRouter.INSTANCE.openItem(itemBean, new Bundle(), BaseApplication.getApplication());
    }
}
