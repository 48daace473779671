/*
 * Lists the reading history in a pull-to-refresh page backed by BrowseHistoryPresenter and
 * RecordListAdapter. Gestures arrive in onRefresh, which updates the inherited currentPage and
 * passes it to the presenter's removeItem, while PullToRefreshActivity handles the rest of the
 * list.
 */
package com.belvodex.ths.core.ui.mine;

import android.annotation.SuppressLint;

import androidx.compose.runtime.internal.StabilityInferred;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.adapter.RecordListAdapter;
import com.belvodex.ths.core.pesenter.BrowseHistoryPresenter;
import com.belvodex.ths.core.pesenter.PagedListPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(
        parameters = 0
)
public final class ReadRecordsActivity extends PullToRefreshActivity<BrowseHistoryPresenter, ItemBean> {
    public static final int STABLE_VERSION = 8;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.pull_to_refresh_page)
    @Nullable
    public PullToRefreshPage<ItemBean> vPullToRefreshPage;

    @Override
    public void onRefresh(int mode) {
        // Mode 1 is the only case that records the request time and resets the page to 1.
        if (mode == 1) {
            BaseRefreshPage refreshPage = vPullToRefreshPage;
            if (refreshPage != null) {
                refreshPage.setRequestTimeBefore(System.currentTimeMillis());
            }

            this.currentPage = 1;
            // This is a raw cast to PagedListPresenter, and the null check skips the request when
            // there is no presenter.
            PagedListPresenter<ItemBean> presenter = (PagedListPresenter) this.getMPresenter();
            if (presenter != null) {
                presenter.removeItem(this.currentPage);
            }
        }

        if (mode == 2) {
            // Mode 2 loads the next page, for example from 2 to 3, and other modes are ignored.
            ++this.currentPage;
            PagedListPresenter<ItemBean> presenter = (PagedListPresenter) this.getMPresenter();
            if (presenter != null) {
                presenter.removeItem(this.currentPage);
            }
        }

    }

    @Override
    @NonNull
    protected PullToRefreshAdapter<ItemBean> createAdapter() {
        return new RecordListAdapter(this, 2);
    }

    @Override
    @Nullable
    protected BrowseHistoryPresenter createPresenter() {
        // Paging starts at 1 before the presenter exists, so the first request asks for page 1.
        this.currentPage = 1;
        return new BrowseHistoryPresenter();
    }
}
