/*
 * Each row is bound from an ItemBean. A tap goes to openTopic, which drops rapid repeat taps and
 * hands the item to WebRouter with a serialized WebEvent in the bundle.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.databinding.ViewTopicListItemBinding;

/**
 * 专题列表：封面、专题名和更新信息，点击打开专题页
 */
public class TopicListAdapter extends PullToRefreshAdapter<ItemBean> {

    public TopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound with bind instead of being inflated again.
        ViewTopicListItemBinding binding = convertView == null
                ? ViewTopicListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ViewTopicListItemBinding.bind(convertView);
        ItemBean item = dataList.get(position);
        UiHelper.loadCornerImage(item.imgUrl, binding.ivBg);
        binding.tvTitle.setText(item.title);
        // A null time becomes empty text, so the format string never prints "null" for it.
        binding.tvUpdate.setText(mContext.getString(R.string.topic_update_format, item.articleNum, item.time == null ? "" : item.time));
        binding.getRoot().setOnClickListener(v -> openTopic(item));
        return binding.getRoot();
    }

    private void openTopic(ItemBean item) {
        // Returns early when ClickThrottle reports a fast click, so a double tap does not open the
        // topic twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Stored as Serializable under the key "WebEvent", so the event travels in the bundle
        // given to WebRouter.
        bundle.putSerializable("WebEvent", new WebEvent(3, item));
        WebRouter.INSTANCE.openItem(item, bundle, mContext);
    }
}
