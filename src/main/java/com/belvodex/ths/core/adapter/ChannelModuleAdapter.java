/*
 * Maps each ItemBean's module type id to one of six row views, which build or reuse the row. Each
 * row view is one instance shared by all rows of its type, and all of them get the same channel
 * info and the shared loadingState. getView records which row views have produced rows, and
 * loadModules tells only those to reload each item's module before the list redraws. openItem
 * opens an item's jump URL through WebRouter.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.contract.ChannelActionContract;
import com.belvodex.ths.core.ui.channelaction.ChannelNewsItemView;
import com.belvodex.ths.core.ui.channelaction.EmptyItemView;
import com.belvodex.ths.core.ui.channelaction.ImgBgItemView;
import com.belvodex.ths.core.ui.channelaction.TopicItemView;
import com.belvodex.ths.core.ui.channelaction.VideoItemView;
import com.belvodex.ths.core.ui.channelaction.ViewHolderLivePlayback;
import com.belvodex.ths.core.ui.web.WebRouter;

import java.util.HashSet;
import java.util.Set;

/**
 * 频道资讯、其他模块的适配器：每行按条目的模块类型交给 channelaction 里对应的行视图。
 * 轮播图(1)和快讯(2)模块由页头展示，不会进到这里。
 */
public class ChannelModuleAdapter extends PullToRefreshAdapter<ItemBean> {
    /** 模块类型 */
    public static final int MODULE_TYPE_NEWS = 3;
    public static final int MODULE_TYPE_IMAGE = 4;
    public static final int MODULE_TYPE_TOPIC = 5;
    public static final int MODULE_TYPE_VIDEO = 6;
    public static final int MODULE_TYPE_VIDEO_LIST = 7;
    public static final int MODULE_TYPE_LIVE = 8;
    public static final int MODULE_TYPE_LIVE_PLAYBACK = 9;

    /**
     * View types double as indexes into itemViews, so their order must match the array built in
     * the constructor.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NEWS = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_TOPIC = 3;
    private static final int VIEW_TYPE_VIDEO = 4;
    private static final int VIEW_TYPE_LIVE_PLAYBACK = 5;

    /**
     * 行视图置为 true 时，页面重新加载各模块的数据
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    /**
     * One row view per view type, at the index of that type.
     */
    private final ChannelActionContract[] itemViews;
    /** 已经生成过行的行视图，只有它们的模块数据需要重新加载 */
    private final Set<ChannelActionContract> boundItemViews = new HashSet<>();

    public ChannelModuleAdapter(Context context) {
        super(context);
        // Index order: empty, news, image, topic, video, live playback, matching VIEW_TYPE_EMPTY
        // through VIEW_TYPE_LIVE_PLAYBACK.
        itemViews = new ChannelActionContract[]{
                new EmptyItemView(context, loadingState),
                new ChannelNewsItemView(context, loadingState),
                new ImgBgItemView(context, loadingState),
                new TopicItemView(context, loadingState),
                new VideoItemView(context, loadingState),
                new ViewHolderLivePlayback(context, loadingState)
        };
    }

    private static int viewTypeOf(ItemBean item) {
        // Example: a video list (7) or live (8) item uses the same row as a video (6), index 4;
        // any other id, e.g. 42, gets the empty row.
        switch (item.moduleTypeId) {
            case MODULE_TYPE_NEWS:
                return VIEW_TYPE_NEWS;
            case MODULE_TYPE_IMAGE:
                return VIEW_TYPE_IMAGE;
            case MODULE_TYPE_TOPIC:
                return VIEW_TYPE_TOPIC;
            case MODULE_TYPE_VIDEO:
            case MODULE_TYPE_VIDEO_LIST:
            case MODULE_TYPE_LIVE:
                return VIEW_TYPE_VIDEO;
            case MODULE_TYPE_LIVE_PLAYBACK:
                return VIEW_TYPE_LIVE_PLAYBACK;
            default:
                return VIEW_TYPE_EMPTY;
        }
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        // Passed to all six row views, whether or not they have built a row yet.
        for (ChannelActionContract itemView : itemViews) {
            itemView.setChannelInfo(channelInfo);
        }
    }

    /**
     * 重新加载各模块自己请求的数据，并刷新列表
     */
    public void loadModules() {
        // A module type present several times calls its row view once per item, in list order,
        // each time with that item's module id.
        for (ItemBean item : dataList) {
            ChannelActionContract itemView = itemViews[viewTypeOf(item)];
            // Row views that never produced a row are skipped; notifyDataSetChanged then makes the
            // list call getView again.
            if (boundItemViews.contains(itemView)) {
                itemView.onModelIdChanged(item.moduleId);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 打开列表中 position 位置的条目
     */
    public void openItem(int position) {
        // Out-of-range positions and items without a jump URL are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        ItemBean item = dataList.get(position);
        if (TextUtils.isEmpty(item.jumpUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle carries the item as a WebEvent under the key "WebEvent".
        bundle.putSerializable("WebEvent", new WebEvent(3, item));
        WebRouter.INSTANCE.openItem(item, bundle, mContext);
    }

    @Override
    public int getViewTypeCount() {
        // Six types, all below this count, as the list requires of getItemViewType.
        return itemViews.length;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(dataList.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelActionContract itemView = itemViews[getItemViewType(position)];
        // Recording here is what makes loadModules include this row view from now on; the set only
        // grows.
        boundItemViews.add(itemView);
        // The list hands back a convertView only from a row of the same type, so the row view may
        // reuse it.
        return itemView.getItemView(convertView, dataList.get(position));
    }
}
