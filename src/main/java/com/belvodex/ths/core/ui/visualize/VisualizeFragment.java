/*
 * Shows a channel's items in a two-column pull-to-refresh grid and loads them through
 * ChannelNewsPresenter. onCreate reads the channel id and name from the arguments that newInstance
 * sets. initViews then wires the page, adapter and item clicks and asks for the first page. A
 * pull-down resets to page 1 and a pull-up moves pageNo forward. The presenter answers through
 * showItems, hideLoading and the mode setters, and a tapped item opens through WebRouter with a
 * WebEvent attached.
 */
package com.belvodex.ths.core.ui.visualize;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belvodex.ths.BaseHomePageRefreshableFragment;
import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.bean.AdBannerResponse;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.contract.HomeFeedContract;
import com.belvodex.ths.core.pesenter.ChannelNewsPresenter;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.databinding.ViewVisualizeGridItemBinding;

import java.util.List;

/**
 * 可视化频道：频道内容以两列网格展示，下拉刷新、上拉加载更多
 */
public class VisualizeFragment extends BaseHomePageRefreshableFragment<ChannelNewsPresenter> implements HomeFeedContract.ListView2, PullToRefreshExpandableListView.OnRefreshListener {

    @BindView(R.id.pull_refresh_visualize_page)
    VisualizePage vVisualizePage;

    private int channelId;
    /**
     * Starts with a null id and name, so a fragment made without arguments still hands the
     * presenter a ChannelInfo.
     */
    private ChannelInfo channelInfo = new ChannelInfo(null, null);
    /**
     * Page counter for load-more, set back to 1 on every full load.
     */
    private int pageNo = 1;

    public static VisualizeFragment newInstance(int channelId, String channelName) {
        VisualizeFragment fragment = new VisualizeFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        args.putString("channelName", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visualize;
    }

    @Override
    protected ChannelNewsPresenter createPresenter() {
        return new ChannelNewsPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, channelId stays 0 and channelInfo keeps its null fields.
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId");
            // The id is kept twice: as an int for the presenter calls, and as a string inside
            // ChannelInfo.
            channelInfo = new ChannelInfo(String.valueOf(channelId), getArguments().getString("channelName"));
        }
    }

    @Override
    protected void initViews() {
        VisualizeAdapter adapter = new VisualizeAdapter(getContext());
        vVisualizePage.setOnRefreshListener(this);
        vVisualizePage.setAdapter(adapter);
        // The adapter looks up the item by the reported position and ignores positions outside its
        // list.
        vVisualizePage.setOnItemClickListener((parent, view, position, id) -> adapter.openItem(position));
        loadChannelData();
    }

    private void loadChannelData() {
        // While there is no presenter, nothing is requested and pageNo keeps its value.
        if (getPresenter() != null) {
            pageNo = 1;
            // ChannelInfo is handed over on every full load, not only the first.
            getPresenter().setChannelInfo(channelInfo);
            getPresenter().refreshChannel(channelId);
        }
    }

    @Nullable
    @Override
    protected BaseRefreshPage<ItemBean> getRefreshPage() {
        return vVisualizePage;
    }

    @Override
    protected void onRetry() {
        loadChannelData();
    }

    @Override
    public void onRefresh(int mode) {
        if (getPresenter() == null) {
            return;
        }
        // 1: 下拉刷新, 2: 上拉加载更多
        if (mode == 1) {
            vVisualizePage.setRequestTimeBefore(System.currentTimeMillis());
            loadChannelData();
        }
        if (mode == 2) {
            // Example: after a full load pageNo is 1, so the first pull-up asks for page 2 and the
            // next for page 3. A pull-down sets it back to 1.
            pageNo++;
            getPresenter().loadItems(channelId, pageNo);
        }
    }

    @Override
    public void showItems(List<ItemBean> items) {
        // A null list is ignored and the page keeps its current items. A page view that is already
        // gone also skips the update.
        if (vVisualizePage != null && items != null) {
            vVisualizePage.setItems(items);
        }
    }

    /**
     * The grid takes only plain item lists. Combined lists, lists with more, and banners are
     * dropped.
     */
    @Override
    public void showCombinedItems(List<ItemBean> items, List<ItemBean> data) {
    }

    @Override
    public void showItemsWithMore(List<ItemBean> items, boolean isChanged) {
    }

    @Override
    public void showBanners(List<AdBannerResponse.AdBannerBean> banners) {
    }

    @Override
    public void hideLoading() {
        if (vVisualizePage != null) {
            vVisualizePage.onRefreshComplete();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (vVisualizePage != null) {
            // MODE_BOTH allows both pull-down and pull-up, while MODE_PULL_DOWN leaves only
            // refresh.
            vVisualizePage.setMode(refreshing ? PullToRefreshExpandableListView.MODE_BOTH : PullToRefreshExpandableListView.MODE_PULL_DOWN);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (vVisualizePage != null) {
            vVisualizePage.setMode(enabled ? PullToRefreshExpandableListView.MODE_BOTH : PullToRefreshExpandableListView.MODE_PULL_DOWN);
        }
    }

    /**
     * Static, so it holds no reference to the fragment and reaches the host only through mContext.
     */
    private static class VisualizeAdapter extends PullToRefreshAdapter<ItemBean> {

        VisualizeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated and an existing one is rebound, so the row's views are looked
            // up again on every call.
            ViewVisualizeGridItemBinding binding = convertView == null
                    ? ViewVisualizeGridItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                    : ViewVisualizeGridItemBinding.bind(convertView);
            ItemBean item = dataList.get(position);
            UiHelper.loadCornerImage(item.imgUrl, binding.ivItemImage);
            binding.tvItemTitle.setText(item.title);
            UiHelper.setTextOrHide(binding.tvItemPublisher, item.source);
            UiHelper.setTextOrHide(binding.tvItemPublishTime, item.time);
            return binding.getRoot();
        }

        void openItem(int position) {
            // Rapid repeat taps and positions outside the list do nothing.
            if (ClickThrottle.isFastClick() || position < 0 || position >= dataList.size()) {
                return;
            }
            ItemBean item = dataList.get(position);
            Bundle bundle = new Bundle();
            // The item travels in the bundle as a WebEvent under the key WebEvent, where the
            // opened page can read it.
            bundle.putSerializable("WebEvent", new WebEvent(3, item));
            WebRouter.INSTANCE.openItem(item, bundle, mContext);
        }
    }
}
