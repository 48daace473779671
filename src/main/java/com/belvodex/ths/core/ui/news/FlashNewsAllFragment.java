/*
 * Shows a pull-to-refresh flash-news list for one channel, loading pages through FeedPresenter
 * and, while the fragment is visible, polling every ten seconds for items newer than the newest
 * one held. The presenter answers through the ListView2 callbacks: showItems replaces newsList and
 * the page contents, and showPolledItems queues results in pollingNewsList. Queued items are
 * merged into the front of both lists only while the list sits exactly at its top; otherwise a tip
 * shows their count, and tapping it scrolls to the top. Polling is posted on MainThreadRunner,
 * started in onResumeVisible and removed in onBackground and onDestroyView.
 */
package com.belvodex.ths.core.ui.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.adapter.FlashNewsAdapter;
import com.belvodex.ths.core.contract.ItemListContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.pesenter.FeedPresenter;
import com.belvodex.ths.core.ui.news.titlebar.NewsTitleBarListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import toast.ToastUtil;

public class FlashNewsAllFragment extends BaseFragment<FeedPresenter> implements ItemListContract.ListView2, PullToRefreshExpandableListView.OnRefreshListener, NewsTitleBarListener {
    private static final String TAG = "FlashNewsAllFragment";
    //轮询 周期 ms
    private static final int POLLING_INTERVAL_MS = 10 * 1000;
    /**
     * Pending counts above this show as "99+" in the tip.
     */
    private static final int MAX_BADGE_COUNT = 99;

    @BindView(R.id.pull_to_refresh_news_page)
    @SuppressLint("NonConstantResourceId")
    PullToRefreshPage<ItemBean> pullToRefreshPage;
    @BindView(R.id.vGrayLeft)
    @SuppressLint("NonConstantResourceId")
    View vGrayLeft;
    @BindView(R.id.vGrayRight)
    @SuppressLint("NonConstantResourceId")
    View vGrayRight;

    @BindView(R.id.tv_have_new_tips)
    @SuppressLint("NonConstantResourceId")
    TextView tvHaveNewTips;

    private String channelId;
    private int pageNo = 1;
    private int pendingClickPosition = -1;
    private final List<ItemBean> newsList = new ArrayList<>();
    /**
     * Holds items found by polling but not yet merged, newest batch first, so the visible list
     * changes only while the user is at the top.
     */
    private final List<ItemBean> pollingNewsList = new LinkedList<>();

    /**
     * viewCreated is set in onCreateView and resumed in onResume, and onResumeVisible reads and
     * clears both to decide whether to start polling.
     */
    private boolean viewCreated = false, resumed = false;

    //更新列表时 是否滑动到顶部
    private volatile boolean scrollToTopOnUpdate = false;
    /**
     * This flag is true only while the list is scrolled exactly to its top edge, and it decides
     * whether polled items are merged at once or only counted in the tip.
     */
    private boolean needUpdateFromPolling = false;

    /**
     * initView reads channelId back with getInt, so it must be stored with putInt.
     */
    public static FlashNewsAllFragment newInstance(int param1, String param2) {
        FlashNewsAllFragment fragment = new FlashNewsAllFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", param1);
        args.putString("channelName", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_all;
    }

    @NonNull
    @Override
    protected FeedPresenter createPresenter() {
        return new FeedPresenter();
    }

    @Override
    protected void initView() {
        // 首次加载时，重置状态
        resetState();
        if (getArguments() != null) {
            // newInstance stores the id with putInt; the adapter's events take it as text.
            String channelIdStr = String.valueOf(getArguments().getInt("channelId"));
            channelId = channelIdStr;
        }

        pullToRefreshPage.setOnRefreshListener(this);

        // channelId must be set before this line because the adapter receives it at construction;
        // without arguments it keeps its earlier value, which is null on the first run.
        FlashNewsAdapter adapter = new FlashNewsAdapter(getContext(), getPresenter(), channelId);
        pullToRefreshPage.setAdapter(adapter);
        pullToRefreshPage.setOnItemClickListener((parent, view, pos, id) -> onAdapterItemClick(adapter, parent, view, pos, id));

        // find listview
        AbsListView listView = pullToRefreshPage.getRefreshableView();
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                    // Every scroll event clears the flag first, so it stays true only while the
                    // first row's top edge is exactly at 0, and reaching that point also merges
                    // any queued polled items.
                    needUpdateFromPolling = false;
                    if (firstVisibleItem == 0) {
                        View v = listView.getChildAt(0);
                        if (v != null && v.getTop() == 0) {
                            //滑到顶
                            needUpdateFromPolling = true;
                            updateListFromPolling();
                        }
                    }

                }
            });
        }
        tvHaveNewTips.setOnClickListener(FlashNewsAllFragment.this::scrollToTop);

        //load data
        loadNews();

    }

    private void onAdapterItemClick(FlashNewsAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // The position is remembered so that the next loadNews passes it to toggleLike once.
        pendingClickPosition = position;
        adapter.shareItem(position);
    }

    private void scrollToTop(View v) {
        pullToRefreshPage.setScrollToPosition(0);
        pullToRefreshPage.setSmoothScrollToPosition(0, 0);
    }

    /**
     * The runnable reschedules itself, removing any pending copy before posting so each run leaves
     * one pending copy. It stops rescheduling once there is no presenter or both lists are empty.
     */
    private final Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPresenter() == null || isNoNews()) {
                return;
            }
            LogUtils.printInfo(TAG, "资讯 pollingNewsRunnable running...");
            pollNews();
            MainThreadRunner.removePendingCallbacks(pollingRunnable);
            MainThreadRunner.postDelayed(pollingRunnable, POLLING_INTERVAL_MS);
        }
    };

    private void pollNews() {
        if (getPresenter() == null || isNoNews()) {
            return;
        }
        LogUtils.printInfo(TAG, "pollingNews() 进行资讯轮询请求");
        // isNoNews guarantees one list is non-empty, so get(0) is safe. The search starts from the
        // signAt of pollingNewsList's head if anything is queued, otherwise from newsList's head.
        boolean isPollingListEmpty = pollingNewsList.isEmpty();
        List<ItemBean> listToCheck = isPollingListEmpty ? newsList : pollingNewsList;
        getPresenter().searchItems(listToCheck.get(0).signAt);
    }

    private void loadNews() {
        if (getPresenter() == null) {
            return;
        }
        //加载当前页数据
        getPresenter().reportItem(pageNo, null);

        //处理pending的点赞（如有）
        if (pendingClickPosition != -1) {
            getPresenter().toggleLike(pendingClickPosition);
            pendingClickPosition = -1;
        }
    }

    private void resetState() {
        pendingClickPosition = -1;
        pageNo = 1;
        scrollToTopOnUpdate = false;
    }

    /**
     * 更新有新资讯列表
     */
    private void updateListFromPolling() {
        LogUtils.printInfo(TAG, "updateListFromPolling() 执行");
        if (pollingNewsList.isEmpty()) {
            return;
        }
        LogUtils.printInfo(TAG, "updateListFromPolling() 列表更新了");
        // For example, with 3 queued and 10 shown, newsList becomes 13 items and the former first
        // item moves to index 3.
        newsList.addAll(0, pollingNewsList);
        if (newsList.size() > pollingNewsList.size()) {
            // Day boundaries are recomputed over the new items plus that former first item, and
            // then its own isSomeDayLast is restored so only the new items take new marks.
            ItemBean lastItem = newsList.get(pollingNewsList.size());
            boolean isSomeDayLastOld = lastItem.isSomeDayLast;
            ContentRepository.markDayBoundaries(
                    newsList.subList(0, pollingNewsList.size() + 1)
            );
            lastItem.isSomeDayLast = isSomeDayLastOld;
            // The page has not yet received the insert, so its position 0 is still this former
            // first item, which is redrawn here.
            pullToRefreshPage.updateItem(0, lastItem);
        }
        // This is a view of the first pollingNewsList.size() items of newsList; clearing
        // pollingNewsList afterwards does not change newsList.
        List<ItemBean> newListToSave = newsList.subList(0, pollingNewsList.size());
        if (getPresenter() != null) {
            getPresenter().saveItems(newListToSave);
        }
        pullToRefreshPage.insertItems(0, newListToSave);
        pollingNewsList.clear();
        tvHaveNewTips.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean b) {
        if (pullToRefreshPage == null) {
            return;
        }

        pullToRefreshPage.setMode(b ? 3 : 1);
        // Pulling is turned off for as long as a refresh runs.
        pullToRefreshPage.setPullToRefreshEnabled(!b);
    }

    @Override
    public void setLoadMoreEnabled(boolean b) {
        pullToRefreshPage.setLoadMoreEnabled(b);
    }

    @Override
    public void showMoreItems(List<ItemBean> someData) {
    }

    @Override
    public void showItems(List<ItemBean> all) {
        BaseRefreshPage<ItemBean> pull = pullToRefreshPage;
        if (pull == null) {
            return;
        }
        // newsList is replaced, not extended, so it mirrors the list just handed to the page; a
        // null or empty result leaves it empty.
        newsList.clear();
        if (all != null && !all.isEmpty()) {
            newsList.addAll(all);
        }
        pull.setItems(all);
    }

    @Override
    public void showPolledItems(List<ItemBean> someData) {
        LogUtils.printInfo(TAG, "onGetPollingNews 轮询得到了新数据");
        // New batches go in front of the older queued ones, which keeps the queue newest first.
        pollingNewsList.addAll(0, someData);
        if (needUpdateFromPolling) {
            LogUtils.printInfo(TAG, "needUpdateFromPolling 为 true， 直接插入新资讯");
            updateListFromPolling();
        } else {
            LogUtils.printInfo(TAG, "needUpdateFromPolling 为 false， 展示图标");
            int newsNum = pollingNewsList.size();
            // For example, 5 queued shows "5" and 120 shows "99+".
            String numText = newsNum > MAX_BADGE_COUNT ? "99+" : String.valueOf(newsNum);
            tvHaveNewTips.setText(numText + "条新资讯");
            tvHaveNewTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (msg == null || msg.equals("")) {
            return;
        }
        ToastUtil.showToast(getContext(), msg, 0);
    }

    @Override
    public void hideLoading() {
        if (pullToRefreshPage == null) {
            return;
        }
        // With items shown, the gray views appear and load-more is switched off; with none, the
        // gray views are hidden and load-more is enabled.
        if (!newsList.isEmpty()) {
            vGrayLeft.setVisibility(View.VISIBLE);
            vGrayRight.setVisibility(View.VISIBLE);
            setLoadMoreEnabled(false);
        } else {
            vGrayLeft.setVisibility(View.GONE);
            vGrayRight.setVisibility(View.GONE);
            setLoadMoreEnabled(true);
        }

        // update list and scroll to top
        if (scrollToTopOnUpdate) {
            AbsListView lv = pullToRefreshPage.getRefreshableView();
            if (lv != null) {
                lv.smoothScrollToPosition(0);
            }
            scrollToTopOnUpdate = false;
        }

        pullToRefreshPage.onRefreshComplete();
    }

    @Override
    public void refresh(int position) {
        if (pullToRefreshPage == null) {
            return;
        }
        // An out-of-range position flips nothing, but the page is still reset from newsList.
        if (newsList.size() > position) {
            ItemBean item = newsList.get(position);
            // The like flag is flipped on the shared item object, and set() stores the same object
            // again.
            item.likeFlag = !item.likeFlag;
            newsList.set(position, item);
        }
        pullToRefreshPage.setItems(newsList);
    }

    @Override
    public void onRefresh(int loadMode) {
        // 1: 下拉刷新
        if (loadMode == 1) {
            // A pull-down restarts at page 1 and records the request time on the page.
            pullToRefreshPage.setRequestTimeBefore(System.currentTimeMillis());
            pageNo = 1;
            // load data
            loadNews();
        }

        // 2: 上拉加载更多
        if (loadMode == 2) {
            // Load-more advances pageNo before loading, for example from 1 to 2.
            pageNo++;
            loadNews();
        }
    }

    @Override
    public void onTagImportantSelected() {

    }

    @Override
    public void onTagAllSelected() {
        // The reload starts from page 1, and hideLoading scrolls to the top once it finishes.
        scrollToTopOnUpdate = true;
        pageNo = 1;
        loadNews();
    }

    @Override
    public void onTitleBarRefresh() {
        scrollToTopOnUpdate = true;
        pageNo = 1;
        loadNews();
    }

    @Override
    protected void onBackground() {
        LogUtils.printInfo(TAG, "资讯 频道 onBackground");
        // This stops polling, and only onResumeVisible posts it again.
        MainThreadRunner.removePendingCallbacks(pollingRunnable);
    }

    @Override
    protected void onResumeVisible() {
        // A resume with no new view since the last call only clears resumed and returns. Otherwise
        // both flags are cleared, and polling runs now and then every POLLING_INTERVAL_MS.
        if (resumed && !viewCreated) {
            resumed = false;
            return;
        }
        resumed = false;
        viewCreated = false;
        LogUtils.printInfo(TAG, "资讯 频道 onForeground");
        // start polling immediately
        pollNews();
        MainThreadRunner.postDelayed(pollingRunnable, POLLING_INTERVAL_MS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Polling is skipped while nothing is loaded, since there is no newest item to search from.
     */
    private boolean isNoNews() {
        return pollingNewsList.isEmpty() && newsList.isEmpty();
    }

    @Override
    public void onDestroyView() {
        // Pending polls are removed before the views are torn down.
        MainThreadRunner.removePendingCallbacks(pollingRunnable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }
}
