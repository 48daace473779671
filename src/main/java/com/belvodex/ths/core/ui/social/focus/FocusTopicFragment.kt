/*
 * Shows a refreshable list of topic records driven by three LiveData streams from
 * FocusTopicViewModel. The pull-to-refresh widget sends refresh and next-page requests to the view
 * model, which answers through topicList, pullDownComplete and hasNextPage, and the observers hand
 * these to showTopics, finishRefreshing and applyLoadMode. setupAdapter runs before the observers
 * are attached, so the adapter field is set before any list can arrive.
 */
package com.belvodex.ths.core.ui.social.focus

import android.view.View
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.core.adapter.RecordListAdapter
import com.belvodex.ths.core.ui.social.focus.viewModel.FocusTopicViewModel
import com.belvodex.ths.databinding.PullToRefreshPageWithExtraBinding

class FocusTopicFragment : BaseMvvmFragment<PullToRefreshPageWithExtraBinding, FocusTopicViewModel>() {
    private lateinit var adapter: RecordListAdapter

    //////////////////////////////////////观察者////////////////////////////////////////////////////
    override fun initViews() {
        setupAdapter()
        viewModel.topicList.observe(this) { list ->
            showTopics(this,list)
        }
        viewModel.pullDownComplete.observe(this) { complete ->
            finishRefreshing(this,complete)
        }
        viewModel.hasNextPage.observe(this) { hasMore ->
            applyLoadMode(this,hasMore)
        }
    }

    fun setupAdapter() {
        adapter = RecordListAdapter(context, 3)
        viewBinding.pullToRefreshPage.apply {
            setAdapter(this@FocusTopicFragment.adapter)
            // Action 1 is a pull-down refresh: it stamps the request time and sets mode 3 before
            // asking for fresh data. Action 2 asks for the next page, and any other code is
            // ignored.
            setOnRefreshListener { action ->
                when (action) {
                    1 -> {//刷新 下拉
                        setRequestTimeBefore(System.currentTimeMillis())
                        setMode(3)
                        viewModel.refresh()
                    }
                    2 -> {//加载下一页
                        viewModel.loadNextPage()
                    }
                }
            }
        }
    }


    //显示话题列表
    private fun showTopics(activity: FocusTopicFragment, newList: List<ItemBean>?) {
        // A null or empty list only shows the no-data view and hides the extra title, so the
        // adapter keeps whatever items it held before.
        if (newList.isNullOrEmpty()) {
            activity.viewBinding.apply {
                pullToRefreshPage.showNoDataView(true)
                tvTitleExtra.visibility = View.GONE
            }
        } else {
            activity.adapter.replaceAll(newList)
            activity.viewBinding.apply {
                pullToRefreshPage.showNoDataView(false)
                tvTitleExtra.visibility = View.VISIBLE
            }

        }
    }

    private fun finishRefreshing(activity: FocusTopicFragment, complete: Boolean) {
        // A false value leaves the refresh indicator running.
        if (complete) {
            activity.viewBinding.pullToRefreshPage.onRefreshComplete()
        }
    }

    private fun applyLoadMode(activity: FocusTopicFragment, hasMore: Boolean) {
        activity.updateLoadMode(hasMore)
    }

    private fun updateLoadMode(hasMore: Boolean) {
        viewBinding.pullToRefreshPage.apply {
            // Mode 3 while more pages remain and mode 1 otherwise, with the no-more footer shown
            // only in that last case.
            setMode(if (hasMore) 3 else 1)
            showNoMoreView(!hasMore)
        }
    }
}
