/*
 * Runs one combined search and publishes its article and flash-news results through the
 * SearchNewsState holder that the view reads. search clears the old state, stores the query and
 * calls requestSearch. requestSearch starts a coroutine on Main, awaits requestData on IO, then
 * sets both lists, their show-more flags and the no-data flag. A null result from requestData
 * leaves the lists empty and shows no data. toggleContentOpen flips one flash-news item's expand
 * flag.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.bean.SearchAllResultData
import com.belvodex.ths.search.bean.SearchResultItemBean
import com.belvodex.ths.search.model.SearchNewsState
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAllResultViewModel : BaseViewModel() {

    private val searchAllResultModel = SearchNewsState()

    private var searchText: String? = null

    /**
     * A list offers "show more" only when it has more than SHOW_MORE_NUMBER items: 3 items give
     * true, 2 give false.
     */
    companion object {
        /**
         * 显示更多的
         */
        const val SHOW_MORE_NUMBER = 2
    }

    /**
     * Clears the query and every published value, so the view starts empty and shows no no-data
     * state while a new request runs.
     */
    private fun resetState() {
        searchText = null
        searchAllResultModel.articleList.value = emptyList()
        searchAllResultModel.articleShowMore.value = false
        searchAllResultModel.flashNewsList.value = emptyList()
        searchAllResultModel.flashNewsShowMore.value = false
        searchAllResultModel.showNoData.value = false
    }

    override fun onDestroy() {
    }

    private fun requestSearch() {
        // Captured at launch time so a later search does not change this request's key
        val searchText = this.searchText
        // A null or empty query launches nothing, so the state stays as resetState left it.
        if (!searchText.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                val responseData = requestData(searchText)
                if (responseData != null) {

                    val newsList = mutableListOf<SearchResultItemBean>()
                    responseData.articleList?.let { newsList.addAll(it) }
                    // Each item is tagged with the query that produced it.
                    newsList.forEach { it.searchKey = searchText }
                    searchAllResultModel.articleList.value = newsList
                    searchAllResultModel.articleShowMore.value = newsList.size > SHOW_MORE_NUMBER

                    val flashNewsList = mutableListOf<SearchResultItemBean>()
                    responseData.newsFlashList?.let { flashNewsList.addAll(it) }
                    flashNewsList.forEach { it.searchKey = searchText }
                    searchAllResultModel.flashNewsList.value = flashNewsList
                    searchAllResultModel.flashNewsShowMore.value = flashNewsList.size > SHOW_MORE_NUMBER

                    // No data is shown only when both lists are empty.
                    searchAllResultModel.showNoData.value = newsList.isNullOrEmpty() && flashNewsList.isNullOrEmpty()
                } else {
                    // Null covers both a thrown exception and a missing body or data.
                    searchAllResultModel.showNoData.value = true
                }
            }
        }
    }

    /**
     * 请求数据
     */
    private suspend fun requestData(searchText: String): SearchAllResultData? {
        var responseData: SearchAllResultData? = null
        withContext(Dispatchers.IO) {
            try {
                val apiSearchService = ApiSearch.getApiSearchService()
                // execute blocks, which is why this runs inside withContext(Dispatchers.IO).
                val responseBody = apiSearchService.searchAll(searchText, true).execute().body()
                if (responseBody != null) {
                    responseData = responseBody.data
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return responseData
    }

    fun getSearchAllResultModel(): SearchNewsState {
        return searchAllResultModel
    }

    fun toggleContentOpen(position: Int) {
        val list = searchAllResultModel.flashNewsList.value
        // Positions outside the list are ignored.
        if (list != null && position >= 0 && position <= list.size - 1) {
            list[position].isContentOpen = !list[position].isContentOpen
            // The item was changed in place, so the same list is assigned back to publish it.
            searchAllResultModel.flashNewsList.value = list
        }
    }

    fun search(text: String) {
        // Reset must come first, because resetState sets searchText to null.
        resetState()
        searchText = text
        requestSearch()
    }


}
