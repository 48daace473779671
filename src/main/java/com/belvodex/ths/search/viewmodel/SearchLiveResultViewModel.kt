/*
 * Runs a paged live-stream search and publishes results and status through the observable fields
 * of a SearchLiveState. Each public action (search, refresh, loadNextPage, selectItem) first
 * checks the network, then adjusts the shared page counter and search text before calling
 * loadResults. loadResults fetches one page off the main thread and merges it into the list.
 * search must run first, because until a search text is stored, loadResults only signals that
 * refreshing is complete.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchLiveBean
import com.belvodex.ths.search.bean.SearchLiveResultData
import com.belvodex.ths.search.model.SearchLiveState
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchLiveResultViewModel : BaseViewModel() {
    private var searchText: String? = null
    val searchLiveResultModel = SearchLiveState()

    private var currentPage = 1

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * When offline, posts an error message and clears the loading and refresh indicators so the UI
     * stops waiting, then returns false so the caller aborts.
     */
    private fun checkNetworkAvailable(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable()) {
            searchLiveResultModel.errorMessage.value = getContext().resources.getString(R.string.net_unavailable)
            searchLiveResultModel.loading.value = false
            searchLiveResultModel.refreshComplete.value = true
            false
        } else {
            true
        }
    }

    private fun resetState() {
        searchText = null
        searchLiveResultModel.dataList.value = emptyList()
        searchLiveResultModel.showNoData.value = false
        searchLiveResultModel.listMode.value = 3
        currentPage = 1
    }

    private fun loadResults() {
        val key = searchText
        if (!key.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                searchLiveResultModel.loading.value = true

                val text = requestData(key, currentPage, PAGE_SIZE)

                var isEmpty = true
                searchLiveResultModel.loading.value = false
                searchLiveResultModel.refreshComplete.value = true

                if (text != null) {
                    // 3: more pages available, 1: no more pages
                    if (text.hasNextPage == true) {
                        searchLiveResultModel.listMode.value = 3
                    } else {
                        searchLiveResultModel.listMode.value = 1
                    }

                    val dataList = arrayListOf<SearchLiveBean>()
                    // Page 1 replaces the list, while later pages append to it. For example, 20
                    // existing items plus 20 from page 2 give 40.
                    if (currentPage > 1) {
                        searchLiveResultModel.dataList.value?.let { data ->
                            dataList.addAll(data)
                        }
                    }

                    text.videoList?.let { list ->
                        dataList.addAll(list)
                    }

                    // Every item, including those from earlier pages, is tagged with the key used
                    // for this request.
                    dataList.forEach { data ->
                        data.searchKey = key
                    }
                    searchLiveResultModel.dataList.value = dataList

                    isEmpty = dataList.isEmpty()
                }
                // The empty state shows when the request returned null or the merged list has no
                // items.
                searchLiveResultModel.showNoData.value = isEmpty
            }
        } else {
            // With no key there is no request, so only refresh completion is signalled to end any
            // pull-to-refresh.
            searchLiveResultModel.refreshComplete.value = true
        }
    }

    private suspend fun requestData(searchText: String, curPage: Int, pageSize: Int): SearchLiveResultData? {
        // execute() blocks, so the call runs on the IO dispatcher. Any exception or missing body
        // yields null, which loadResults treats as an empty result.
        return withContext(Dispatchers.IO) {
            try {
                val text = ApiSearch.instance.searchLive(searchText, curPage, pageSize, true)
                    .execute().body()
                text?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * selected
     */
    fun selectItem(position: Int) {
        if (!checkNetworkAvailable()) {
            return
        }

        searchLiveResultModel.dataList.value?.let { data ->
            if (data.isNotEmpty() && position >= 0 && position <= data.size - 1) {
                val liveData = data[position]
                searchLiveResultModel.jumpRoomId.value = liveData
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        if (!checkNetworkAvailable()) {
            return
        }

        currentPage += 1
        loadResults()
    }

    /**
     * refresh
     */
    fun refresh() {
        if (!checkNetworkAvailable()) {
            return
        }

        // The existing list stays visible until the page 1 response replaces it.
        currentPage = 1
        searchLiveResultModel.listMode.value = 3

        loadResults()
    }

    /**
     * search
     */
    fun search(text: String) {
        if (!checkNetworkAvailable()) {
            return
        }

        // Clears the previous key, list and page before the new key is stored.
        resetState()
        searchText = text

        loadResults()
    }

    override fun onInit() {

    }
}
