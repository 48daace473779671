/*
 * Search page with a company tab and a park tab under one input. Both fragments are created once
 * as fields, given to the pager, and called directly by search, so a query reaches both tabs
 * whichever one is visible. A search starts from the button or from the keyboard's search action.
 */
package com.belvodex.ths.radar.view

import android.view.inputmethod.EditorInfo
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.databinding.RadarSearchActivityBinding
import com.belvodex.ths.radar.util.RadarUiUtils

/**
 * 雷达搜索：公司与园区两栏，同一个输入框
 */
class RadarSearchActivity : BaseVBActivity<RadarSearchActivityBinding>() {

    private val companyFragment = RadarSearchCompanyFragment()
    private val parkFragment = RadarSearchParkFragment()

    override fun getTitleBarStruct(): TitleBarStruct? {
        // The page has its own search bar instead of the title bar.
        return TitleBarStruct().apply {
            setBackVisible(false)
        }
    }

    override fun initView() {
        val tabNames = resources.getStringArray(R.array.radar_search_tab_arr)
        viewBinding.apply {
            vpWebview.adapter = FragmentPagerAdapter(supportFragmentManager, listOf(companyFragment, parkFragment))
            tlWebview.setupWithViewPager(vpWebview)
            for (i in tabNames.indices) {
                tlWebview.getTabAt(i)?.text = tabNames[i]
            }
            tvSearch.setOnClickListener { search() }
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    // Returning true consumes the action, so the default editor-action handling
                    // does not run.
                    true
                } else false
            }
        }
    }

    /**
     * 两栏都按输入的文字搜索；空白不搜索
     */
    private fun search() {
        val text = viewBinding.etSearch.text
        // Empty or whitespace-only input leaves both tabs unchanged.
        if (text.isNullOrBlank()) return
        RadarUiUtils.hideKeyboard(this)
        companyFragment.search(text.toString())
        parkFragment.search(text.toString())
    }

    override fun finish() {
        super.finish()
        // The exit slides out to the right, mirroring the entry set in
        // RadarFirstPageFragment.openSearch.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_right_out)
    }
}
