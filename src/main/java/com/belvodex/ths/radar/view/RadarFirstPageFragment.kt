/*
 * Radar home page: it opens search, rotates hot company names and hosts the web tabs. Each time
 * the hot-company LiveData emits, the ViewFlipper's children are rebuilt, one TextView per
 * company, and each one opens that company's radar web page. setupPages builds one fragment per
 * tab name from the string array. refresh then asks the view model for data once the observer is
 * in place.
 */
package com.belvodex.ths.radar.view

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.base.bean.RadarJumpBean
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.databinding.RadarFragmentFirstPageBinding
import com.belvodex.ths.radar.util.RadarUtils
import com.belvodex.ths.radar.viewmodel.RadarFirstPageViewModel

/**
 * 雷达首页：搜索入口、热点公司轮播、雷达网页分栏
 */
@Route(path = "/radar/home_page")
class RadarFirstPageFragment : BaseMvvmFragment<RadarFragmentFirstPageBinding, RadarFirstPageViewModel>() {

    override fun initViews() {
        viewBinding.apply {
            llSearch.setOnClickListener { openSearch() }
            tvSearchCompany.setOnClickListener { openSearch() }
            vfCompanyName.setInAnimation(context, R.anim.slide_up_in)
            vfCompanyName.setOutAnimation(context, R.anim.slide_up_out)
        }
        viewModel.hotCompanyList.observe(this) { list ->
            val flipper = viewBinding.vfCompanyName
            // Stopping and clearing first keeps a new list from piling onto the old names.
            flipper.stopFlipping()
            flipper.removeAllViews()
            for (company in list) {
                val textView = TextView(flipper.context).apply {
                    text = company.companyName
                    gravity = Gravity.CENTER_VERTICAL
                    isSingleLine = true
                    setTextColor(ContextCompat.getColor(context, R.color.textColorMajor))
                    // Type 1 is the company page, as opposed to JUMP_TYPE_PARK; a missing id is
                    // sent as an empty string.
                    setOnClickListener { RadarUtils.jumpToWeb(RadarJumpBean(1, company.companyId ?: ""), it.context) }
                }
                flipper.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // A single name stays still; an empty list leaves the flipper blank.
            if (list.size > 1) flipper.startFlipping()
        }
        setupPages()
        viewModel.refresh()
    }

    /**
     * 分栏的页面由 app 提供（雷达网页），第 i 页对应 tabs 的第 i 个名字
     */
    private fun setupPages() {
        val tabNames = resources.getStringArray(R.array.radar_first_page_tab_arr)
        val fragments = tabNames.indices.map { RadarUtils.getRadarPageFragment(it) }
        viewBinding.apply {
            vpWebview.adapter = FragmentPagerAdapter(childFragmentManager, fragments)
            tlWebview.setupWithViewPager(vpWebview)
            for (i in tabNames.indices) {
                // Tab texts are set after setupWithViewPager, which creates the tabs from the
                // pager.
                tlWebview.getTabAt(i)?.text = tabNames[i]
            }
        }
    }

    private fun openSearch() {
        startActivity(Intent(context, RadarSearchActivity::class.java))
        // Slides the search page in from the right; RadarSearchActivity.finish plays the matching
        // exit.
        activity?.overridePendingTransition(R.anim.activity_right_in, R.anim.anim_no)
    }
}
