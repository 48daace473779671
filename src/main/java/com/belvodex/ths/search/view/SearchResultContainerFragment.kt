/*
 * Shows search results as three pages in a ViewPager, with a TabLayout whose tabs use custom text
 * views. setupViewPager creates the pages, and each page passes its showContent calls to this
 * fragment's onStringClickListener. It also styles the selected tab large and bold and the other
 * tabs small and plain. onViewText shows the tab bar, selects defaultSearchType again and hands
 * the text to every page that implements OnViewTextClickListener. refresh runs setupViewPager
 * again, which gives new page instances.
 */
package com.belvodex.ths.search.view

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultContainerBinding
import app.listener2.OnContentDisplayListener
import app.listener2.OnViewTextClickListener

/**
 * <p> 搜索结果页</p>
 * */
class SearchResultContainerFragment : BaseVBFragment<SearchFragmentSearchResultContainerBinding>(), OnViewTextClickListener {

    /** 点击事件 */
    var onStringClickListener: OnContentDisplayListener? = null

    /**
     * tab 标题
     */
    private val tabNameList by lazy {
        // The order must match createFragments, because tab i is labelled tabNameList[i].
        listOf(
            resources.getString(R.string.search_tv_search_result_article_title),
            resources.getString(R.string.search_tv_search_result_video_title),
            resources.getString(R.string.search_tv_search_result_live_title),
        )
    }

    /**
     * 默认选中的tab
     */
    var defaultSearchType: Int = 0

    /**
     * An out-of-range position falls back to the first tab. For example, 5 with three tabs selects
     * tab 0.
     */
    private fun selectTabAt(position: Int) = viewBinding.tabLayout.selectTab(
        viewBinding.tabLayout.getTabAt(
            if (position in 0 until viewBinding.tabLayout.tabCount) position else 0
        )
    )

    /**
     * 子页面List
     */
    var fragmentList: List<Fragment>? = null

    /**
     * The listener property is read when a click happens, not when the page is created, so
     * onStringClickListener can be set or changed after the pages exist.
     */
    private fun createFragments(): List<Fragment> {
        val searchArticleFragment = SearchArticleResultFragment().apply {
            onStringClickListener = object : OnContentDisplayListener {
                override fun showContent(content: String) {
                    this@SearchResultContainerFragment.onStringClickListener?.showContent(content)
                }

            }
        }
        val searchVideoResultFragment = SearchVideoResultFragment().apply {
            onStringClickListener = object : OnContentDisplayListener {
                override fun showContent(content: String) {
                    this@SearchResultContainerFragment.onStringClickListener?.showContent(content)
                }
            }
        }
        val searchLiveFragment = SearchLiveResultFragment().apply {
            onStringClickListener = object : OnContentDisplayListener {
                override fun showContent(content: String) {
                    this@SearchResultContainerFragment.onStringClickListener?.showContent(content)
                }
            }
        }
        return listOf(searchArticleFragment, searchVideoResultFragment, searchLiveFragment)
    }

    private fun setupViewPager() {
        fragmentList = createFragments()
        val fragmentAdapter = FragmentPagerAdapter(childFragmentManager, fragmentList)
        viewBinding.apply {
            // With three pages and a limit of two on each side, all pages stay alive while the
            // user switches between them.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = fragmentAdapter
            // setupWithViewPager builds the tabs from the adapter, so the custom views must be set
            // after this call, as the loop below does.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                    // The page jumps without a smooth scroll animation.
                    tab?.let { viewPager.setCurrentItem(it.position, false) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }

                // Reselecting the current tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            val tabCount = fragmentAdapter.count
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    // getTabAt may return null, and that tab is then skipped.
                    tabLayout.getTabAt(i)?.apply {
                        setCustomView(R.layout.search_tab_layout_text)
                        customView?.let { v ->
                            val tabView = v.findViewById<TextView>(R.id.tv_tab)!!
                            // 关键步骤，设置position
                            (v.parent as View).tag = i
                            // 默认选中第一个
                            if (i == 0) {
                                // The first tab is already selected before the listener is added.
                                // Selecting it again only reaches onTabReselected, which does
                                // nothing, so its selected style is applied here by hand.
                                tabView.isSelected = true
                                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f) // 设置初始选中时的文字大小
                                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 设置初始选中时的字体样式
                                tabView.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
                            }
                            // The label comes from the tabNameList entry with the same index.
                            tabView.text = tabNameList[i]
                        }
                    }
                }
            }
            // If defaultSearchType is 2, onTabSelected styles tab 2 and onTabUnselected resets tab
            // 0.
            selectTabAt(defaultSearchType)
        }
    }

    // 更新 tab 的样式
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Tabs without a custom view are left alone.
        val customView = tab?.customView ?: return
        val tabView = customView.findViewById<TextView>(R.id.tv_tab)!!
        if (isSelected) {
            tabView.isSelected = true
            // A selected tab gets 20dp bold text and the tab background.
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabView.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
        } else {
            // An unselected tab goes back to 15dp normal text with no background.
            tabView.isSelected = false
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView.background = null
        }
    }

    override fun initViews() {
        setupViewPager()
    }

    override fun onViewText(view: View?, text: String) {
        // The tab bar is shown once a text arrives.
        viewBinding.tabLayout.setVisible(true)
        selectTabAt(defaultSearchType)
        // fragmentList is null before initViews, so text that arrives earlier reaches no page.
        fragmentList?.forEach {
            if (it is OnViewTextClickListener) {
                // 把点击事件带给子页面
                it.onViewText(view, text)
            }
        }
    }

    /**
     * 重新创建fragment
     */
    fun refresh() {
        // This builds new page instances and a new adapter, then selects defaultSearchType again.
        setupViewPager()
    }

}
