/*
 * Shows the user's comments in a pull-to-refresh list and pages through them with
 * MineCommentPresenter. initAdapter attaches the adapter and the refresh listener, then asks for
 * page 1. Pull-down and load-more gestures arrive in onRefresh, which moves the page counter and
 * calls the presenter again. The presenter answers through showItems, hideLoading, setRefreshing
 * and setLoadMoreEnabled, and each of these does nothing once unbind has set indexPage to null.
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
import com.belvodex.ths.core.adapter.MineCommentAdapter;
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.core.contract.MineCommentContract;
import com.belvodex.ths.core.pesenter.MineCommentPresenter;

import java.util.List;

public class MineCommentFragment extends BaseFragment<MineCommentPresenter> implements MineCommentContract.ListView2, PullToRefreshExpandableListView.OnRefreshListener {

    /**
     * After a pull-down refresh, hideLoading is forced once this many milliseconds have passed, so
     * the spinner stops even if the presenter never hides it.
     */
    private static final int REFRESH_DELAY_MS = 2000;

    @BindView(R.id.pull_refresh_comment_page)
    PullToRefreshPage<MineCommentResponse.MineCommentBean> indexPage;

    /**
     * The 1-based page last requested: a pull-down sets it back to 1 and each load-more adds one.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_comment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAdapter() {
        MineCommentAdapter adapter = new MineCommentAdapter(this.getContext(), this.getActivity());
        indexPage.setOnRefreshListener(this);
        indexPage.setAdapter(adapter);
        if (this.getPresenter() != null) {
            // Loads page 1 at startup without going through onRefresh, so the refresh timestamp is
            // not recorded for this first request.
            this.getPresenter().deleteComment(1);
        }
    }

    @Override
    protected void initView() {

    }

    @NonNull
    @Override
    protected MineCommentPresenter createPresenter() {
        return new MineCommentPresenter();
    }

    @Override
    public void showItems(List<MineCommentResponse.MineCommentBean> data) {
        if (indexPage == null) return;
        // A null or empty result adds nothing, so the list keeps whatever it already shows.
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

        MineCommentPresenter presenter = getPresenter();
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
        // Mode 1 starts over: the page goes back to 1 and the request time is stored before asking
        // again. Modes other than 1 and 2 are ignored.
        if (mode == 1) {
            this.page = 1;
            this.indexPage.setRequestTimeBefore(System.currentTimeMillis());
            this.getPresenter().deleteComment(page);
            // This runs later on the main thread, and if the view has been unbound by then,
            // hideLoading sees a null indexPage and returns.
            MainThreadRunner.postDelayed(this::hideLoading, REFRESH_DELAY_MS);
        }

        if (mode == 2) {
            // For example, page 1 followed by two load-more gestures gives page 3, so page 3 is
            // requested.
            this.page++;
            this.getPresenter().deleteComment(page);
        }
    }
}
