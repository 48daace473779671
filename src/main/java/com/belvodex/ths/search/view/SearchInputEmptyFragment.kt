/*
 * Fills the empty-input search screen with up to three child panels in a single transaction. The
 * history panel is always created; the find and hot panels are created only when the switch config
 * service says they are enabled. Content picked in the find or history panel comes back through
 * showContent and goes on to onStringClickListener. setHistoryKeyword talks to the history panel,
 * so it can only be called after initViews has run.
 */
package com.belvodex.ths.search.view

import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.service.ISwitchConfigService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchInputEmptyBinding
import app.listener2.OnContentDisplayListener

class SearchInputEmptyFragment : BaseVBFragment<SearchFragmentSearchInputEmptyBinding>(), OnContentDisplayListener {

    /**
     * 发现的fragment
     */
    private var searchFindFragment: SearchFindFragment? = null

    /**
     * 搜索历史的fragment
     */
    private lateinit var searchHistoryFragment: SearchHistoryFragment

    /**
     * 热词的fragment
     */
    private var searchHotFragment: SearchHotFragment? = null

    /**
     * 点击事件
     */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun showContent(content: String) {
        onStringClickListener?.showContent(content)
    }

    override fun initViews() {
        var switchConfigService: ISwitchConfigService? = null
        try {
            // If the lookup throws, the error is logged and the service stays null, so both
            // optional panels are skipped.
            switchConfigService = ARouter.getInstance().navigation(ISwitchConfigService::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        // Comparing with true treats a missing service the same as a disabled switch.
        if (switchConfigService?.isSearchFindEnabled() == true) {
            searchFindFragment = SearchFindFragment().apply {
                onStringClickListener = this@SearchInputEmptyFragment
            }
        }
        // 搜索历史
        searchHistoryFragment = SearchHistoryFragment()

        if (switchConfigService?.isSearchHotEnabled() == true) {
            searchHotFragment = SearchHotFragment()
        }

        // Clicks in the history panel return through this fragment's showContent.
        searchHistoryFragment.stringClickListener = this
        // searchHistoryFragment is set before the panels are attached, so setHistoryKeyword reaches it.
        val fragmentManager = childFragmentManager
        // Optional panels that were not created are skipped, so their containers stay empty.
        fragmentManager.beginTransaction().apply {
            searchFindFragment?.let { replace(R.id.flSearchFind, it) }
            replace(R.id.flSearchHistory, searchHistoryFragment)
            searchHotFragment?.let { replace(R.id.flSearchHot, it) }
        }.commit()
    }

    /**
     * Because the history panel is lateinit, calling this before initViews throws
     * UninitializedPropertyAccessException.
     */
    fun setHistoryKeyword(str: String) {
        searchHistoryFragment.submitSearch(str)
    }
}
