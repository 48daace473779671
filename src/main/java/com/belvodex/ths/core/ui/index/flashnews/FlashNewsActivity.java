/*
 * Supplies the two pieces the generic pull-to-refresh screen needs for the flash-news list: a
 * LatestListPresenter that loads ItemBean data and a FlashNewsAdapter that renders it. The
 * superclass calls both factory methods and runs the refresh cycle.
 */
package com.belvodex.ths.core.ui.index.flashnews;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.adapter.FlashNewsAdapter;
import com.belvodex.ths.core.pesenter.LatestListPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity;

import androidx.annotation.Nullable;

public class FlashNewsActivity extends PullToRefreshActivity<LatestListPresenter, ItemBean> {
    @Nullable
    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter();
    }

    @Override
    protected PullToRefreshAdapter<ItemBean> createAdapter() {
        // The adapter gets this activity as its first argument and null for the other two.
        FlashNewsAdapter newsAdapter = new FlashNewsAdapter(this, null, null);
        return newsAdapter;
    }

}
