/*
 * Paged list of liked articles built on PullToRefreshActivity, with rows drawn by
 * RecordListAdapter in its TYPE_SOURCE style. createPresenter sets currentPage to 1 while the
 * presenter is made. onRefresh mode 1 resets to page 1 and stamps the refresh time, and mode 2
 * moves to the next page. Either way, the page number then goes to the presenter's removeItem. Any
 * other mode returns without touching the page.
 */
package com.belvodex.ths.core.ui.mine;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.adapter.RecordListAdapter;
import com.belvodex.ths.core.pesenter.LikeListPresenter;
import com.belvodex.ths.core.pesenter.PagedListPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity;

/**
 * 我赞过的：点赞过的文章，分页加载，页码从 1 开始。
 */
public final class LikeListActivity extends PullToRefreshActivity<LikeListPresenter, ItemBean> {

    @BindView(R.id.pull_to_refresh_page)
    public PullToRefreshPage<ItemBean> vPullToRefreshPage;

    @Override
    public void onRefresh(int mode) {
        // 1 refreshes from the first page, 2 loads the next one.
        if (mode == 1) {
            // The refresh time is stamped only when the page view is bound.
            if (vPullToRefreshPage != null) {
                vPullToRefreshPage.setRequestTimeBefore(System.currentTimeMillis());
            }
            currentPage = 1;
        } else if (mode == 2) {
            ++currentPage;
        } else {
            return;
        }
        PagedListPresenter<ItemBean> presenter = getMPresenter();
        if (presenter != null) {
            presenter.removeItem(currentPage);
        }
    }

    @Override
    protected PullToRefreshAdapter<ItemBean> createAdapter() {
        return new RecordListAdapter(this, RecordListAdapter.TYPE_SOURCE);
    }

    @Override
    protected LikeListPresenter createPresenter() {
        currentPage = 1;
        return new LikeListPresenter();
    }
}
