/*
 * Lists followed companies in a pull-to-refresh page. Follow taps go to the view model along with
 * the adapter's callback. Refresh action 1 reloads from the first page and action 2 fetches the
 * next page. The list, the no-data view, the pull mode and the end of the refresh spinner all
 * follow the view model's LiveData.
 */
package com.belvodex.ths.radar.view

import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.radar.adapter.FocusClickListener
import com.belvodex.ths.radar.adapter.RadarFocusAdapter
import com.belvodex.ths.radar.databinding.RadarFocusFragmentBinding
import com.belvodex.ths.radar.viewmodel.RadarFocusViewModel

/**
 * 雷达关注：关注的公司，可取消关注；每次回到页面时刷新
 */
class RadarFocusFragment : BaseMvvmFragment<RadarFocusFragmentBinding, RadarFocusViewModel>() {

    override fun initViews() {
        val focusAdapter = RadarFocusAdapter(requireContext())
        focusAdapter.focusClickListener = object : FocusClickListener {
            override fun onFocusClick(data: RadarCompanyBean, callback: (Boolean) -> Unit) {
                viewModel.followCompany(data, callback)
            }
        }
        viewBinding.pullToRefreshPage.apply {
            setAdapter(focusAdapter)
            setOnRefreshListener { action ->
                when (action) {
                    1 -> viewModel.refresh()
                    2 -> viewModel.loadNextPage()
                }
            }
        }
        viewModel.focusList.observe(this) {
            // A failed first page posts null.
            focusAdapter.replaceAll(it ?: mutableListOf())
            // Null or an empty list shows the no-data view; the adapter then holds an empty list.
            viewBinding.pullToRefreshPage.showNoDataView(it.isNullOrEmpty())
        }
        // No more pages: only pull-down refresh stays (mode 1), otherwise both ways (mode 3).
        viewModel.pullDownComplete.observe(this) { viewBinding.pullToRefreshPage.setMode(if (it) 1 else 3) }
        // Ends the spinner whichever action started it.
        viewModel.refreshTimeComplete.observe(this) { viewBinding.pullToRefreshPage.onRefreshComplete() }
    }
}
