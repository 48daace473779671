/*
 * Shows the user's praise items in a pull-to-refresh list and pages through them with
 * MinePraisePresenter, using the comment fragment's layout. initAdapter attaches the adapter and
 * listener and asks for page 1. Refresh gestures reach onRefresh, which moves the page counter and
 * calls cancelPraise again. The presenter answers through showItems, hideLoading, setRefreshing
 * and setLoadMoreEnabled, and each of these returns early once indexPage has been cleared.
 */
package com.belvodex.ths.core.ui.mine;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.adapter.MinePraiseAdapter;
import com.belvodex.ths.core.bean.MineCommentPraiseResponse;
import com.belvodex.ths.core.contract.MinePraiseContract;
import com.belvodex.ths.core.pesenter.MinePraisePresenter;

import java.util.List;

public class MineCommentPraiseFragment extends BaseFragment<MinePraisePresenter> implements MinePraiseContract.ListView2, PullToRefreshExpandableListView.OnRefreshListener {
    /**
     * After a pull-down refresh, hideLoading is forced once this many milliseconds have passed,
     * even if the presenter never calls it.
     */
    private static final int REFRESH_DELAY_MS = 2000;

    @BindView(R.id.pull_refresh_comment_page)
    PullToRefreshPage<MineCommentPraiseResponse.MinePraiseBean> indexPage;

    /**
     * The 1-based page last requested: a pull-down sets it to 1 and each load-more adds one.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        // This layout is shared with MineCommentFragment, so the bound view id is the same in
        // both.
        return R.layout.fragment_mine_comment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAdapter() {
        MinePraiseAdapter adapter = new MinePraiseAdapter(this.getContext());
        indexPage.setOnRefreshListener(this);
        indexPage.setAdapter(adapter);
        if (this.getPresenter() != null) {
            // The first page is requested directly rather than through onRefresh, so no request
            // time is stored for it.
            this.getPresenter().cancelPraise(1);
        }
    }

    @Override
    protected void initView() {

    }

    @NonNull
    @Override
    protected MinePraisePresenter createPresenter() {
        return new MinePraisePresenter();
    }

    @Override
    public void showItems(List<MineCommentPraiseResponse.MinePraiseBean> data) {
        if (indexPage == null) return;
        // A null or empty result leaves the list unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        indexPage.addData(data);
    }

    @Override
    public void hideLoading() {
        if (indexPage != null) {
            indexPage.onRefreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MinePraisePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (indexPage == null) return;
        this.indexPage.setMode(refreshing ? 3 : 1);
        this.indexPage.showNoMoreView(!refreshing);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (this.indexPage != null) this.indexPage.setMode(enabled ? PullToRefreshExpandableListView.MODE_BOTH : PullToRefreshExpandableListView.MODE_PULL_DOWN);
    }

    @Override
    public void onRefresh(int mode) {
        if (this.indexPage == null) {
            return;
        }
        if (this.getPresenter() == null) {
            return;
        }
        // Mode 1 resets to page 1 and stores the request time. Mode 2 advances the page, and any
        // other mode is ignored.
        if (mode == 1) {
            this.page = 1;
            this.indexPage.setRequestTimeBefore(System.currentTimeMillis());
            this.getPresenter().cancelPraise(page);
            // If the view is unbound before this delayed call runs, hideLoading finds a null
            // indexPage and does nothing.
            MainThreadRunner.postDelayed(this::hideLoading, REFRESH_DELAY_MS);
        }

        if (mode == 2) {
            // For example, page 2 becomes 3 and page 3 is requested.
            this.page++;
            this.getPresenter().cancelPraise(page);
        }
    }
}
