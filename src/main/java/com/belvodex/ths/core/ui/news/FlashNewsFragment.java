/*
 * Hosts the flash-news screen for one channel. It holds a two-page ViewPager with an all-news list
 * and an important-news list, a title bar whose two buttons switch pages, and a search button.
 * Arguments from newInstance pick the starting page and the channel. initViews has to read them
 * first, because both child fragments get their channel id from channelInfo. Every page change,
 * whether swiped or triggered by the title bar, updates the title bar state, the app-wide selected
 * tab and an analytics event.
 */
package com.belvodex.ths.core.ui.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evtanix.push.mi.FragmentPresenter;
import com.evtanix.push.mi.TitleBarClickListener;
import com.evtanix.push.mi.ToastUtils;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.manager.ServiceManager;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter;
import com.belvodex.ths.core.bean.ChannelInfo;
import com.belvodex.ths.core.pesenter.NewsPresenter;
import com.belvodex.ths.core.ui.news.titlebar.NewsTitleBarLeft;

import java.util.ArrayList;
import java.util.List;

public class FlashNewsFragment extends BaseFragment<NewsPresenter> implements TitleBarClickListener {

    public static final int TAB_ALL = 0;
    public static final int TAB_IMPORTANT = 1;

    @BindView(R.id.news_title_left)
    @SuppressLint("NonConstantResourceId")
    NewsTitleBarLeft newsTitleBarLeft;

    @BindView(R.id.ivSearch)
    @SuppressLint("NonConstantResourceId")
    ImageView ivSearch;

    @BindView(R.id.viewpager_index)
    @SuppressLint("NonConstantResourceId")
    ViewPager viewPager;

    private final List<Fragment> fragments = new ArrayList<>();
    private ChannelInfo channelInfo; //栏目id

    /**
     * Starts with an all-null ChannelInfo, so initViews can still read a channel id when no
     * arguments were supplied.
     */
    public FlashNewsFragment() {
        channelInfo = new ChannelInfo(null, null);
    }

    private void initArguments() {
        if (getArguments() != null) {
            viewPager.setCurrentItem(getArguments().getInt("tag", TAB_ALL));
            // Title bar states are 1-based: tag 0 gives state 1 and tag 1 gives state 2.
            newsTitleBarLeft.setStateChange(getArguments().getInt("tag", TAB_ALL) + 1);
            // A missing channelId argument reads as 0 and becomes the string "0".
            channelInfo = new ChannelInfo(String.valueOf(getArguments().getInt("channelId")), getArguments().getString("channelName"));
            // The selected tab is stored 1-based: the requested tab becomes tab + 1.
            YSApplication.getInstance().setSelectedNewsTab(getArguments().getInt("tag", TAB_ALL) + 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Opens the search screen with a slide-in animation and sets the extra key_search_enter_type
     * to 1.
     */
    private void onSearchClick(View view) {
        ARouter.getInstance()
                .build("/search/search_activity")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .withInt("key_search_enter_type", 1)
                .navigation(getContext());
    }

    @Override
    protected void initViews() {
        initArguments();
        newsTitleBarLeft.setTitleBarClick(this);

        fragments.clear();
        // One Bundle instance carries the channel id to both child fragments.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", this.channelInfo.getChannelId());
        Fragment allFragment = new FlashNewsAllFragment();
        Fragment importantFragment = new FlashNewsImportantFragment();
        allFragment.setArguments(bundle);
        importantFragment.setArguments(bundle);
        fragments.add(allFragment);
        fragments.add(importantFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 covers every page of this two-page pager, so neither list is torn down when
        // the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (getArguments() != null) {
            // Applied again now that the pager has an adapter, because the call in initArguments
            // ran before setAdapter.
            viewPager.setCurrentItem(getArguments().getInt("tag", TAB_ALL));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Does nothing once the view bindings are cleared. Otherwise positions 0 and 1
                // each log a tab switch for the channel, then set the title bar state and the
                // selected tab to the index plus one.
                if (newsTitleBarLeft != null) {
                    if (position == 0) {
                        // The analytics service may be absent; when the lookup returns null the
                        // event is simply dropped.
                        IUmsService iUmsService = (IUmsService) ServiceManager.getService("/service/ums");
                        if (iUmsService != null) {
                            iUmsService.trackEvent("shouye_" + channelInfo.getChannelId(), "全部", "列表切换");
                        }
                        newsTitleBarLeft.setStateChange(TAB_ALL + 1);
                        YSApplication.getInstance().setSelectedNewsTab(TAB_ALL + 1);
                    } else if (position == 1) {
                        IUmsService iUmsService = (IUmsService) ServiceManager.getService("/service/ums");
                        if (iUmsService != null) {
                            iUmsService.trackEvent("shouye_" + channelInfo.getChannelId(), "重要", "列表切换");
                        }
                        newsTitleBarLeft.setStateChange(TAB_IMPORTANT + 1);
                        YSApplication.getInstance().setSelectedNewsTab(TAB_IMPORTANT + 1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ivSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    protected void loadData() {
    }

    @FragmentPresenter
    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    /**
     * Ignores null or empty messages.
     */
    public void showToast(String message) {
        if (message != null && !message.equals("")) {
            ToastUtils.show(getContext(), message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onTitleClick() {

    }

    /**
     * Only moves the pager. When the page actually changes, the onPageSelected listener updates
     * the title bar, the selected tab and analytics.
     */
    @Override
    public void onAllClick() {
        viewPager.setCurrentItem(TAB_ALL);
    }

    @Override
    public void onImportantClick() {
        viewPager.setCurrentItem(TAB_IMPORTANT);
    }

    /**
     * lastClickedTab is expected to be TAB_ALL or TAB_IMPORTANT. channelId is stored as an int and
     * turned into a string later, in initArguments.
     */
    public static FlashNewsFragment newInstance(int lastClickedTab, int channelId, String channelName) {
        Bundle args = new Bundle();
        args.putInt("tag", lastClickedTab);
        args.putInt("channelId", channelId);
        args.putString("channelName", channelName);
        FlashNewsFragment fragment = new FlashNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
