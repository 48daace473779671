/*
 * Company tab of radar search. Before any search it shows the health-score ranking and hot
 * companies inside nsRecommend. After a search it shows paged results or a no-data view. Follow
 * taps from hot rows and from result rows go to two different view-model methods, each handing
 * back the adapter's success callback. searchText holds the last submitted query, so
 * pull-to-refresh and load-more repeat it.
 */
package com.belvodex.ths.radar.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.adapter.FocusClickListener
import com.belvodex.ths.radar.adapter.OnFocusClickListener
import com.belvodex.ths.radar.adapter.RadarCompanyHealthAdapter
import com.belvodex.ths.radar.adapter.RadarHotCompanyAdapter
import com.belvodex.ths.radar.adapter.RadarSearchAdapter
import com.belvodex.ths.radar.bean.RadarCompanySearchBean
import com.belvodex.ths.radar.databinding.RadarSearchCompanyFragmentBinding
import com.belvodex.ths.radar.viewmodel.RadarSearchCompanyViewModel

/**
 * 搜索公司：搜索前显示健康分排行与热门公司，搜索后显示结果，可关注
 */
class RadarSearchCompanyFragment : BaseMvvmFragment<RadarSearchCompanyFragmentBinding, RadarSearchCompanyViewModel>() {

    private var searchText: String = ""
    /**
     * Kept so search can pass the query to the result adapter; it is null until initViews runs.
     */
    private var searchAdapter: RadarSearchAdapter? = null

    override fun initViews() {
        val healthAdapter = RadarCompanyHealthAdapter()
        val hotAdapter = RadarHotCompanyAdapter()
        hotAdapter.focusClickListener = object : FocusClickListener {
            override fun onFocusClick(data: RadarCompanyBean, callback: (Boolean) -> Unit) {
                viewModel.followCompany(data, callback)
            }
        }
        val resultAdapter = RadarSearchAdapter(requireContext())
        resultAdapter.setOnFocusClickListener(object : OnFocusClickListener {
            override fun onFocusClick(data: RadarCompanySearchBean, callback: (Boolean) -> Unit) {
                viewModel.followSearchCompany(data, callback)
            }
        })
        searchAdapter = resultAdapter
        viewBinding.apply {
            // The shared hot-company block is reused for the ranking, and its two "more" controls
            // open the ranking web page.
            radarSearchHotCompanyLayout.apply {
                tvTitleHot.setText(R.string.radar_company_health_ranking)
                rvContentList.layoutManager = LinearLayoutManager(context)
                rvContentList.adapter = healthAdapter
                tvHotMore.setOnClickListener { openRanking() }
                ivHotMore.setOnClickListener { openRanking() }
            }
            tvInterest.setText(R.string.radar_hot_company)
            rlInterest.layoutManager = LinearLayoutManager(context)
            rlInterest.adapter = hotAdapter
            // The recommend section is hidden on this tab; only the interest list shows hot
            // companies.
            tvRecommend.setVisible(false)
            rlRecommend.setVisible(false)
            rvSearchResult.apply {
                setAdapter(resultAdapter)
                setOnRefreshListener { action ->
                    when (action) {
                        // Action 1 restarts the search from the first page and action 2 loads the
                        // next page, both with the stored query.
                        1 -> viewModel.restartSearch(searchText)
                        2 -> viewModel.loadNextSearchPage(searchText)
                    }
                }
            }
        }
        // Starts in the pre-search state.
        showResult(false, false)
        viewModel.companyHealthResult.observe(this) {
            healthAdapter.dataList = it
            healthAdapter.notifyDataSetChanged()
        }
        viewModel.defaultResult.observe(this) {
            hotAdapter.dataList = it
            hotAdapter.notifyDataSetChanged()
        }
        viewModel.searchResult.observe(this) {
            resultAdapter.replaceAll(it)
            // Any result, even an empty one, switches to the searched state, so the recommend
            // block stays hidden after the first result.
            showResult(true, it.isEmpty())
        }
        // No more pages: only pull-down refresh stays (mode 1), otherwise both ways (mode 3).
        viewModel.pullDownComplete.observe(this) { viewBinding.rvSearchResult.setMode(if (it) 1 else 3) }
        viewModel.refreshTimeComplete.observe(this) { viewBinding.rvSearchResult.onRefreshComplete() }
    }

    /**
     * 搜索前显示推荐区，搜索后显示结果或无结果
     */
    private fun showResult(searched: Boolean, empty: Boolean) {
        viewBinding.apply {
            nsRecommend.setVisible(!searched)
            // Searched with results shows the list, and searched with none shows clNoData; the two
            // are never visible together.
            rvSearchResult.setVisible(searched && !empty)
            clNoData.setVisible(searched && empty)
        }
    }

    fun search(text: String) {
        // The query is stored before restarting, so later page loads use it.
        searchText = text
        searchAdapter?.setSearchText(text)
        viewModel.restartSearch(text)
    }

    private fun openRanking() {
        // Opens the ranking web route with a slide-in from the right.
        ARouter.getInstance().build("/web/radar_ranking")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
    }
}
