/*
 * Builds the no-result screen from two child panels. The recommendation panel is always attached,
 * and the hot panel is attached only when the switch config service says it is enabled. Content
 * picked in the recommendation panel goes on to onStringClickListener, which is read when the
 * click happens, so it can be set after initViews.
 */
package com.belvodex.ths.search.view

import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.service.ISwitchConfigService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultNoDataBinding
import app.listener2.OnContentDisplayListener

/**
 * <p>搜索无结果页面</p>
 *
 */
class SearchResultNoDataFragment : BaseVBFragment<SearchFragmentSearchResultNoDataBinding>() {

    private lateinit var searchResultNoDataRecommendFragment: SearchResultNoDataRecommendFragment

    private var searchHotFragment: SearchHotFragment? = null

    /**
     * 点击事件
     */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        // The recommendation panel is created no matter what the switch config says.
        searchResultNoDataRecommendFragment = SearchResultNoDataRecommendFragment().apply {
            onStringClickListener = object : OnContentDisplayListener {
                override fun showContent(content: String) {
                    this@SearchResultNoDataFragment.onStringClickListener?.showContent(content)
                }

            }
        }
        var switchConfigService: ISwitchConfigService? = null
        try {
            // If the lookup throws, the error is logged, the service stays null, and the hot panel
            // is skipped.
            switchConfigService = ARouter.getInstance().navigation(ISwitchConfigService::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        // Comparing with true treats a missing service as disabled.
        if (switchConfigService?.isSearchHotEnabled() == true) {
            searchHotFragment = SearchHotFragment()
        }
        // Both panels are attached through this fragment's child fragment manager.
        val fragmentManager = childFragmentManager
        // The recommendation replace is always queued, the hot replace only if that panel exists,
        // and a single commit applies both.
        fragmentManager.beginTransaction()
            .replace(R.id.vNoDataRecommendContainer, searchResultNoDataRecommendFragment).apply {
                searchHotFragment?.let {
                    replace(R.id.vHotContainer, it)
                }
            }
            .commit()
    }
}
