/*
 * Holds the state for a park search screen and exposes it to the UI as LiveData. onInit loads a
 * recommended list once into defaultHotBean. Every search goes through radarParkSearch, which
 * calls the API on the IO dispatcher, merges pages into searchResultList and then posts the
 * results and the end-of-list and refresh flags. startNewSearch and both filter methods reset to
 * page 1 first, while loadNextPage advances the page, and currentPage, areaList and enterNum are
 * read by every request.
 */
package com.belvodex.ths.radar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.radar.bean.Label
import com.belvodex.ths.radar.bean.RadarParkRecommendBean
import com.belvodex.ths.radar.bean.RadarParkRecommendList
import com.belvodex.ths.radar.bean.RadarParkSearchRequest
import com.belvodex.ths.radar.net.ApiRadar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadarSearchParkViewModel : BaseViewModel() {

    companion object{
        private const val FIRST_PAGE = 1
        /**
         * Kept as a string because the request takes it as one; it is parsed to Int only for the
         * end-of-list check.
         */
        private const val PAGE_SIZE = "10"
    }

    /**
     * 当前页码
     */
    private var currentPage = FIRST_PAGE

    /**
     * 刷新和加载时，完成后提示
     */
    private var _refreshTimeComplete = MutableLiveData<Boolean>()

    /**
     * True once no further page is expected; it is reset to false before each page-1 search.
     */
    private var _pullDownComplete = MutableLiveData<Boolean>()

    private var _defaultHotBean = MutableLiveData<List<RadarParkRecommendBean>>()

    private var _searchResult = MutableLiveData<List<RadarParkRecommendBean>>()

    val defaultHotBean : LiveData<List<RadarParkRecommendBean>>
        get() = _defaultHotBean

    val refreshTimeComplete : LiveData<Boolean>
        get() = _refreshTimeComplete
    val pullDownComplete : LiveData<Boolean>
        get() = _pullDownComplete
    val searchResult :LiveData<List<RadarParkRecommendBean>> get() = _searchResult

    /**
     * Accumulates loaded pages; page 1 replaces it with a new list and later pages append to it.
     */
    private var searchResultList = mutableListOf<RadarParkRecommendBean>()

    /**
     * Filter labels sent with every request; they persist across new queries until a filter method
     * replaces them.
     */
    private var enterNum :List<Label> = listOf()
    private var areaList :List<Label> = listOf()

    private fun radarParkSearch(queryText : CharSequence?) {
        // Nothing is posted here, so the refresh and end flags are left unchanged.
        if (queryText.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                var response: BaseModel<RadarParkRecommendList>? = null
                try {
                    val request = RadarParkSearchRequest(queryText.toString(), currentPage.toString(), PAGE_SIZE, areaList, enterNum)
                    val call = ApiRadar.getService().radarParkSearch(request)
                    // A thrown exception leaves response null, which is handled below like a
                    // failed response.
                    response = call.execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                }
                response
            }
            if (result != null && result.success()) {
                if(currentPage == FIRST_PAGE){
                    searchResultList = result.data.list?.toMutableList() ?: mutableListOf()
                } else {
                    result.data.list?.let { searchResultList.addAll(it) }
                }
                _searchResult.postValue(searchResultList)
                // Example: showTotal 25 at page 2 gives 25 <= 20, which is false; at page 3, 25 <=
                // 30 is true, so the list is complete. A missing total counts as 0.
                _pullDownComplete.value = (result.data.showTotal?.toInt() ?: 0) <= currentPage * PAGE_SIZE.toInt()
            } else {
                // On failure the list is cleared and marked complete, whatever the page.
                _searchResult.postValue(mutableListOf())
                _pullDownComplete.value = true
            }
            // Set after both branches so the refresh indicator stops on success or failure.
            _refreshTimeComplete.value = true
        }
    }



    private fun requestRecommend() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                var response: BaseModel<RadarParkRecommendList>? = null
                try {
                    val call = ApiRadar.getService().radarParkRecommend()
                    response = call.execute().body()
                } catch (e: Exception) {

                }
                response
            }
            if (result != null && result.success()) {
                _defaultHotBean.postValue(result.data.list)
            } else {
                _defaultHotBean.postValue(listOf())
            }
        }
    }

    override fun onInit() {
        requestRecommend()
    }

    fun startNewSearch(queryText :CharSequence?){
        _pullDownComplete.value = false
        currentPage = 1
        radarParkSearch(queryText)
    }

    fun loadNextPage(queryText: CharSequence?) {
        // The page advances before the request, so the search asks for the next page.
        currentPage++
        radarParkSearch(queryText)
    }

    fun filterByAreaLabels(areaList : List<Label>, queryText: CharSequence?){
        this.areaList = areaList
        _pullDownComplete.value = false
        currentPage = 1
        radarParkSearch(queryText)
    }

    fun filterByEnterLabels(enterNum : List<Label>, queryText: CharSequence?){
        this.enterNum = enterNum
        _pullDownComplete.value = false
        currentPage = 1
        radarParkSearch(queryText)
    }
}
