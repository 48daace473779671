/*
 * Fetches a hot list from the search API on an IO thread and publishes it into the observable
 * states of SearchHotState on the main thread. Both refresh and a changed sort index go through
 * request. Each path through request ends by setting pullDownComplete true.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.bean.YSHotListData
import com.belvodex.ths.search.model.SearchHotState
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YSHotListViewModel: BaseViewModel() {

    val searchHotModel : SearchHotState = SearchHotState()

    /**
     * Starting at -1 means the first updateSortTypeIndex(0) is not treated as a duplicate and does
     * trigger a request.
     */
    private var sortTypeIndex = -1// 0 为默认排序

    private fun isSortTypeDefault() = sortTypeIndex == 0

    private val listId = 1

    private fun request(){
        viewModelScope.launch(Dispatchers.Main) {
            // A failed request still ends the pull-down.
            val data = requestData() ?: run { searchHotModel.pullDownComplete.value = true; return@launch }
            val listState = searchHotModel
            // 数据更新
            if ( isSortTypeDefault() ){
                // Only the default sort updates the refresh time, so other sorts keep the previous
                // text.
                listState.refreshTimeText.value = (data.refreshTime?:"")
            }
            // A response without a list leaves the list states unchanged and only ends the pull-down.
            val listData = data.dataList ?: run { listState.pullDownComplete.value = true; return@launch }
            for ( item in listData ){
                item.hotValueShowText = item.hotValue
            }
            listState.dataList.value = listData
            listState.showNoData.value = listData.isEmpty()
            listState.pullDownComplete.value = true
        }
    }

    private suspend fun requestData(): YSHotListData? = withContext(Dispatchers.IO) {
        try {
            // 接口的排序类型从 1 开始
            val network = ApiSearch.getApiSearchService()
                .getHotList( listId, sortTypeIndex+1).execute()
            val data : YSHotListData? = network?.body()?.data
            return@withContext data

        } catch ( e: Exception) {
            // Any exception becomes null, so request only ends the pull-down.
            e.printStackTrace()
            return@withContext null
        }

    }

    override fun onInit() {

    }

    fun refresh(){
        request()
    }

    fun updateSortTypeIndex(index: Int){
        // Reselecting the current sort sends no request; refresh reloads it.
        if ( sortTypeIndex == index ){
            return
        }
        sortTypeIndex = index
        request()
    }
}
