/*
 * Shared base for the follow-list screens: it binds a generic pull-to-refresh page and an empty
 * view, and installs a FocusListAdapter. Subclasses must implement onRefresh and decide when to
 * ask the FocusPresenter for data. The presenter reports back through showItems,
 * setRefreshEnabled, setEmptyVisible and stopRefreshing.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.view.View;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseActivity;
import com.belvodex.ths.base.BasePresenter;
import com.belvodex.ths.core.adapter.FocusListAdapter;
import com.belvodex.ths.core.bean.FocusBean;
import com.belvodex.ths.core.contract.FocusContract;
import com.belvodex.ths.core.presenter.FocusPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshPage;

import java.util.List;

import org.b.a.e;

public abstract class FocusActivity extends BaseActivity implements FocusContract.FocusView, PullToRefreshExpandableListView.OnRefreshListener {

    @BindView(R.id.pull_to_refresh_page)
    PullToRefreshPage<FocusBean> pull_to_refresh_page;

    @BindView(R.id.empty_view)
    FocusEmptyView empty_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus_list;
    }

    @e
    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createFocusPresenter, which subclasses may override. Subclasses cast
        // getPresenter() to FocusPresenter.
        return createFocusPresenter();
    }

    @e
    protected FocusPresenter createFocusPresenter() {
        return new FocusPresenter();
    }

    @Override
    protected void initView() {
        pull_to_refresh_page.setOnRefreshListener(this);
        pull_to_refresh_page.setAdapter(new FocusListAdapter(this));
    }


    @Override
    public void showItems(List<FocusBean> items) {
        // Only null is ignored. An empty list is passed through and clears the page.
        if (items != null) {
            pull_to_refresh_page.setItems(items);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Pull-down and load-more are kept opposite: enabled true turns pull on and load-more off,
        // and false does the reverse.
        pull_to_refresh_page.setPullToRefreshEnabled(enabled);
        pull_to_refresh_page.setLoadMoreEnabled(!enabled);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        empty_view.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    @Override
    public void stopRefreshing() {
        pull_to_refresh_page.stopRefreshing();
    }

}
