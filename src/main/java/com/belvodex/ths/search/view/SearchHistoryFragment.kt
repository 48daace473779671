/*
 * Shows search history from SearchHistoryViewModel in a foldable layout, with a delete mode in
 * which taps remove entries instead of searching them. The view model owns the list and the mode,
 * and this fragment re-renders on either change and forwards taps by index. A chosen entry comes
 * back through selectedHistory and is passed to stringClickListener, while submitSearch records
 * new searches.
 */
package com.belvodex.ths.search.view

import android.view.LayoutInflater
import android.widget.TextView
import app.listener2.OnContentDisplayListener
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchHistoryBinding
import com.belvodex.ths.search.viewmodel.SearchHistoryViewModel

/**
 * 搜索历史：点击搜索，删除模式下点击删除
 */
class SearchHistoryFragment : BaseMvvmFragment<SearchFragmentSearchHistoryBinding, SearchHistoryViewModel>() {

    /** 点击历史的回调 */
    var stringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        val model = viewModel.searchHistoryModel
        viewBinding.apply {
            contentListLayout.setMaxLines(MAX_LINES)
            contentListLayout.setFold(true)
            deleteView.setOnClickListener { viewModel.toggleDeleteMode() }
            completeView.setOnClickListener { viewModel.hideDeleteMode() }
            allDeleteView.setOnClickListener { viewModel.clearHistory() }
        }
        // With no history, the whole section is hidden.
        model.hasHistory.observe(this) { viewBinding.root.setVisible(it) }
        model.historyList.observe(this) { showHistory(it) }
        model.deleteMode.observe(this) { deleteMode ->
            viewBinding.editGroup.setVisible(deleteMode)
            viewBinding.deleteView.setVisible(!deleteMode)
            // Re-rendered on a mode change so every item's selected state matches the mode.
            showHistory(model.historyList.value ?: emptyList())
        }
        model.selectedHistory.observe(this) { stringClickListener?.showContent(it) }
    }

    private fun showHistory(list: List<String>) {
        val layout = viewBinding.contentListLayout
        val deleteMode = viewModel.searchHistoryModel.deleteMode.value == true
        layout.removeExtraChildViews()
        list.forEachIndexed { index, word ->
            val item = LayoutInflater.from(layout.context)
                .inflate(R.layout.search_view_search_history_item, layout, false) as TextView
            item.text = word
            item.isSelected = deleteMode
            item.setOnClickListener {
                // The mode is read at tap time. The index is the item's position in the list last
                // rendered.
                if (viewModel.searchHistoryModel.deleteMode.value == true) viewModel.removeItem(index) else viewModel.selectItem(index)
            }
            layout.addChildView(item)
        }
    }

    /**
     * 记下一次搜索
     */
    fun submitSearch(text: String) {
        viewModel.addHistory(text)
    }

    companion object {
        /** 折叠时最多显示的行数 */
        private const val MAX_LINES = 2
    }
}
