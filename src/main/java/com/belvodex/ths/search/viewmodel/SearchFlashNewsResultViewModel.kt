/*
 * Drives a paged flash-news search list. search, refresh and loadNextPage each check connectivity,
 * set the page counter and call requestSearch. requestSearch launches a coroutine that fetches one
 * page off the main thread and writes loading, listMode, dataList and showNoData into the shared
 * SearchResultListState. Later pages are appended to the items already held, while page 1 replaces
 * them. search and refresh cancel the previous job first, but loadNextPage does not. Item clicks
 * and content toggles read the same dataList by position.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchFlashNewsResultData
import com.belvodex.ths.search.bean.SearchResultItemBean
import com.belvodex.ths.search.model.SearchResultListState
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.util.SearchHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFlashNewsResultViewModel : BaseViewModel() {

    companion object {
        /**
         * Number of items requested per page, passed to the API as pageSize.
         */
        const val PAGE_SIZE = 20
    }

    private var searchText: String? = null
    /**
     * Page number starting at 1. loadNextPage raises it before requesting, and refresh and
     * resetResults set it back to 1.
     */
    private var curPage = 1
    private var totalSize = 0
    /**
     * Held so that search and refresh can cancel a running request before starting another.
     */
    private var searchJob: Job? = null

    val searchFlashNewsResultModel = SearchResultListState()

    private val typeSortArr by lazy {
        context.resources.getStringArray(R.array.search_result_flash_news_type_arr).toList()
    }

    /**
     * 点击子项
     */
    fun onItemClick(position: Int) {
        if (!checkNetworkAvailable()) {
            return
        }

        val dataList = searchFlashNewsResultModel.dataList.value
        // Rejects any index outside 0..size-1. For example, position 5 in a list of 5 items is
        // ignored.
        if (dataList.isNullOrEmpty() || position < 0 || position > dataList.size - 1) {
            return
        }
        SearchHelper.jumpToItem(SearchHelper.toItemFromResult(dataList[position]))
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        if (!checkNetworkAvailable()) {
            return
        }
        // The counter is raised before the request, so requestSearch reads the new value. From
        // page 1 it asks for page 2.
        curPage += 1
        requestSearch()
    }

    /**
     * 下拉刷新
     */
    fun refresh() {
        if (!checkNetworkAvailable()) {
            return
        }
        curPage = 1
        // Puts the list back into the mode used when more pages exist, before page 1 is fetched
        // again.
        searchFlashNewsResultModel.listMode.value = 3
        searchJob?.cancel()
        requestSearch()
    }

    /**
     * 收起或展开子项
     */
    fun toggleContentOpen(position: Int) {
        val dataList = searchFlashNewsResultModel.dataList.value
        if (dataList == null || position < 0 || position > dataList.size - 1) {
            return
        }
        // Flips the flag on the existing item in place, then assigns the same list again so
        // observers of dataList are notified.
        dataList[position].isContentOpen = !dataList[position].isContentOpen
        searchFlashNewsResultModel.dataList.value = dataList
    }

    /**
     * 触发请求资讯
     */
    fun search(searchText: String) {
        if (!checkNetworkAvailable()) {
            return
        }

        // resetResults also clears searchText, so the new text must be assigned after this call.
        resetResults()
        this.searchText = searchText
        searchJob?.cancel()
        requestSearch()
    }

    override fun onInit() {

    }

    /**
     * 判断网络是否可用
     */
    private fun checkNetworkAvailable(): Boolean {
        if (!NetworkUtils.isNetworkAvailable()) {
            with(searchFlashNewsResultModel) {
                // Besides showing the message, this ends loading and refresh so no spinner is left
                // running.
                message.value = context.resources.getString(R.string.net_unavailable)
                loading.value = false
                refreshComplete.value = true
            }
            return false
        }
        return true
    }

    /**
     * 重置结果
     */
    private fun resetResults() {
        searchText = null
        with(searchFlashNewsResultModel) {
            dataList.value = listOf()
            showNoData.value = false
            listMode.value = 3
        }
        curPage = 1
    }

    /**
     * 请求搜索结果
     */
    private fun requestSearch() {
        // A local copy lets the null check smart-cast, and it fixes the text the coroutine uses.
        val searchText = searchText
        if (searchText.isNullOrEmpty()) {
            // With no text, only the refresh animation is ended and nothing is requested.
            searchFlashNewsResultModel.refreshComplete.value = true
            return
        }

        // Captured before launch so that later changes to curPage do not change how this job
        // merges its results.
        val page = curPage
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            searchFlashNewsResultModel.loading.value = true

            val resultData = requestData(searchText = searchText, page, PAGE_SIZE, 0)

            // 结束刷新、加载动画
            searchFlashNewsResultModel.loading.value = false
            searchFlashNewsResultModel.refreshComplete.value = true
            if (resultData == null) {
                // A failed request or empty body keeps the current list and only sets showNoData.
                searchFlashNewsResultModel.showNoData.value = true
                return@launch
            }

            // 有下一页时为 3，否则为 1
            searchFlashNewsResultModel.listMode.value = if (resultData.hasNextPage == true) {
                3
            } else {
                1
            }

            // 非第一页时保留已加载的数据，再追加本页数据
            val dataList = mutableListOf<SearchResultItemBean>().apply {
                // On page 1 the old items are dropped. For page 2 with 20 items held and 20
                // returned, the list becomes 40 items.
                if (page > 1) {
                    searchFlashNewsResultModel.dataList.value?.let {
                        addAll(it)
                    }
                }
                resultData.newsFlashList?.let {
                    addAll(it)
                }
            }

            searchFlashNewsResultModel.dataList.value =
                dataList.onEach {
                    // Every item, old ones included, is tagged with the current search text.
                    it.searchKey = searchText
                }
            // If the list is still empty after merging, this search found nothing.
            searchFlashNewsResultModel.showNoData.value = dataList.isEmpty()
        }
    }

    /**
     * 请求数据
     */
    private suspend fun requestData(
        searchText: String,
        curPage: Int,
        pageSize: Int,
        typeSortIndex: Int
    ): SearchFlashNewsResultData? {
        var flashNewsResultData: SearchFlashNewsResultData? = null

        // The blocking execute() call runs on the IO dispatcher. Any exception is printed and
        // leaves the result null.
        withContext(Dispatchers.IO) {
            try {
                // The sort index is sent one higher than given, so index 0 goes out as 1.
                flashNewsResultData = ApiSearch.getApiSearchService()
                    .searchFlashNews(searchText, curPage, pageSize, typeSortIndex + 1, true)
                    .execute()
                    .body()
                    ?.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return flashNewsResultData
    }

}
