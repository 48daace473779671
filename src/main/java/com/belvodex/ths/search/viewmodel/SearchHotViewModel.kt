/*
 * Fetches the hot search list: onInit starts a main-thread coroutine, requestData loads the list
 * on the IO dispatcher and fills each item's display text from its hot value, and the result goes
 * into searchHotModel.dataList.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.bean.SearchHotBean
import com.belvodex.ths.search.model.SearchHotState
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.util.SearchHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHotViewModel: BaseViewModel() {

    val searchHotModel = SearchHotState()

    private suspend fun requestData(): List<SearchHotBean> {
        val searchHotBeanList = arrayListOf<SearchHotBean>()
        // execute() blocks, so the request runs on the IO dispatcher to keep it off the main
        // thread.
        withContext(Dispatchers.IO) {
            try {
                val model =
                    ApiSearch.getApiSearchService().getHotList().execute().body()
                if (model != null) {
                    val dataList = model.data?.dataList
                    if (dataList != null) {
                        searchHotBeanList.addAll(dataList)

                        for (item in searchHotBeanList) {
                            item.hotValueShowText = SearchHelper.formatHotValue(item.hotValue)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, and the caller gets whatever was collected, usually an
                // empty list.
                e.printStackTrace()
            }
        }
        return searchHotBeanList
    }

    override fun onInit() {
        viewModelScope.launch(Dispatchers.Main) {
            // The value is set after requestData returns to the Main dispatcher, so it is written
            // from the main thread.
            searchHotModel.dataList.value = requestData()
        }
    }
}
