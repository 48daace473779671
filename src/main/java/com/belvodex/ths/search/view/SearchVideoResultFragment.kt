/*
 * Shows video search results in a pull-to-refresh page: the adapter's item, like and comment taps
 * go to the view model, and the view model's live data drives the list, its load-more mode, the
 * end of a refresh, the no-data view, toasts and the jump to a chosen item. A search starts when
 * onViewText hands over a text, and every result comes back through these observers.
 */
package com.belvodex.ths.search.view

import android.view.View
import app.listener2.OnContentDisplayListener
import app.listener2.OnViewTextClickListener
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultArticleBinding
import com.belvodex.ths.search.util.SearchHelper
import com.belvodex.ths.search.viewmodel.SearchVideoResultViewModel
import toast.ToastUtil

/**
 * 视频搜索结果：点赞、评论，下拉刷新，上拉加载；与资讯结果同一布局，不显示筛选
 */
class SearchVideoResultFragment :
    BaseMvvmFragment<SearchFragmentSearchResultArticleBinding, SearchVideoResultViewModel>(),
    OnViewTextClickListener {

    /** 推荐词的点击事件 */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        val model = viewModel.searchVideoResultModel
        val resultAdapter = SearchVideoResultAdapter(requireContext())
        resultAdapter.onItemClick = { viewModel.onItemClick(it) }
        resultAdapter.onLikeClick = { viewModel.onLikeClick(it) }
        resultAdapter.onCommentClick = { viewModel.onCommentClick(it) }
        viewBinding.timeSortBinding.root.setVisible(false)
        viewBinding.pullToRefreshPage.apply {
            setAdapter(resultAdapter)
            // The page reports 1 for a pull-down and 2 for a pull-up; any other action is ignored.
            setOnRefreshListener { action ->
                when (action) {
                    1 -> viewModel.refresh()
                    2 -> viewModel.loadNextPage()
                }
            }
        }
        model.dataList.observe(this) {
            // Each emission is the whole list, so the adapter's rows are replaced rather than
            // appended.
            resultAdapter.replaceAll(it)
            resultAdapter.notifyDataSetChanged()
        }
        model.loadMoreState.observe(this) { viewBinding.pullToRefreshPage.setMode(it) }
        model.finishRefresh.observe(this) { viewBinding.pullToRefreshPage.onRefreshComplete() }
        model.showEmpty.observe(this) {
            // The listener is passed as a lambda and read only when the lambda runs, so a listener
            // set after initViews still takes effect.
            showResultNoData(this, viewBinding.noDataContainer, viewBinding.pullToRefreshPage, it) { onStringClickListener }
        }
        model.toastMessage.observe(this) { ToastUtil.showToast(context, it, 1) }
        model.detailItem.observe(this) { SearchHelper.jumpToItem(it) }
    }

    override fun onViewText(view: View?, text: String) {
        viewModel.search(text)
    }
}
