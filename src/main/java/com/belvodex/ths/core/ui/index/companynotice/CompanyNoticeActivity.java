package com.belvodex.ths.core.ui.index.companynotice;

import com.evtanix.push.mi.ActivityPresenter;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.adapter.NoticeListAdapter;
import com.belvodex.ths.core.pesenter.NoticePresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity;

/**
 * Company notice list page; the pull-to-refresh base handles loading and paging with this
 * presenter and adapter.
 */
public class CompanyNoticeActivity extends PullToRefreshActivity<NoticePresenter, ItemBean> {

    @ActivityPresenter
    @Override
    protected NoticePresenter buildPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected PullToRefreshAdapter<ItemBean> buildAdapter() {
        return new NoticeListAdapter(this);
    }
}
