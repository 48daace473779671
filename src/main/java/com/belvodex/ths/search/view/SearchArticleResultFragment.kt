/*
 * Shows paged article search results with type and time filters backed by
 * SearchArticleResultViewModel. Refresh actions and popup choices go to the view model, which
 * publishes rows, the paging mode, completion, the empty state and errors through
 * searchArticleResultModel. Keywords arrive through onViewText, and words tapped on the no-result
 * page go to onStringClickListener.
 */
package com.belvodex.ths.search.view

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import app.listener2.OnContentDisplayListener
import app.listener2.OnViewTextClickListener
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultArticleBinding
import com.belvodex.ths.search.viewmodel.SearchArticleResultViewModel
import toast.ToastUtil

/**
 * 资讯搜索结果：按类型、时间筛选，下拉刷新，上拉加载
 */
class SearchArticleResultFragment :
    BaseMvvmFragment<SearchFragmentSearchResultArticleBinding, SearchArticleResultViewModel>(),
    OnViewTextClickListener {

    /** 推荐词的点击事件 */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        val model = viewModel.searchArticleResultModel
        val resultAdapter = SearchArticleResultAdapter(requireContext())
        resultAdapter.onItemClick = { viewModel.openResultAt(it) }
        viewBinding.pullToRefreshPage.apply {
            setAdapter(resultAdapter)
            // Action 1 reloads and action 2 fetches the next page; any other code does nothing.
            setOnRefreshListener { action ->
                when (action) {
                    1 -> viewModel.refresh()
                    2 -> viewModel.loadNextPage()
                }
            }
        }
        viewBinding.timeSortBinding.apply {
            typeSortView.setOnClickListener {
                // Options are read when the view is tapped, so the popup lists the latest set.
                // Nothing opens before options arrive.
                showSortPopup(typeSortView, model.typeSortOptions.value) { viewModel.setTypeSortIndex(it) }
            }
            timeSortView.setOnClickListener {
                showSortPopup(timeSortView, model.timeSortOptions.value) { viewModel.setTimeSortIndex(it) }
            }
        }
        // Each new option list resets the label to its first entry, replacing any label chosen in
        // the popup.
        model.typeSortOptions.observe(this) { viewBinding.timeSortBinding.typeSortView.text = it.firstOrNull() }
        model.timeSortOptions.observe(this) { viewBinding.timeSortBinding.timeSortView.text = it.firstOrNull() }
        model.resultList.observe(this) { resultAdapter.replaceAll(it) }
        model.pageState.observe(this) { viewBinding.pullToRefreshPage.setMode(it) }
        model.refreshDone.observe(this) { viewBinding.pullToRefreshPage.onRefreshComplete() }
        model.emptyState.observe(this) {
            // The listener is passed as a lambda, so the no-result page uses whatever
            // onStringClickListener holds when a word is tapped.
            showResultNoData(this, viewBinding.noDataContainer, viewBinding.pullToRefreshPage, it) { onStringClickListener }
        }
        model.errorMessage.observe(this) { ToastUtil.showToast(context, it, 1) }
    }

    private fun showSortPopup(anchor: TextView, options: List<String>?, onSelect: (Int) -> Unit) {
        if (options.isNullOrEmpty()) return
        ListPopupWindow(anchor.context).apply {
            setAdapter(ArrayAdapter(anchor.context, android.R.layout.simple_list_item_1, options))
            anchorView = anchor
            setOnItemClickListener { _, _, position, _ ->
                anchor.text = options[position]
                onSelect(position)
                dismiss()
            }
            show()
        }
    }

    /**
     * Keywords from the result container enter here and start a new search in the view model.
     */
    override fun onViewText(view: View?, text: String) {
        viewModel.search(text)
    }
}
