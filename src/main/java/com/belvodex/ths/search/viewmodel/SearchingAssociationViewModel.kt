/*
 * Fetches word suggestions for the text being typed and lets the caller copy a chosen suggestion
 * into either the search text or the input text. onTextInputChange fills the shared state's
 * dataList, and both select methods read that list by index, so they only act once a request has
 * produced items. All results flow through the one SearchAssociationState that
 * getSearchingAssociationModel hands out.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.bean.SearchingAssociationBean
import com.belvodex.ths.search.bean.SearchingAssociationData
import com.belvodex.ths.search.model.SearchAssociationState
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchingAssociationViewModel : BaseViewModel() {
    private val searchingAssociationModel = SearchAssociationState()
    /**
     * Holds the in-flight request so the next text change can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Runs the blocking call on the IO dispatcher and returns an empty list when the body, its
     * data or its dataList is null, or when the call throws, so callers never receive null.
     */
    private suspend fun requestSearch(text: String): List<SearchingAssociationBean> {
        val result = ArrayList<SearchingAssociationBean>()
        withContext(Dispatchers.IO) {
            try {
                val data = ApiSearch.getApiSearchService().searchAssociation(text).execute().body()
                if(data != null) {
                    val list: SearchingAssociationData? = data.data
                    if(list != null) {
                        list.dataList?.let{
                            result.addAll(it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun getSearchingAssociationModel() = searchingAssociationModel

    override fun onInit() {

    }

    /**
     * Ignores an empty list or an index outside 0 to size minus one; with three items, index 3
     * does nothing.
     */
    fun selectWordForSearch(index: Int) {
        val data = ArrayList<SearchingAssociationBean>()
        val temp = searchingAssociationModel.dataList.value
        if(temp != null) {
            data.addAll(temp)
        }
        if(data.isEmpty()) return
        if(index < 0 || index > (data.size - 1)) {
            return
        }

        searchingAssociationModel.searchText.value = data[index].associateWord
    }

    /**
     * Same bounds checks as selectWordForSearch, but writes inputText and leaves searchText
     * unchanged.
     */
    fun selectWordForInput(index: Int) {
        val data = ArrayList<SearchingAssociationBean>()
        val temp = searchingAssociationModel.dataList.value
        if(temp != null) {
            data.addAll(temp)
        }
        if(data.isEmpty()) return
        if(index < 0 || index > (data.size - 1)) {
            return
        }

        searchingAssociationModel.inputText.value = data[index].associateWord
    }

    fun onTextInputChange(text: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // Each text change launches its own request and cancels the earlier one, so only the
            // response for the latest text sets the list.
            searchingAssociationModel.dataList.value = requestSearch(text).apply {
                // Tags each item with the text it came from; an empty result still replaces the
                // earlier list, clearing old suggestions.
                forEach {
                    it.searchKey = text
                }
            }
        }
    }
}
