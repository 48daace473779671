/*
 * User search screen with a keyword list and a result list, never both visible. The text watcher
 * reacts to every edit: it hides results, then asks for history when the text is empty or
 * association words otherwise. A search, started by tapping a keyword, the search button or the
 * keyboard action, shows results and asks the view model for them. Both lists are filled through
 * LiveData observers.
 */
package com.belvodex.ths.core.ui.social.square.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.adapter.FansRecycleAdapter
import com.belvodex.ths.core.bean.KeywordBean
import com.belvodex.ths.core.ui.social.square.viewModel.SquareSearchViewModel
import com.belvodex.ths.databinding.ActivitySocialSquareSearchBinding
import com.belvodex.ths.databinding.LayoutSearchAssociationItemBinding

/**
 * 广场用户搜索：输入为空时显示搜索历史，输入时显示联想词，搜索后显示用户
 */
@Route(path = "/square/search")
class SquareSearchActivity : BaseMvvmActivity<ActivitySocialSquareSearchBinding, SquareSearchViewModel>() {

    companion object {
        // 直接输入的搜索
        private const val TYPE_INPUT = 0
    }

    private val keywordAdapter = KeywordAdapter()
    private val resultAdapter = FansRecycleAdapter()

    override fun initView() {
        viewBinding.apply {
            back.setOnClickListener { onBackPressed() }
            rlAssociation.layoutManager = LinearLayoutManager(this@SquareSearchActivity)
            rlAssociation.adapter = keywordAdapter
            rlResult.layoutManager = LinearLayoutManager(this@SquareSearchActivity)
            rlResult.adapter = resultAdapter
            keywordAdapter.onBaseItemClickListener = ItemBinder<KeywordBean, LayoutSearchAssociationItemBinding> { _, data, _ ->
                etSquare.setText(data.keyword)
                search(data.keyword ?: "", data.type)
            }
            // Clearing the text goes through the watcher, which clears the results and shows the
            // history.
            imgClose.setOnClickListener { etSquare.setText("") }
            tvSearch.setOnClickListener { search(etSquare.text.toString(), TYPE_INPUT) }
            etSquare.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSquare.text.toString(), TYPE_INPUT)
                    // Returning true consumes the search action. Other actions are passed on.
                    true
                } else false
            }
            etSquare.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val keyword = s?.toString() ?: ""
                    imgClose.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                    // Any edit goes back to the keyword list, even while results are shown.
                    showResults(false)
                    if (keyword.isEmpty()) {
                        viewModel.clearResults()
                        viewModel.setHistory()
                    } else {
                        viewModel.association(this@SquareSearchActivity, keyword)
                    }
                }
            })
        }
        viewModel.associationList.observe(this) { list ->
            keywordAdapter.dataList = list
            keywordAdapter.notifyDataSetChanged()
        }
        viewModel.searchList.observe(this) { list ->
            resultAdapter.dataList = list
            resultAdapter.notifyDataSetChanged()
        }
        // The screen starts on the keyword list.
        showResults(false)
    }

    private fun search(keyword: String, type: Int) {
        // Blank or whitespace-only input does not search and leaves the view as it is.
        if (keyword.isBlank()) return
        showResults(true)
        viewModel.search(this, keyword, type)
    }

    private fun showResults(show: Boolean) {
        viewBinding.rlResult.visibility = if (show) View.VISIBLE else View.GONE
        // The two lists are swapped, so exactly one of them is visible.
        viewBinding.rlAssociation.visibility = if (show) View.GONE else View.VISIBLE
    }

    private class KeywordAdapter : BaseRecycleViewAdapter<KeywordBean, LayoutSearchAssociationItemBinding>() {
        /**
         * Only the keyword text is bound. The keyword type is used only when the item is tapped.
         */
        override fun bindItem(viewBinding: LayoutSearchAssociationItemBinding, data: KeywordBean, index: Int) {
            viewBinding.tvKeyword.text = data.keyword
        }
    }
}
