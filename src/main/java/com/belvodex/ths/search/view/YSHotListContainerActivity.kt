/*
 * Shows a two-tab hot list, with day and week sorts, where each tab is a YSHotListFragment in a
 * ViewPager. The fragments report their list height and refresh time back through HotListCallback,
 * so the pager grows to fit and the update label changes. A scroll listener compares the scroll
 * offset with the gap between the in-content tab container and the title line. Past that gap, it
 * moves the tab bar into the top container and switches the title bar to its opaque style.
 * Selecting a tab restyles the tabs and scrolls back to that same offset, and page views are
 * tracked from onResume to onStop.
 */
package com.belvodex.ths.search.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.listener2.HotListCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchActivityYsHotListContainerBinding

@Route(path = "/yshot/container_activity")
class YSHotListContainerActivity : BaseVBActivity<SearchActivityYsHotListContainerBinding>(), HotListCallback {
    private var curSelectIndex = 0
    /**
     * The list order is the sort type index given to each fragment, and its size sets how many
     * fragments and tabs exist.
     */
    private val tabNameList by lazy {
        listOf(
                resources.getString(R.string.search_tv_ys_hot_day_sort),
                resources.getString(R.string.search_tv_ys_hot_week_sort))
    }

    /**
     * Builds one fragment per tab name, using the loop index as its sort type, and registers this
     * activity as its callback so height and update time flow back here.
     */
    private fun createFragments(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        for (index in tabNameList.indices) {
            fragments += YSHotListFragment().apply {
                setSortTypeIndex(index)
                listChangeListener = this@YSHotListContainerActivity
            }
        }
        return fragments
    }

    /**
     * Must run after setupWithViewPager has created the tabs. The selection listener is added
     * after that call, so the initial selection of tab 0 never reaches updateTabStyle and is
     * styled by hand here.
     */
    private fun initTabViews(adapter: PagerAdapter) {
        viewBinding.apply {
            val tabNum = adapter.count
            for (i in 0 until tabNum) {
                val tab = tabLayout.getTabAt(i)
                if (null != tab) {
                    tab.setCustomView(R.layout.search_ys_hot_tab_layout_text)
                    val tabView = tab.customView
                    if (null != tabView) {
                        // The non-null assertion throws if the custom layout lacks tv_tab.
                        val tvTab = tabView.findViewById<TextView>(R.id.tv_tab)!!
                        val parentView = tabView.parent
                        (parentView as View).tag = i
                        if (i == 0) { // 初始展开第一个选中
                            tvTab.isSelected = true
                            tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                        tvTab.text = tabNameList[i]
                    }
                }

            }
        }
    }

    /**
     * Moves only the first child, removing it first because a view that still has a parent cannot
     * be added elsewhere. An empty origin makes this a no-op, so the calls made on every scroll
     * event do nothing once the child has moved.
     */
    private fun moveChildView(originViewGroup: ViewGroup,newViewGroup: ViewGroup ){
        if (originViewGroup.childCount > 0) {
            val child = originViewGroup.getChildAt(0)
            originViewGroup.removeAllViews()
            newViewGroup.addView(child)
        }
    }
    /**
     * A null tab or one without a custom view is left unchanged.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
        val customView = tab?.customView
        if (customView != null) {
            val tvTab = customView.findViewById<TextView>(R.id.tv_tab)!!
            if (isSelect) {
                tvTab.isSelected = true
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tvTab.isSelected = false
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Only ever grows the pager, so it stays tall enough for the longest list reported. For
     * example, at 700 px a report of 1400 sets 1400, and a later report of 700 is ignored.
     */
    override fun setContentHeight(height: Int) {
        viewBinding.viewpager.let {
            val params = it.layoutParams
            if (null != params && height > params.height) {
                params.height = height
                it.layoutParams = params
            }
        }
    }

    override fun setUpdateTime(text: String) {
        // Prefixes the fixed "updated at" label to the time text from the fragment.
        viewBinding.tvUpdateDate.text = "更新于" + text
    }

    override fun finish() {
        super.finish()
        // Applies the slide-out animation after the activity is finished.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_right_out)
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        return TitleBarStruct().apply {
            // Hides the default back button; the layout's own ivGoback handles going back.
            setBackVisible(false)
        }
    }

    private fun setupViewPager() {
        val fragments = createFragments()
        val fragmentAdapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        viewBinding.apply {
            // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
            // rebuild either list.
            viewpager.offscreenPageLimit = 2
            viewpager.adapter = fragmentAdapter
            tabLayout.setupWithViewPager(viewpager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                    tab?.run {
                        curSelectIndex = position
                        viewBinding.viewpager.setCurrentItem(position, false)
                        // The update date applies only to the day tab. INVISIBLE rather than GONE
                        // keeps its space, so the layout does not shift between tabs.
                        viewBinding.tvUpdateDate.visibility = if (position == 0) {
                            // 表明是日热门选项卡
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                    // 已滚过标签栏位置时，滚回到标签栏吸顶的位置
                    viewBinding.apply {
                        // The threshold is the scroll offset at which the tab container reaches
                        // the title line. With a container top of 600 and a line top of 150 it is
                        // 450, so a scrollY of 800 scrolls back to 450 and the tab bar sits pinned
                        // under the title.
                        if (vNestedScrollView.scrollY > (viewBinding.vTabbarReplaceContainer.top- viewBinding.vTitleReplaceBarLine.top)) {
                            vNestedScrollView.smoothScrollTo(0, (viewBinding.vTabbarReplaceContainer.top- viewBinding.vTitleReplaceBarLine.top))
                        }
                    }
                }

            })
        }

        initTabViews(fragmentAdapter)
    }

    override fun initView() {
        // Status bar helpers are reached through the utility's companion object.
        val barHeightHelper = StatusBarUtils.Companion
        barHeightHelper.setTranslucent(this)
        setupViewPager()
        viewBinding.apply {
            // 计算状态栏高度
            val statusBarHeight = barHeightHelper.getStatusBarHeight(this@YSHotListContainerActivity)
            // Sizes vTopLine to the status bar height, and the top container's padding pushes its
            // content below the translucent status bar.
            val params = vTopLine.layoutParams
            params?.apply {
                this.height = statusBarHeight
                vTopLine.layoutParams = params
            }
            vTopContainer.setPadding(0, statusBarHeight, 0, 0)
            vTopLine.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            // 返回
            ivGoback.setOnClickListener {
                finish()
            }
            // 滚动超过标签栏位置时，把标签栏移到顶部容器并切换标题栏样式
            vNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val topContainerTopPosition = viewBinding.vTabbarReplaceContainer.top
                val titleReplaceBarLineTopPosition = viewBinding.vTitleReplaceBarLine.top

                // Uses the same threshold as onTabSelected. Above it, the tab bar moves into the
                // top container and the title shows with a dark back icon on an opaque background;
                // at or below it, everything is reversed.
                if (scrollY > (topContainerTopPosition - titleReplaceBarLineTopPosition)) {
                    moveChildView(vTabbarReplaceContainer, vTopReplaceContainer)
                    vTopContainer.setBackgroundColor(ContextCompat.getColor(this@YSHotListContainerActivity, R.color.backgroundColor))
                    ivGoback.setImageResource(R.drawable.nav_back_black)
                    tvTitle.setVisible(true)
                    vTopReplaceContainer.visibility = View.VISIBLE
                } else {
                    vTopContainer.setBackgroundColor(ContextCompat.getColor(this@YSHotListContainerActivity, R.color.transparent))
                    moveChildView(vTopReplaceContainer, vTabbarReplaceContainer)
                    ivGoback.setImageResource(R.drawable.nav_back_white)
                    tvTitle.setVisible(false)
                    vTopReplaceContainer.visibility = View.GONE
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
        (ProviderLookup.getProviderByPath("/service/ums") as IUmsService?)?.run {
            trackPage("shouye_hotlist", "橙果热榜页", true);
        }
    }

    override fun onStop() {
        super.onStop()
        (ProviderLookup.getProviderByPath("/service/ums") as IUmsService?)?.run {
            // Pairs with onResume to end the tracked page view.
            trackPage("shouye_hotlist", "橙果热榜页", false);
        }
    }
}
