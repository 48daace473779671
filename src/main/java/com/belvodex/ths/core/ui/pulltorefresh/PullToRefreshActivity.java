/*
 * Base screen for paged lists shown in a pull-to-refresh page bound from the layout. initView
 * registers the screen as the refresh listener, installs the adapter supplied by the subclass and
 * asks the presenter for the first page through removeItem with currentPage 0. Refresh callbacks
 * move currentPage and request again. The presenter reports back through showItems, setRefreshing,
 * setLoadMoreEnabled and hideLoading. Subclasses supply the adapter and the presenter.
 */
package com.belvodex.ths.core.ui.pulltorefresh;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseActivity;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.commonui.titlebar.TitleBarStruct;
import com.belvodex.ths.core.contract.GenericListContract;
import com.belvodex.ths.core.pesenter.PagedListPresenter;

import java.util.List;

public abstract class PullToRefreshActivity<T extends PagedListPresenter, P> extends BaseActivity<PagedListPresenter<P>> implements GenericListContract.GenericListView<P>, PullToRefreshExpandableListView.OnRefreshListener {

    @BindView(R.id.pull_to_refresh_page)
    PullToRefreshPage<P> vPullToRefreshPage;

    /**
     * Page index passed to the presenter; a type-1 refresh resets it to 0 and each type-2 refresh
     * advances it by one.
     */
    protected int currentPage = 0;


    @Override
    public void setRefreshing(boolean refreshing) {
        // The null check skips presenter callbacks that arrive while the page view is not bound,
        // including after unbind clears it.
        if (vPullToRefreshPage != null) {
            vPullToRefreshPage.setMode(refreshing ? 3 : 1);
            vPullToRefreshPage.showNoMoreView(!refreshing);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (vPullToRefreshPage != null) {
            // When enabled, pulling works in both directions; when disabled, only pull-down is
            // left.
            vPullToRefreshPage.setMode(enabled ? PullToRefreshExpandableListView.MODE_BOTH : PullToRefreshExpandableListView.MODE_PULL_DOWN);
        }
    }


    @Override
    public void onRefresh(int pageSize) {

        // Example: starting at 0, two type-2 refreshes request pages 1 then 2, and a type-1
        // refresh records the request time and requests page 0 again.
        if (pageSize == 1) {
            if (vPullToRefreshPage != null)
                vPullToRefreshPage.setRequestTimeBefore(System.currentTimeMillis());
            currentPage = 0;
            getMPresenter().removeItem(currentPage);
        }

        if (pageSize == 2) {
            currentPage++;
            getMPresenter().removeItem(currentPage);
        }
    }


    @Override
    public void showItems(List<P> items) {
        if (items == null) return;
        // Null or empty results leave the items already on the page untouched.
        if (items.size() > 0) {
            if (vPullToRefreshPage != null)
                vPullToRefreshPage.setItems(items);
        }
    }


    @Override
    public void hideLoading() {
        if (vPullToRefreshPage != null)
            vPullToRefreshPage.onRefreshComplete();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pull_to_refresh_page;
    }


    @Override
    public TitleBarStruct getTitleBarStruct() {
        return new TitleBarStruct();
    }


    @Override
    protected void initView() {
        vPullToRefreshPage.setOnRefreshListener(this);

        PullToRefreshAdapter<P> madater = createAdapter();
        vPullToRefreshPage.setAdapter(madater);
        // The listener and adapter are set before the first request so the results have a view to
        // land in.
        getMPresenter().removeItem(currentPage);
    }

    protected abstract PullToRefreshAdapter<P> createAdapter();

    @Override
    protected abstract T createPresenter();
}
