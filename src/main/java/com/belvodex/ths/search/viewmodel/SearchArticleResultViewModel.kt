/*
 * Runs a paged article search and publishes its state through the LiveData fields of
 * searchArticleResultModel. Each public action checks the network, then adjusts the shared
 * searchText, curPage and sort indexes, then calls request. request launches a Main coroutine,
 * waits for one page fetched on IO by requestData, and then merges it into resultList. search must
 * run first, because request only sets refreshDone while searchText is null.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchArticleResultData
import com.belvodex.ths.search.bean.SearchResultItemBean
import com.belvodex.ths.search.model.SearchArticleResultModel
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.util.SearchHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchArticleResultViewModel : BaseViewModel() {

    val searchArticleResultModel = SearchArticleResultModel()

    private var searchText: String? = null
    private var typeSortIndex = 0
    private var timeSortIndex = 0
    private var totalSize = 0
    private var curPage = 1

    companion object {
        const val PAGE_SIZE = 20
    }

    private val typeSortArr
        by lazy { context.resources.getStringArray(R.array.search_result_article_type_arr).toList() }

    private val timeSortArr
        by lazy { context.resources.getStringArray(R.array.search_result_article_time_arr).toList() }


    /**
     * On failure it posts the error text and clears the loading and refresh indicators, so callers
     * can simply return without touching paging state.
     */
    private fun checkNetwork(): Boolean {
        if (!NetworkUtils.isNetworkAvailable()) {
            searchArticleResultModel.errorMessage.value =
                context.resources.getString(R.string.net_unavailable)
            searchArticleResultModel.loadingState.value = false
            searchArticleResultModel.refreshDone.value = true
            return false
        }

        return true
    }

    /**
     * Restores the sort option lists, clears the results and returns to the first page with both
     * sort indexes at 0; search sets searchText again right after.
     */
    private fun resetState() {
        searchText = null
        searchArticleResultModel.typeSortOptions.value = typeSortArr
        searchArticleResultModel.timeSortOptions.value = timeSortArr
        searchArticleResultModel.resultList.value = emptyList()
        searchArticleResultModel.emptyState.value = false
        searchArticleResultModel.pageState.value = 3

        typeSortIndex = 0
        timeSortIndex = 0
        curPage = 1
    }

    private fun request() {
        searchText?.let { text ->
            if (text.isEmpty()) {
                searchArticleResultModel.refreshDone.value = true
                return
            }

            viewModelScope.launch(Dispatchers.Main) {
                searchArticleResultModel.loadingState.value = true

                // requestData does the blocking call on IO, so this coroutine suspends on Main and
                // later LiveData writes stay on the main thread.
                val data = requestData(text, curPage, PAGE_SIZE, typeSortIndex, timeSortIndex)

                searchArticleResultModel.loadingState.value = false
                searchArticleResultModel.refreshDone.value = true

                //请求成功
                val empty = data?.let {
                    // The value is 3 only when the response has hasNextPage set to true; a false
                    // or missing flag gives 1.
                    searchArticleResultModel.pageState.value =
                        if (it.hasNextPage != null && it.hasNextPage)
                            3
                        else
                            1

                    var temp = ArrayList<SearchResultItemBean>()
                    // Later pages append to the current list, while page 1 replaces it. For
                    // example, page 2 with 20 shown items and 20 new ones yields 40 items.
                    if (curPage>1){
                         searchArticleResultModel.resultList.value?.let {
                            temp.addAll(it)
                        }
                    }
                    it.articleList?.let {
                        temp.addAll(it)
                    }
                    // Every item, old and new, gets the current query as searchKey.
                    temp.forEach {
                        it.searchKey = text
                    }

                    searchArticleResultModel.resultList.value = temp

                    temp.isEmpty()
                } ?: if (curPage > 1) {
                    curPage--
                    searchArticleResultModel.resultList.value.isNullOrEmpty()
                } else true
                searchArticleResultModel.emptyState.value = empty
            }
        } ?: run {
            searchArticleResultModel.refreshDone.value = true
        }
    }


    private suspend fun requestData(
        searchText: String,
        curPage: Int,
        pageSize: Int,
        typeSortIndex: Int,
        timeSortIndex: Int
    ): SearchArticleResultData? {
        // This stays null on any exception or on a response without a body, and the caller treats
        // that as an empty result on page 1 and steps the page back on later pages.
        var result: SearchArticleResultData? = null
        withContext(Dispatchers.IO) {
            try {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                val startDateTimestamp = when (timeSortIndex) {
                    1 -> {
                        //最近一天
                        calendar.add(Calendar.DATE, -1);
                        calendar.timeInMillis / 1000
                    }
                    2 -> {
                        //最近一周
                        calendar.add(
                            Calendar.DATE,
                            -7
                        )
                        calendar.timeInMillis / 1000
                    }
                    3 -> {
                        //最近半年
                        calendar.add(Calendar.MONTH, -6)
                        calendar.timeInMillis / 1000
                    }
                    else -> -1L
                }

                // The filter is sent as "start,now" in epoch seconds, for example "1000,87400".
                // When no time index from 1 to 3 is chosen, startDateTimestamp is -1 and an empty
                // string is sent.
                val dateTime = if(startDateTimestamp > 0)
                    //时间筛选都是区间
                    "$startDateTimestamp," + Date().time / 1000
                else ""
                // The type index goes to the service one-based, so index 0 is sent as 1. execute()
                // blocks, which is why this runs inside the IO context.
                result = ApiSearch.getApiSearchService()
                    .searchArticle(searchText, curPage, pageSize, dateTime, typeSortIndex + 1,true)
                    .execute().body()?.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * Only the option lists are posted again; the selected indexes, the page and the results stay
     * unchanged.
     */
    fun restoreSortOptions(){
        searchArticleResultModel.typeSortOptions.value = typeSortArr
        searchArticleResultModel.timeSortOptions.value = timeSortArr
    }

    /**
     * 跳转至某项
     *
     * @param position
     */
    fun openResultAt(position: Int) {
        // The network check comes first, so a tap while offline shows the error even for a
        // position that is out of range.
        if(!checkNetwork()) return
        searchArticleResultModel.apply {
            resultList.value?.let { list ->
                if (list.isEmpty() || position < 0 || position > list.size - 1) return
                val item = list[position]
                SearchHelper.jumpToItem(SearchHelper.toItemFromResult(item))
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        if(!checkNetwork()) return
        // The page is advanced before the request. If that request fails, the page number is
        // rolled back.
        curPage++
        request()
    }

    /**
     * 刷新结果
     */
    fun refresh() {
        if(!checkNetwork()) return
        // Page 1 makes request replace the list on success instead of appending to it.
        curPage = 1
        searchArticleResultModel.pageState.value = 3
        request()
    }

    /**
     * 搜索
     *
     * @param text
     */
    fun search(text: String) {
        if(!checkNetwork()) return
        resetState()
        searchText = text

        request()
    }

    /**
     * 设置时间排序
     *
     * @param timeSortIndex
     */
    fun setTimeSortIndex(timeSortIndex: Int) {
        // The index and page reset are stored before the network check, so an offline change still
        // takes effect on the next request.
        this.timeSortIndex = timeSortIndex
        curPage = 1
        searchArticleResultModel.pageState.value = 3
        if(!checkNetwork()) return
        request()
    }

    fun setTypeSortIndex(typeSortIndex: Int) {
        this.typeSortIndex = typeSortIndex
        curPage = 1
        searchArticleResultModel.pageState.value = 3
        if(!checkNetwork()) return
        request()
    }
}
