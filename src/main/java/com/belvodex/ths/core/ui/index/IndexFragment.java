/*
 * Shows one home page channel: newInstance stores the channel id and name, onCreate reads them
 * back, and initViews wires a pull-to-refresh list, a flash news strip, an ad banner and a company
 * notice card, then loads data. The presenter fills these views through the view callbacks, while
 * the module adapter reloads its own modules and signals through loadingState. While visible,
 * pollingRunnable asks the presenter for fresh items every 10 seconds on the main thread, and
 * onBackground and onDestroyView stop it. skipNextForeground and isViewCreated together decide
 * whether the foreground callback that follows onResume refreshes.
 */
package com.belvodex.ths.core.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evtanix.ums.polaris.UmsEventReporter;
import com.belvodex.ths.BaseHomePageRefreshableFragment;
import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.adapter.ChannelModuleAdapter;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.contract.HomeFeedContract;
import com.belvodex.ths.core.pesenter.ChannelNewsPresenter;
import com.belvodex.ths.core.pesenter.HotListPresenter;
import com.belvodex.ths.core.ui.index.banner.AdBanner;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeView;
import com.belvodex.ths.core.ui.index.flashnews.FlashNewsView;

import event.BaseEvent2;

import java.util.List;

import kotlin.Unit;

import toast.ToastUtil;

public class IndexFragment extends BaseHomePageRefreshableFragment<ChannelNewsPresenter> implements HomeFeedContract.ListView2, PullToRefreshExpandableListView.OnRefreshListener {
    private static final String TAG = "IndexFragment";

    /**
     * 首页频道Fragment
     */
    public static IndexFragment newInstance(int ChannelId, String channelName) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", ChannelId);
        args.putString("channelName", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reset to 1 on pull-down refresh and raised by one for each load-more request.
     */
    private int pageNo = 1;
    @BindView(R.id.pull_refresh_index_page)
    IndexPage vIndexPage;

    @BindView(R.id.index_flash_news)
    FlashNewsView vFlashNewsView;
    @BindView(R.id.index_banner)
    AdBanner vAdBanner;
    @BindView(R.id.index_company_notice)
    CompanyNoticeView vCompanyNoticeView;
    //资讯、其他模块的适配器
    ChannelModuleAdapter adapter;
    private int channelId; //频道id
    private ChannelInfo channelInfo = new ChannelInfo(null, null);
    /**
     * Set in onCreateView and cleared in onResumeVisible; marks that the view was newly created.
     */
    private boolean isViewCreated = false;
    /**
     * Set in every onResume; lets onResumeVisible skip the callback that follows a resume with no
     * new view.
     */
    private boolean skipNextForeground = false;
    /**
     * 10000 ms, so the poll runs every 10 seconds.
     */
    private static final int POLLING_INTERVAL_MS = 10000;
    /**
     * 最近点击的条目位置，回到前台时交给presenter处理
     */
    private int pendingScrollPosition = -1;

    /**
     * Set by IndexAllFragment; while null, flash news clicks do nothing and report no stat.
     */
    OnFlashNewsClickListener onFlashNewsClickListener = null;

    /**
     * 是否是加载更多
     */
    private boolean isLoadingMore;

    /**
     * The presenter gets channelInfo before refreshChannel so its results carry the channel. The
     * notice fetch runs even without a presenter, and its result is dropped if the notice view is
     * no longer bound.
     */
    private void loadChannelData() {
        if (getPresenter() != null) {
            getPresenter().setChannelInfo(channelInfo);
            getPresenter().refreshChannel(channelId);
        }
        // the notice card: the first notices of the list that the notice page shows (its first page)
        new HotListPresenter().fetchPage(HotListPresenter.START_PAGE).subscribe(new BaseObserver<List<ItemBean>>() {
            @Override
            protected void dealOnNext(List<ItemBean> notices) {
                if (vCompanyNoticeView != null) {
                    vCompanyNoticeView.setNotices(notices);
                }
            }
        });
    }

    /**
     * Only true reloads the modules; resetting to false calls this observer again with false,
     * which does nothing, so it cannot loop.
     */
    private void handleNewsSignal(Boolean isUpdate) {
        if (isUpdate) {
            adapter.loadModules();
            adapter.loadingState.setValue(false);
        }
    }

    /**
     * The list position is shifted down by one before use as an adapter index: a click at position
     * 3 opens item 2 and keeps 2 for onResumeVisible to pass to the presenter.
     */
    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        pendingScrollPosition = position - 1;
        adapter.openItem(position - 1);
    }

    /**
     * The entry-click stat is sent only when a listener is set, keyed by the prefix plus this
     * channel's id.
     */
    private void onFlashNewsClicked(View v) {
        if (onFlashNewsClickListener != null) {
            onFlashNewsClickListener.onFlashNewsClick();
            IUmsService service = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
            if (service != null) {
                service.trackEntryClick("shouye_" + channelId, "资讯入口", "资讯位");
            }
        }
    }

    /**
     * Scrolls only after a load-more. With 30 items of which 10 are new, the target is 30 - 10 - 2
     * = 18. Returns null in place of a Unit value.
     */
    private Unit scrollAfterUpdate(List items, List data) {
        if (isLoadingMore) {
            vIndexPage.setSmoothScrollToPosition(items.size() - data.size() - 2, 0);
        }
        return null;
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        if (vIndexPage == null) {
            return;
        }

        // While refreshing, the page gets mode 3 and pulling is turned off; otherwise mode 1 with
        // pulling allowed again.
        vIndexPage.setMode(refreshing ? 3 : 1);
        vIndexPage.setPullToRefreshEnabled(!refreshing);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (vIndexPage != null)
            vIndexPage.setLoadMoreEnabled(enabled);
        final Context context = getContext();
        // Warns only when load-more is being enabled while the network is down and the fragment
        // still has a context.
        if (enabled && !NetworkUtils.isNetworkAvailable() && context != null) {
            ToastUtil.showToast(getHostContext(), context.getResources().getString(R.string.net_unavailable), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showItems(List<ItemBean> items) {
        if (vIndexPage == null) {
            return;
        }

        // Null or empty lists are ignored, so the items already shown stay on screen.
        if (items != null && !items.isEmpty()) {
            vIndexPage.setItems(items);
        }
    }

    @Override
    public void showCombinedItems(List<ItemBean> items, final List<ItemBean> data) {
        if (items == null) {
            return;
        }

        if (vIndexPage != null)
            vIndexPage.setItems(items);

        // The scroll waits for layout so the positions of the newly set items exist.
        if (vIndexPage != null)
            runAfterLayout(() -> scrollAfterUpdate(items, data));
    }

    @Override
    public void showItemsWithMore(List<ItemBean> items, boolean isChanged) {
        LogUtils.printInfo(TAG, channelInfo.getChannelName() + " 频道 onGetFlashNews() 请求到了资讯数据");
        if (vFlashNewsView != null && items != null) {
            // Changed data goes through setData, which restarts the strip; unchanged data goes
            // through showData so scrolling continues.
            if (isChanged) {
                LogUtils.printInfo(TAG, channelInfo.getChannelName() + " 频道 onGetFlashNews() 资讯数据有增/删，从头开始滚动");
                vFlashNewsView.setData(items);
            } else {
                LogUtils.printInfo(TAG, channelInfo.getChannelName() + " 频道 onGetFlashNews() 资讯数据修改/无变动，数据更新，不影响继续滚动");
                vFlashNewsView.showData(items);
            }
        }
    }

    @Override
    public void showBanners(List<AdBannerResponse.AdBannerBean> banners) {
        if (vAdBanner == null) {
            return;
        }

        // A null or empty list hides the banner instead of showing an empty one.
        if (banners != null && !banners.isEmpty()) {
            vAdBanner.setVisibility(View.VISIBLE);
            vAdBanner.setData(banners);
        } else {
            vAdBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, channelId stays 0 and channelInfo keeps its null id and name.
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId");
            String channelName = getArguments().getString("channelName");
            channelInfo = new ChannelInfo(String.valueOf(channelId), channelName);
        }
    }

    @Override
    protected void initViews() {
        // The adapter gets channelInfo before any load, and its loadingState observer is tied to
        // this fragment's lifecycle.
        adapter = new ChannelModuleAdapter(getContext());
        adapter.setChannelInfo(channelInfo);//传入频道信息
        //资讯、其他模块的数据源加载
        adapter.loadingState.observe(this, this::handleNewsSignal);
        vIndexPage.setOnRefreshListener(this);
        vIndexPage.setAdapter(adapter);

        vIndexPage.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        vIndexPage.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Sends the slide event only on entering touch scrolling, so one drag reports
                // once, however many scroll states follow it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && lastScrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    BaseEvent2 event = new BaseEvent2();
                    event.eventName = "app_page_slide";
                    event.source = "首页";
                    UmsEventReporter.sendEvent(event);
                }
                lastScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        vFlashNewsView.setOnClickListener(v -> onFlashNewsClicked(v));
        vAdBanner.setChannelInfo(channelInfo);

        loadChannelData();
    }

    @Nullable
    @Override
    protected BaseRefreshPage<ItemBean> getRefreshPage() {
        return vIndexPage;
    }

    @Override
    protected void onRetry() {
        loadChannelData();
    }

    @Override
    protected void onBackground() {
        super.onBackground();
        LogUtils.printInfo(TAG, channelInfo.getChannelName() + " 频道 onBackground");
        MainThreadRunner.removePendingCallbacks(pollingRunnable);
    }

    /**
     * onResume always sets skipNextForeground, so the callback after a plain resume returns early,
     * while one after a fresh onCreateView goes on. Both flags are reset before loading. The
     * remembered click position goes to the presenter once, then items refresh and the first poll
     * is scheduled.
     */
    @Override
    protected void onResumeVisible() {
        // onResume 之后的这次回调，若视图不是新建的则跳过
        if (skipNextForeground && !isViewCreated) {
            skipNextForeground = false;
            return;
        }
        skipNextForeground = false;
        isViewCreated = false;

        if (getPresenter() == null) {
            return;
        }
        LogUtils.printInfo(TAG, channelInfo.getChannelName() + " 频道 onForeground");

        //资讯、其他模块的数据重新请求
        if (adapter != null) {
            adapter.loadModules();
        }

        if (pendingScrollPosition != -1) {
            getPresenter().toggleLike(pendingScrollPosition);
            pendingScrollPosition = -1;
        }
        getPresenter().refreshItems();
        // The first poll runs 10 seconds after coming to the foreground.
        MainThreadRunner.postDelayed(pollingRunnable, POLLING_INTERVAL_MS);

        super.onResumeVisible();
    }

    @Override
    public void onResume() {
        skipNextForeground = true;
        super.onResume();
    }

    @Override
    protected ChannelNewsPresenter createPresenter() {
        return new ChannelNewsPresenter();
    }

    @Override
    public void hideLoading() {
        if (vIndexPage != null) {
            // Ends the list's refresh indicator.
            vIndexPage.onRefreshComplete();
        }
    }

    /**
     * Stops the flash news flipping, the banner cycle and polling before the views are destroyed.
     */
    @Override
    public void onDestroyView() {
        if (vFlashNewsView != null)
            vFlashNewsView.stopFlipping();
        if (vAdBanner != null)
            vAdBanner.pauseCycle();

        MainThreadRunner.removePendingCallbacks(pollingRunnable);

        super.onDestroyView();
    }

    /**
     * Mode 1, a pull-down, resets to page 1, records the request time and refreshes the channel;
     * mode 2, a pull-up, requests the next page. Both reload the adapter modules, and
     * isLoadingMore decides whether showCombinedItems scrolls. Other modes do nothing.
     */
    @Override
    public void onRefresh(int mode) {
        if (vIndexPage == null) {
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        //下拉刷新
        if (mode == 1) {//下拉刷新
            pageNo = 1;
            vIndexPage.setRequestTimeBefore(System.currentTimeMillis());
            getPresenter().refreshChannel(channelId);
            //重新加载资讯、其他模块数据
            adapter.loadModules();
            isLoadingMore = false;
        }
        //上拉加载更多
        if (mode == 2) {//上拉加载更多
            pageNo++;
            getPresenter().loadItems(channelId, pageNo);
            //重新加载资讯、其他模块数据
            adapter.loadModules();
            isLoadingMore = true;

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the view as new so the following onResumeVisible is not skipped.
        isViewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stops when the presenter is gone or has no polling module. Otherwise it refreshes, removes
     * any pending copy and posts itself again, so only one poll is ever queued.
     */
    private final Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPresenter() == null || !getPresenter().hasPollingModule()) {
                MainThreadRunner.removePendingCallbacks(this);
                return;
            }
            LogUtils.printInfo(TAG, "首页 pollingNews running...");
            getPresenter().refreshItems();
            MainThreadRunner.removePendingCallbacks(this);
            MainThreadRunner.postDelayed(this, POLLING_INTERVAL_MS);
        }
    };

    /**
     * Implemented by IndexAllFragment to switch to the flash news tab.
     */
    public interface OnFlashNewsClickListener {
        void onFlashNewsClick();
    }
}
