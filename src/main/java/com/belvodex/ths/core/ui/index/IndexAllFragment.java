/*
 * Hosts the home page's channel tabs: it themes the header from the session's header setting, asks
 * its presenter for the channel list, and builds one page per channel in a ViewPager tied to a
 * TabLayout with custom tab views. Channels whose template id marks flash news or visualize pages
 * get those page fragments in place of the default IndexFragment. One tab listener restyles tabs,
 * moves the pager and reports channel visibility stats, while isStatReported pairs each visible
 * report with one hidden report across onResumeVisible, onBackground and onStop. When the session
 * flags a personalize change, resuming reloads the channels, and pendingTabPosition restores the
 * earlier tab once the new list arrives.
 */
package com.belvodex.ths.core.ui.index;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.service.ISearchService;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter;
import com.belvodex.ths.core.bean.ChannelListResponse;
import com.belvodex.ths.core.contract.ChannelContract;
import com.belvodex.ths.core.pesenter.ChannelListPresenter;
import com.belvodex.ths.core.ui.news.FlashNewsAllFragment;
import com.belvodex.ths.core.ui.visualize.VisualizeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * function： 首页全部频道Fragment
 * 按头部主题设置样式，以及切换频道Tab
 */
public class IndexAllFragment extends BaseFragment<ChannelListPresenter> implements ChannelContract.ListView2 {
    /**
     * 快讯频道模板id
     */
    public static final int FLASH_NEWS_TEMPLATE_ID = 4;
    /**
     * 可视化频道模板id
     */
    public static final int VISUALIZE_TEMPLATE_ID = 5;
    /**
     * The bound views below are assigned by IndexAllFragment_ViewBinding and set back to null by
     * its unbind, so they are usable only while the view is bound.
     */
    @BindView(R.id.viewpager_index)
    ViewPager viewPager;
    @BindView(R.id.tablayout_index)
    TabLayout tabLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.titlebarSearch)
    View titlebarSearch;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    //烟花
    @BindView(R.id.iv_firework)
    View ivFireWork;
    //小鸟
    @BindView(R.id.iv_bird)
    View ivBird;
    /**
     * Created in initViews only when a search service is registered, so it stays null otherwise
     * and onBackground checks it.
     */
    private Fragment searchFragment;
    /**
     * Last list passed to showChannels; reportChannelStat indexes it by pager position, so tabs,
     * pages and this list must share one order.
     */
    private List<ChannelListResponse.ChannelBean> channelList;
    /**
     * One page per channel at the same index as channelList; cleared and rebuilt on every
     * showChannels call.
     */
    private final List<Fragment> pageFragments=new ArrayList<>();
    /**
     * These three hold resource ids, not resolved colors or drawables; applyHeaderTheme sets them
     * and the tab styling code resolves them, so the theme must be applied before channels are
     * shown.
     */
    private int selectedTabTextColor;
    private int normalTabTextColor;
    private int selectedTabBackground;
    /**
     * -1 means no tab to restore; set just before a reload and consumed once at the end of
     * showChannels.
     */
    private int pendingTabPosition = -1;
    /**
     * Kept so the next showChannels can remove it before adding a new one.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * True between a visible stat report and its matching hidden report, so repeated lifecycle
     * callbacks do not report twice.
     */
    private boolean isStatReported = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_all;
    }

    /**
     * Used by each IndexFragment's flash news callback; it uses ViewPager's default scrolling,
     * unlike the tab listener, which changes page without animation.
     */
    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Header theme 1 gives white tab text on a red header with the bird and firework shown; any
     * other value gives major and minor text colors on white with both hidden. The top padding
     * equals the status bar height, so header content starts below the status bar.
     */
    private void applyHeaderTheme() {
        UserSessionManager userSessionManager= YSApplication.getBaseComponent();
        int headerTheme = userSessionManager.getHeadConfig();
        int bgRes = R.color.white;
        int visibility;
        if (headerTheme == 1) {
            selectedTabTextColor = R.color.white;
            normalTabTextColor = R.color.transparent80_white;
            selectedTabBackground = R.drawable.view_home_page_tab_bg;
            bgRes = R.color.color_e60012;
            visibility = View.VISIBLE;
        } else {
            selectedTabTextColor = R.color.textColorMajor;
            normalTabTextColor = R.color.textColorMinor;
            selectedTabBackground = R.drawable.view_kuai_xun_tab_bg;
            visibility = View.GONE;
        }
        ivBird.setVisibility(visibility);
        ivFireWork.setVisibility(visibility);

        rlHeader.setBackgroundResource(bgRes);
        rlHeader.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()),0,0);

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {

    }

    @Override
    public void showItems(List<ChannelListResponse> items) {
    }

    /**
     * Returns without reporting when the views are unbound, no channel list has arrived yet, or
     * the position is past the list, so an empty list never reports. For a channel with id 12 the
     * key is the prefix plus "12"; the stat service is looked up on every call and skipped when
     * not registered.
     */
    private void reportChannelStat(int position, boolean isVisible) {
        if (viewPager == null || channelList == null || position >= channelList.size()) {
            return;
        }
        ChannelListResponse.ChannelBean channel = channelList.get(position);
        IUmsService service = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (service != null) {
            service.trackChannelStat("shouye_" + channel.getChannelId(), "首页-" + channel.getChannelName(), isVisible);
        }
    }

    /**
     * Selected tabs get 20dp bold text with the theme background; unselected tabs get 15dp normal
     * text and no background. Tabs without a custom view are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        if (isSelected) {
            textView.setTextColor(getContext().getResources().getColor(selectedTabTextColor));
            textView.setSelected(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setBackgroundResource(selectedTabBackground);
        } else {
            textView.setTextColor(getContext().getResources().getColor(normalTabTextColor));
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setBackground(null);
        }
    }

    /**
     * Same visibility change as the zero-channel branch of showChannels.
     */
    @Override
    public void showEmpty() {
        llNoData.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showChannels(List<ChannelListResponse.ChannelBean> channels) {
        // Stored before the attach check, so stats can still read the newest list even when this
        // call returns early.
        this.channelList = channels;
        if (getActivity() == null) {
            return;
        }
        // An empty list still runs on below and installs an adapter with no pages, which clears
        // the old tabs.
        if (channels.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }

        pageFragments.clear();
        // sJ keeps every visualize channel index, but kxChannelPosition keeps only the last flash
        // news index; for templates 1, 4, 5, 4 it ends as 3 and sJ holds 2.
        final List<Integer> sJ=new ArrayList<>(8);

        boolean isExistKxChannel = false;
        int kxChannelPosition=0;
        boolean isExistSJChannel=false;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getChannelTemplateId() == FLASH_NEWS_TEMPLATE_ID) {
                kxChannelPosition = i;
                isExistKxChannel = true;
            }
            if (channels.get(i).getChannelTemplateId() == VISUALIZE_TEMPLATE_ID){
                sJ.add(i);
                isExistSJChannel=true;
            }
        }

        // Every channel first gets an IndexFragment whose flash news click jumps to the flash news
        // tab; with no flash news channel findKxi stays 0, so the click goes to the first tab.
        for (int i = 0; i < channels.size(); i++) {
            final IndexFragment newFragment = IndexFragment.newInstance(channels.get(i).getChannelId(),channels.get(i).getChannelName());
            final int findKxi=kxChannelPosition;
            newFragment.onFlashNewsClickListener = new IndexFragment.OnFlashNewsClickListener() {
                @Override
                public void onFlashNewsClick() {
                    selectPage(findKxi);
                }
            };
            pageFragments.add(newFragment);
        }

        // Remove then add at the same index swaps one page type for another while keeping the list
        // size and order matched to channels.
        if (isExistKxChannel){
            ChannelListResponse.ChannelBean kxChannel = channels.get(kxChannelPosition);
            pageFragments.remove(kxChannelPosition);
            pageFragments.add(kxChannelPosition,FlashNewsAllFragment.newInstance(kxChannel.getChannelId(), kxChannel.getChannelName()));
        }
        if (isExistSJChannel){
            for (final int sjChannelPosition : sJ) {
                ChannelListResponse.ChannelBean sjChannel = channels.get(sjChannelPosition);
                pageFragments.remove(sjChannelPosition);
                pageFragments.add(sjChannelPosition, VisualizeFragment.newInstance(sjChannel.getChannelId(),sjChannel.getChannelName()));
            }
        }
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, and the listener and the loop below then work on these
        // new tabs.
        tabLayout.setupWithViewPager(viewPager);
        // The listener from an earlier showChannels call is removed first, so after a reload
        // every tab event fires the styling and stat code once.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Jumps without animation; the stat for the new tab is reported after the page
                // change.
                viewPager.setCurrentItem(tab.getPosition(), false);
                reportChannelStat(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
                reportChannelStat(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The first tab was selected during setupWithViewPager, before the listener was added, so
        // its selected look is applied here by hand; every other tab gets the normal color.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_layout_text);
                if (tab.getCustomView() == null) {
                    continue;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(getContext().
                        getResources().getColor(normalTabTextColor));
                ((View) tab.getCustomView().getParent()).setTag(i);
                if (i == 0) {
                    textView.setSelected(true);
                    textView.setTextColor(getContext().getResources().getColor(selectedTabTextColor));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setBackgroundResource(selectedTabBackground);
                }
                // Reads channels by tab index, which holds because the adapter has exactly one
                // page per channel.
                textView.setText(channels.get(i).getChannelName());
            }
        }

        // Restores the tab selected before a reload if it still exists; selecting it fires the
        // listener, which restyles the tab and reports stats. If tab 3 was selected and the new
        // list has two channels, the position is dropped and the first tab stays selected.
        if (pendingTabPosition >= 0 && pendingTabPosition < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(pendingTabPosition));
            pendingTabPosition = -1;
        }
    }
    
    /**
     * Applies the theme before loading channels so the tab colors are set when showChannels runs.
     * Clearing the personalize flag after this load keeps onResumeVisible from loading again
     * straight away.
     */
    @Override
    protected void initViews() {
        applyHeaderTheme();
        if (getPresenter() != null) {
            getPresenter().loadChannels();
            YSApplication.getBaseComponent().setNeedPersonalizeChange(false);
        }

        // The title bar area is shown only when a search service exists, and the search fragment
        // receives the current header theme in its arguments.
        ISearchService searchService = (ISearchService) ProviderLookup.getProviderByPath("/search/search_service");
        if (searchService != null) {
            titlebarSearch.setVisibility(View.VISIBLE);

            Bundle bundle = new Bundle();
            bundle.putInt("header_theme", YSApplication.getBaseComponent().getHeadConfig());
            searchFragment = searchService.createSearchFragment(bundle);

            final FragmentTransaction trans = getChildFragmentManager().beginTransaction();
            trans.replace(R.id.titlebarSearch, searchFragment);
            trans.commit();
        }
    }

    /**
     * Reports the current channel as hidden only if a visible report is outstanding; errors from
     * stats or the search fragment's onStop are logged, not thrown. The current page is then told
     * it is paused, so every page must be a BaseFragment or the cast throws.
     */
    @Override
    protected void onBackground() {
        try {
            if (isStatReported) {
                isStatReported = false;
                reportChannelStat(viewPager.getCurrentItem(), false);
            }
            if(searchFragment != null)
                searchFragment.onStop();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        if(!pageFragments.isEmpty()) {
            ((BaseFragment) pageFragments.get(viewPager.getCurrentItem())).notifyPauseVisible();
        }
    }

    /**
     * Reports the current channel as visible once per foreground stay. When the session flags a
     * personalize change, the selected tab is remembered before the reload so showChannels can
     * select it again.
     */
    @Override
    protected void onResumeVisible() {
        try {
            if (!isStatReported) {
                isStatReported = true;
                reportChannelStat(viewPager.getCurrentItem(), true);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        UserSessionManager baseComponent = YSApplication.getBaseComponent();
        if (baseComponent != null && baseComponent.getNeedPersonalizeChange() && getPresenter() != null) {
            if (tabLayout != null) {
                pendingTabPosition = tabLayout.getSelectedTabPosition();
            }
            getPresenter().loadChannels();
            baseComponent.setNeedPersonalizeChange(false);
        }
        if(!pageFragments.isEmpty()) {
            ((BaseFragment) pageFragments.get(viewPager.getCurrentItem())).notifyResumeVisible();
        }
    }

    @NonNull
    @Override
    protected ChannelListPresenter createPresenter() {
        return new ChannelListPresenter();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Same pairing as onBackground: whichever of the two runs first reports hidden, and the other
     * finds the flag already false.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (isStatReported) {
            isStatReported = false;
            reportChannelStat(viewPager.getCurrentItem(), false);
        }
        if(!pageFragments.isEmpty()) {
            ((BaseFragment) pageFragments.get(viewPager.getCurrentItem())).notifyPauseVisible();
        }
    }

    /**
     * When gray mode is enabled, the gray effect is applied to the whole fragment view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        GrayManager instance = GrayManager.INSTANCE;
        //全局灰度操作，有需要的页面调用
        if(instance.isGrayEnabled()){
            instance.applyGray(view);
        }
    }
}
