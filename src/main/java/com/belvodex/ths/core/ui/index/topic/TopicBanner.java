/*
 * A RelativeLayout whose inflated ViewPager shows one page per topic, taken from the topics list
 * that setTopicData replaces. Each page shows the topic's cover, name and update time. A tap
 * reports an analytics event keyed by the channel and opens the topic through WebRouter. The
 * channel id is read when the tap happens, so setChannelInfo must come before taps for the event
 * to carry it. Returning POSITION_NONE makes every data change rebuild all pages.
 */
package com.belvodex.ths.core.ui.index.topic;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.bean.TopicResponse;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.databinding.ViewTopicListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道专题模块：专题横向滑动展示，点击打开专题页。
 */
public class TopicBanner extends RelativeLayout {
    private final List<TopicResponse.TopicBean> topics = new ArrayList<>();
    private final TopicPagerAdapter adapter = new TopicPagerAdapter();
    private ViewPager viewPager;
    private ChannelInfo channelInfo;

    public TopicBanner(Context context) {
        super(context);
    }

    public TopicBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = findViewById(R.id.viewpager);
        // A 10 dp gap between pages, converted to pixels for the screen density.
        viewPager.setPageMargin(CommonUtils.dpToPx(getContext(), 10.0F));
        viewPager.setAdapter(adapter);
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * 没有专题时整块隐藏
     */
    public void setTopicData(List<TopicResponse.TopicBean> list) {
        // Topics are copied into this list, so later changes to the caller's list do not reach the
        // pager; a null list counts as empty.
        topics.clear();
        if (list != null) {
            topics.addAll(list);
        }
        // The whole banner is hidden when there are no topics, for example for a null or empty
        // list.
        setVisibility(topics.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void openTopic(TopicResponse.TopicBean topic) {
        // Repeated fast taps are dropped, so only one topic page opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        IUmsService umsService = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (umsService != null) {
            // Without channel info the event name is "shouye_null", because Java string
            // concatenation turns null into "null".
            umsService.onEvent("shouye_" + (channelInfo == null ? null : channelInfo.getChannelId()), topic.getTopicName(), "专题位");
        }
        ItemBean item = new ItemBean();
        item.id = topic.getTopicId();
        item.title = topic.getTopicName();
        item.imgUrl = topic.getCover();
        // newUrl is used only when URLUtil accepts it as a valid URL; otherwise the url field is
        // used.
        item.jumpUrl = URLUtil.isValidUrl(topic.getNewUrl()) ? topic.getNewUrl() : topic.getUrl();
        item.setNewsType(topic.getType());
        Bundle bundle = new Bundle();
        // The item goes to the opened page inside a WebEvent with code 3, stored under the
        // "WebEvent" key.
        bundle.putSerializable("WebEvent", new WebEvent(3, item));
        WebRouter.INSTANCE.openItem(item, bundle, getContext());
    }

    private class TopicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * A single topic fills the pager; with two or more, each page takes 80% of the width.
         */
        @Override
        public float getPageWidth(int position) {
            // 露出下一页的一部分，提示可以滑动
            return topics.size() > 1 ? 0.8F : 1.0F;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built fresh from the current list, so a rebuilt page always shows the
            // topic now at that position.
            TopicResponse.TopicBean topic = topics.get(position);
            ViewTopicListItemBinding binding = ViewTopicListItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            UiHelper.loadCornerImage(topic.getCover(), binding.ivBg);
            binding.tvTitle.setText(topic.getTopicName());
            UiHelper.setTextOrHide(binding.tvUpdate, topic.getUpdateTime());
            binding.getRoot().setOnClickListener(v -> openTopic(topic));
            // The page view adds itself to the container, and the same view is returned as the
            // key, which is why isViewFromObject compares by identity.
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * This also redraws a list that keeps its size but holds different topics, at the cost of
         * rebuilding unchanged pages.
         */
        @Override
        public int getItemPosition(Object object) {
            // 数据变化时重建所有页
            return POSITION_NONE;
        }
    }
}
