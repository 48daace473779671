/*
 * Shows a pull-to-refresh list of ItemBean entries. The PullToRefreshActivity base drives loading
 * through the HotListPresenter created here, and its rows are drawn by a NewsListAdapter built
 * with this activity as its context.
 */
package com.belvodex.ths.core.ui.index.companynotice;

import androidx.annotation.NonNull;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.adapter.NewsListAdapter;
import com.belvodex.ths.core.pesenter.HotListPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity;

public class CompanyNoticeActivity extends PullToRefreshActivity<HotListPresenter, ItemBean> {

    @NonNull
    @Override
    protected HotListPresenter createPresenter() {
        return new HotListPresenter();
    }

    @Override
    protected PullToRefreshAdapter<ItemBean> createAdapter() {
        return new NewsListAdapter(this);
    }
}
