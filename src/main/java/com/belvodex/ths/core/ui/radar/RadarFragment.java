/*
 * Drives the radar tab: it binds a pull-to-refresh list, an empty view and a follow button, and
 * asks a RadarPresenter for either an item feed or a recommendation feed. getLoadType picks the
 * feed from an app-wide show type, falling back to a stored preference. Paging lives in pageIndex,
 * which onRefresh resets or advances before loadPage dispatches to the presenter. The presenter
 * calls back through the RadarView methods to show items, toggle loading, the empty view and
 * paging. A sticky bus event sets needsRefresh, which refreshIfNeeded consumes.
 */
package com.belvodex.ths.core.ui.radar;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.BasePresenter;
import com.belvodex.ths.base.event.BusEvent;
import com.belvodex.ths.base.track.EventTracker;
import com.belvodex.ths.base.track.TrackEvents;
import com.belvodex.ths.base.util.AppActivityManager;
import com.belvodex.ths.base.util.PreferenceUtil;
import com.belvodex.ths.core.adapter.RadarListAdapter;
import com.belvodex.ths.core.bean.ItemBean;
import com.belvodex.ths.core.contract.RadarContract;
import com.belvodex.ths.core.presenter.RadarPresenter;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.radar.titlebar.RadarTitleBarListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarFragment extends BaseFragment implements RadarContract.RadarView,
        PullToRefreshExpandableListView.OnRefreshListener, RadarTitleBarListener {


    @BindView(R.id.go_focus)
    Button go_focus;

    @BindView(R.id.pull_to_refresh_page)
    PullToRefreshPage vPullToRefreshPage;

    /**
     * One-based page number sent to the presenter. It is reset to 1 on pull-down and on a first
     * load from an empty cache, and incremented on load-more.
     */
    private int pageIndex = 1;

    /**
     * Set only by a type-2 bus event and cleared after refreshIfNeeded reloads.
     */
    private boolean needsRefresh = false;

    @BindView(R.id.radar_empty_view)
    RelativeLayout radar_empty_view;


    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createRadarPresenter. A subclass can override that to supply another
        // presenter, but every getPresenter() call here casts to RadarPresenter.
        return createRadarPresenter();
    }

    protected RadarPresenter createRadarPresenter() {
        return new RadarPresenter();
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so this guard lets initView
        // run more than once.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        go_focus.setOnClickListener(RadarFragment::onFocusClick);
        vPullToRefreshPage.setOnRefreshListener(this);
        vPullToRefreshPage.setAdapter(new RadarListAdapter(getContext()));
    }

    private static void onFocusClick(View v){
        EventTracker.getInstance().track(TrackEvents.FOCUS_ADD);
    }

    private int getLoadType(){
        // Looks up the radar title view; the result is not used.
        ((AppCompatActivity)AppActivityManager.getInstance().getCurrentActivity()).d().c().findViewById(R.id.radar_title_left);
        // A show type of -1 means no explicit choice, so the stored preference decides, defaulting
        // to true. For example, -1 with the preference false gives 2, the recommendation feed. Any
        // other value is returned unchanged, and loadPage ignores values other than 1 and 2.
        int showType = YSApplication.getInstance().getRadarShowType();
        int loadType = 1;
        if(showType == -1){
            boolean radarNewShow =  PreferenceUtil.getBoolean("radar_news_show",true);
            if(radarNewShow){
                loadType = 1;
            }else {
                loadType = 2;
            }
        }else {
            loadType = YSApplication.getInstance().getRadarShowType();
        }

        return  loadType;
    }

    @Override
    protected void refreshIfNeeded() {
        // A reload happens while the empty view is showing or after a type-2 event. It reuses
        // whatever pageIndex currently holds.
        if (radar_empty_view.getVisibility() == View.VISIBLE || needsRefresh) {
            loadPage(getLoadType());
            needsRefresh = false;
        }

    }

    /**
     * The subscription is sticky, so an event posted before register() is still delivered when
     * initView registers. Only type 2 matters; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUseThread(BusEvent e) {
        int type = e.getType();
        if (type == 2) {
            needsRefresh = true;
        }
    }

    @Override
    public void restoreCachedItems() {
        // An empty presenter cache triggers a fresh fetch from page 1. Otherwise the cached list
        // is shown without a request.
        if (((RadarPresenter)getPresenter()).getItems().size() == 0) {
            pageIndex=1;
            ((RadarPresenter) getPresenter()).loadItems(pageIndex);
        } else {
            vPullToRefreshPage.setItems(((RadarPresenter)getPresenter()).getItems());
        }
    }

    @Override
    public void restoreCachedRecommends() {
        // Same rule as restoreCachedItems, applied to the recommendation cache.
        if (((RadarPresenter)getPresenter()).getRecommends().size() == 0) {
            pageIndex=1;
            ((RadarPresenter) getPresenter()).loadRecommends(pageIndex);
        } else {
            vPullToRefreshPage.setItems(((RadarPresenter)getPresenter()).getRecommends());
        }
    }

    @Override
    public void trackMoreClick() {
        EventTracker.getInstance().track(TrackEvents.RADAR_MORE);
    }

    @Override
    public void onRefresh(int mode) {
        // Mode 1 is a pull-down: it stamps the request time and restarts at page 1. Mode 2 is
        // load-more: page 3 becomes 4. Other modes do nothing.
        if(mode == 1) {
            vPullToRefreshPage.setRequestTimeBefore(System.currentTimeMillis());
            pageIndex = 1;
            loadPage(getLoadType());
        }
        if(mode == 2) {
            pageIndex++;
            loadPage(getLoadType());
        }
    }

    private void loadPage(int loadType) {
        if (loadType == 1) {
            ((RadarPresenter)getPresenter()).loadItems(pageIndex);
        } else if (loadType == 2) {
            ((RadarPresenter)getPresenter()).loadRecommends(pageIndex);
        }
    }

    @Override
    public void showItems(List<ItemBean> items) {
        // A null or empty result leaves the current list on screen, so an empty later page does
        // not clear earlier rows.
        if (items != null && items.size() >0) {
            vPullToRefreshPage.setItems(items);
        }
    }

    @Override
    public void setLoading(boolean shown) {
        vPullToRefreshPage.setLoading(shown);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        radar_empty_view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefreshing() {
        vPullToRefreshPage.stopRefreshing();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Mode and load-more flag follow the same value: enabled gives mode 3 with
        // load-more on, disabled gives mode 1 with load-more off.
        vPullToRefreshPage.setMode(enabled? 3: 1);
        vPullToRefreshPage.setLoadMoreEnabled(enabled);
    }

    @Override
    public void setPullEnabled(boolean enabled) {
        vPullToRefreshPage.setPullToRefreshEnabled(enabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radar;
    }
}
