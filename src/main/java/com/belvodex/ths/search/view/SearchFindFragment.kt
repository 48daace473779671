/*
 * Shows the server's cue words as tappable items that report their text to onStringClickListener.
 * Loading runs in initViews and again on each refresh tap. The request runs on Dispatchers.IO, and
 * the items are rebuilt on the main thread.
 */
package com.belvodex.ths.search.view

import android.view.LayoutInflater
import android.widget.TextView
import app.listener2.OnContentDisplayListener
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchFindBinding
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 搜索发现：服务端给出的提示词，点击即搜索
 */
class SearchFindFragment : BaseVBFragment<SearchFragmentSearchFindBinding>() {

    /** 点击词的回调 */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        viewBinding.refreshView.setOnClickListener { refresh() }
        refresh()
    }

    private fun refresh() {
        launch(Dispatchers.Main) {
            showWords(requestData())
        }
    }

    private fun showWords(words: List<String>) {
        val layout = viewBinding.contentListLayout
        // Each load replaces every item, so a failed load leaves the list empty.
        layout.removeAllViews()
        for (word in words) {
            val item = LayoutInflater.from(layout.context)
                .inflate(R.layout.search_view_search_history_item, layout, false) as TextView
            item.text = word
            item.setOnClickListener { onStringClickListener?.showContent(word) }
            layout.addView(item)
        }
    }

    private suspend fun requestData(): List<String> = withContext(Dispatchers.IO) {
        try {
            // execute() blocks, hence the IO context. A null body, data or list gives an empty
            // result, as does any exception.
            ApiSearch.getApiSearchService().getSearchKeyList().execute().body()?.data?.dataList?.map { it.cueWord } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
