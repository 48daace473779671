/*
 * Shows one sort order of the hot list in a pull-to-refresh view, fed by LiveData on the view
 * model's searchHotModel. Each data update resizes the list at a fixed height per item and reports
 * that height and the refresh time to listChangeListener. The sort index can arrive before the
 * views exist, so it is buffered until initViews.
 */
package com.belvodex.ths.search.view

import android.widget.ListAdapter
import app.listener2.HotListCallback
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchHotBean
import com.belvodex.ths.search.databinding.SearchFragmentYsHotListBinding
import com.belvodex.ths.search.util.SearchHelper
import com.belvodex.ths.search.viewmodel.YSHotListViewModel

class YSHotListFragment : BaseMvvmFragment<SearchFragmentYsHotListBinding, YSHotListViewModel>() {
    /**
     * Set by the container before the fragment is shown; when it is null, reports are dropped.
     */
    var listChangeListener: HotListCallback? = null
    private lateinit var ysHotListAdapter: YSHotListAdapter
    /**
     * Holds a sort index set before initViews runs.
     */
    private var pendingSortTypeIndex: Int? = null
    override fun initViews() {
        viewBinding.apply {
            pullToRefreshPage.apply {
                setOnRefreshListener { action ->
                    when (action) {
                        // Only action code 1 triggers a refresh; other codes are ignored.
                        1 -> {
                            viewModel.refresh()
                        }
                    }
                }
                ysHotListAdapter = YSHotListAdapter(context)
                ysHotListAdapter.setBeanClickCallback(HotBeanClickListener())
                setAdapter(ysHotListAdapter)
                val searchHotState = viewModel.searchHotModel
                searchHotState.dataList.observe(this@YSHotListFragment) {
                    viewBinding.pullToRefreshPage.apply {
                        val params = layoutParams
                        // 每项高度为 70dp
                        val height = this@YSHotListFragment.resources.getDimensionPixelOffset(R.dimen.dp_70) * it.size
                        params?.run {
                            this.height = height
                            viewBinding.pullToRefreshPage.layoutParams = params
                        }
                        listChangeListener?.setContentHeight(height)
                    }
                    ysHotListAdapter.setData(it)
                }
                searchHotState.refreshTimeText.observe(this@YSHotListFragment) {
                    listChangeListener?.setUpdateTime(it)
                }
                searchHotState.showNoData.observe(this@YSHotListFragment) {
                    showNoDataView(it)
                }
                searchHotState.pullDownComplete.observe(this@YSHotListFragment) {
                    onRefreshComplete()
                }

                // Applied after the observers are registered, then cleared so it is not applied
                // again.
                pendingSortTypeIndex?.let {
                    viewModel.updateSortTypeIndex(it)
                }
                pendingSortTypeIndex = null
            }
        }
    }

    fun setSortTypeIndex(index: Int) {
        // When the fragment is not detached, the index is buffered for initViews.
        if (isDetached) {
            viewModel.updateSortTypeIndex(index)
        } else {
            pendingSortTypeIndex = index
        }
    }

    class HotBeanClickListener : YSHotListAdapter.BeanClickCallback {
        override fun onBeanClick(adapter: ListAdapter, bean: SearchHotBean, position: Int) {
            // Converts the clicked bean to an item and opens it.
            SearchHelper.jumpToItem(SearchHelper.toItemFromHot(bean))
        }
    }
}
