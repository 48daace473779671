/*
 * Shows one channel's important-news list with paging, through a pull-to-refresh page. loadData
 * and each refresh call loadPage, which asks the NewsPresenter for the current page. The presenter
 * answers through the NewsListView callbacks: showData replaces both the local items copy and the
 * page's data. onRequestComplete then settles the empty state, an optional scroll to the top and
 * the refresh indicator.
 */
package com.belvodex.ths.core.ui.news;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evtanix.push.mi.FragmentPresenter;
import com.evtanix.push.mi.TitleBarClickListener;
import com.evtanix.push.mi.ToastUtils;
import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.DateFormatUtils;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.adapter.ImportantNewsAdapter;
import com.belvodex.ths.core.contract.NewsContract;
import com.belvodex.ths.core.pesenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class FlashNewsImportantFragment extends BaseFragment<NewsPresenter>
        implements NewsContract.NewsListView, PullToRefreshExpandableListView.OnRefreshListener, TitleBarClickListener {


    @BindView(R.id.pull_to_refresh_news_page)
    @SuppressLint("NonConstantResourceId")
    PullToRefreshPage<ItemBean> pullToRefreshPage;

    @BindView(R.id.cl_time_container)
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout clTimeContainer;

    @BindView(R.id.tv_time_title)
    @SuppressLint("NonConstantResourceId")
    TextView tvTimeTitle;

    @BindView(R.id.vGrayLeft)
    @SuppressLint("NonConstantResourceId")
    View vGrayLeft;

    @BindView(R.id.vGrayRight)
    @SuppressLint("NonConstantResourceId")
    View vGrayRight;

    /**
     * 1-based page number sent to the presenter. It is reset to 1 on a pull-down or a title-bar
     * reload and goes up by one for each load-more.
     */
    private int page = 1;
    private String channelId;

    /**
     * Copy of the data last given to showData. The date header, the empty check and the like
     * toggle read this list instead of the page's adapter.
     */
    private final List<ItemBean> items = new ArrayList<>();

    /**
     * 数据返回后是否滚动回顶部
     */
    private volatile boolean refreshPending = false;

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_all;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // An absent or null channelId becomes an empty string; with no arguments at all the
            // field stays null.
            channelId = getArguments().getString("channelId", "");
        }
        pullToRefreshPage.setOnRefreshListener(this);
        final ImportantNewsAdapter adapter = new ImportantNewsAdapter(getContext(), getPresenter(), channelId);
        pullToRefreshPage.setAdapter(adapter);
        pullToRefreshPage.setOnItemClickListener((parent, view, position, id) -> {
            adapter.handleItemClick(position);
        });

        ListView listView = pullToRefreshPage.getRefreshableView();
        // The time header container starts hidden, but the scroll listener below still updates its
        // text.
        clTimeContainer.setVisibility(View.GONE);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Skips the update when firstVisibleItem falls outside items, for example
                    // index 5 when items holds 5 entries.
                    if (items.size() > firstVisibleItem) {
                        ItemBean itemBean = items.get(firstVisibleItem);
                        tvTimeTitle.setText(DateFormatUtils.formatDate(itemBean.signDate));
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {
        loadPage();
    }

    @Override
    @FragmentPresenter
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    public void onRefresh(int mode) {
        // Mode 1 restarts from page 1 and records the request time, mode 2 requests the next page,
        // and any other mode does nothing.
        if (mode == 1) {
            pullToRefreshPage.setRequestTimeBefore(System.currentTimeMillis());
            page = 1;
            loadPage();
        }
        if (mode == 2) {
            page++;
            loadPage();
        }
    }

    @Override
    public void onRequestComplete() {
        if (pullToRefreshPage == null) {
            return;
        }
        // Judged from items, so it reflects the last showData call. The gray side views show only
        // when there is data.
        if (!items.isEmpty()) {
            vGrayLeft.setVisibility(View.VISIBLE);
            vGrayRight.setVisibility(View.VISIBLE);
            showEmpty(false);
        } else {
            vGrayLeft.setVisibility(View.GONE);
            vGrayRight.setVisibility(View.GONE);
            showEmpty(true);
        }
        // The scroll to the top happens at most once per reload request, and the flag is cleared
        // whether or not the list exists.
        if (refreshPending) {
            ListView listView = pullToRefreshPage.getRefreshableView();
            if (listView != null) {
                listView.smoothScrollToPosition(0);
            }
            refreshPending = false;
        }
        // Reached on every call past the null check, so the refresh indicator stops even when the
        // list is empty.
        pullToRefreshPage.finishRefresh();
    }


    @Override
    public void showData(List<ItemBean> data) {
        if (pullToRefreshPage == null) {
            return;
        }
        // items is cleared even for null data, and that same value, null included, is passed on to
        // the page.
        items.clear();
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        pullToRefreshPage.setData(data);
    }

    @Override
    public void appendData(List<ItemBean> data) {

    }

    @Override
    public void refresh(int position) {
        if (pullToRefreshPage == null) {
            return;
        }
        // Flips likeFlag on the item at position, then hands the whole list back to the page so
        // the row redraws. A position out of range only re-sets the data.
        if (items.size() > position) {
            ItemBean itemBean = items.get(position);
            itemBean.likeFlag = !itemBean.likeFlag;
            items.set(position, itemBean);
        }
        pullToRefreshPage.setData(items);
    }

    @Override
    public void showMessage(String message) {
        if (message != null && !message.equals("")) {
            ToastUtils.show(getContext(), message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onAllClick() {
        reloadFromFirstPage();
    }

    @Override
    public void onImportantClick() {
        reloadFromFirstPage();
    }

    private void reloadFromFirstPage() {
        // Reloads page 1; refreshPending only asks for a scroll to
        // the top once the data comes back.
        refreshPending = true;
        page = 1;
        loadPage();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        pullToRefreshPage.setEmptyVisible(isEmpty);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (pullToRefreshPage == null) {
            return;
        }
        // hasMore true sets mode 3 and clears the no-more-data flag; false sets mode 1 and sets
        // the flag.
        pullToRefreshPage.setMode(hasMore ? 3 : 1);
        pullToRefreshPage.setNoMoreData(!hasMore);
    }

    private void loadPage() {
        if (getPresenter() != null) {
            // Skipped while there is no presenter. The second argument is always the fixed string
            // "3".
            getPresenter().requestNews(page, "3");
        }
    }
}
