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

import kotlin.Metadata;

import markers.NonNull;

import annotations.NonNull2;
import annotations.Nullable2;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0007\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0007\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\n\u0010\u0004\u001a\u0004\u0018\u00010\u0002H\u0014J\u000e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00030\u0005H\u0014J\u0010\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u0007H\u0016R\u001e\u0010\f\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u000b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0006\n\u0004\b\f\u0010\r\u00a8\u0006\u0010"},
        d2 = {"Lcom/belvodex/ths/core/ui/mine/ReadRecordsActivity;", "Lcom/belvodex/ths/core/ui/pulltorefresh/PullToRefreshActivity;", "Lcom/belvodex/ths/core/pesenter/s;", "Lcom/belvodex/ths/base/bean/ItemBean;", "f0", "Lcom/belvodex/ths/commonui/pulltorefresh/a;", "d0", "", "mode", "Lkotlin/u1;", "J", "Lcom/belvodex/ths/commonui/pulltorefresh/PullToRefreshPage;", "vPullToRefreshPage", "Lcom/belvodex/ths/commonui/pulltorefresh/PullToRefreshPage;", "<init>", "()V", "app_release"},
        k = 1,
        mv = {1, 5, 1}
)
@StabilityInferred(
        parameters = 0
)
public final class ReadRecordsActivity extends PullToRefreshActivity<BrowseHistoryPresenter, ItemBean> {
    public static final int STABLE_VERSION = 8;
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.pull_to_refresh_page)
    @NonNull
    @Nullable2
    public PullToRefreshPage<ItemBean> vPullToRefreshPage;

    @Override
    public void onPageRequested(int mode) {
        if (mode == 1) {
            BaseRefreshPage refreshPage = vPullToRefreshPage;
            if (refreshPage != null) {
                refreshPage.setRequestTimeBefore(System.currentTimeMillis());
            }

            this.currentPage = 1;
            PagedListPresenter<ItemBean> presenter = (PagedListPresenter) this.getMPresenter();
            if (presenter != null) {
                presenter.removeItem(this.currentPage);
            }
        }

        if (mode == 2) {
            ++this.currentPage;
            PagedListPresenter<ItemBean> presenter = (PagedListPresenter) this.getMPresenter();
            if (presenter != null) {
                presenter.removeItem(this.currentPage);
            }
        }

    }

    @Override
    @NonNull2
    protected PullToRefreshAdapter<ItemBean> createAdapter() {
        return new RecordListAdapter(this, 2);
    }

    @Override
    @Nullable2
    protected BrowseHistoryPresenter createPresenter() {
        this.currentPage = 1;
        return new BrowseHistoryPresenter();
    }
}
