/*
 * Backs a company-search screen: each resume fetches a hot-company list and the top ten companies
 * by composite score, and on demand it runs a paged search. Each request runs blocking on the IO
 * dispatcher inside viewModelScope, and an exception or an unsuccessful response becomes an empty
 * list. Search pages build up in searchResultList, and currentPage decides whether a response
 * replaces it or is appended to it. Callers move the page through restartSearch or
 * loadNextSearchPage, and follow actions pass the caller's callback to RadarModel.focusRequest.
 */
package com.belvodex.ths.radar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.bean.RadarCompanyHotList
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.radar.bean.RadarCompanyConcernRequest
import com.belvodex.ths.radar.bean.RadarCompanySearchBean
import com.belvodex.ths.radar.bean.RadarCompanySearchList
import com.belvodex.ths.radar.bean.RadarRankingBean
import com.belvodex.ths.radar.bean.RadarRankingListBean
import com.belvodex.ths.radar.net.ApiRadar
import com.belvodex.ths.radar.util.RadarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadarSearchCompanyViewModel : BaseViewModel() {

    companion object {
        private const val FIRST_PAGE = 1
    }

    /**
     * Read by searchCompany when the request is built and again when the response arrives, so
     * changing it between the two changes how the result is merged.
     */
    private var currentPage = FIRST_PAGE
    private val _searchResult: MutableLiveData<List<RadarCompanySearchBean>> = MutableLiveData() // 搜索结果
    private val _defaultResult: MutableLiveData<List<RadarCompanyBean>> = MutableLiveData() // 展示默认热点公司
    private val _companyHealthResult: MutableLiveData<List<RadarRankingBean>> = MutableLiveData() // 公司综合排行榜 10 个

    private val _refreshTimeComplete: MutableLiveData<Boolean> = MutableLiveData()// 请求结束刷新时间
    private val _pullDownComplete: MutableLiveData<Boolean> = MutableLiveData()// 请求结束，是否没有更多数据

    val refreshTimeComplete: LiveData<Boolean> = _refreshTimeComplete
    var pullDownComplete: MutableLiveData<Boolean> = _pullDownComplete

    val defaultResult: LiveData<List<RadarCompanyBean>> = _defaultResult // 展示默认热点公司
    val searchResult: LiveData<List<RadarCompanySearchBean>> = _searchResult // 搜索结果
    val companyHealthResult: LiveData<List<RadarRankingBean>> = _companyHealthResult // 公司健康分排行榜 10 个

    /**
     * Replaced on the first page and appended to on later pages; the value posted to observers is
     * this list itself.
     */
    private var searchResultList: MutableList<RadarCompanySearchBean> = mutableListOf() // 搜索结果集合


    // 搜索默认公司
    private fun defaultCompany() {

        viewModelScope.launch {
            val response: BaseModel<RadarCompanyHotList>? = withContext(Dispatchers.IO) {
                try {
                    ApiRadar.getService().getHotCompanyList().execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }

            }

            // A null body from an exception and a response that fails success() both post an empty
            // list, so the observer always receives a value.
            if (response?.success() == true) {
                val result = response.data.list
                _defaultResult.postValue(result ?: listOf())
            } else _defaultResult.postValue(listOf())

        }

    }

    // 加载公司综合排行榜
    private fun defaultRankingList() {
        viewModelScope.launch {
            val response: BaseModel<RadarRankingListBean>? = withContext(Dispatchers.IO) {
                try {
                    val map = HashMap<String, String>()
                    map["page"] = FIRST_PAGE.toString()
                    map["size"] = "10"
                    map["sortField"] = "composite_score"
                    map["sortMod"] = "desc"
                    ApiRadar.getService().getRankingList(map).execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }

            if (response?.success() == true) {
                val result = response.data.list
                _companyHealthResult.postValue(result ?: listOf())
            } else _companyHealthResult.postValue(listOf())
        }
    }

    // 搜索公司
    fun searchCompany(searchStr: CharSequence?) {

        // A null or blank query returns before any request, so neither completion flag is set.
        if (searchStr.isNullOrBlank()) return

        viewModelScope.launch {
            val response: BaseModel<RadarCompanySearchList>? = withContext(Dispatchers.IO) {
                try {
                    val map = HashMap<String, String>()
                    map["page"] = currentPage.toString()
                    map["size"] = "20"
                    map["query"] = searchStr.toString()
                    ApiRadar.getService().searchCompany(map).execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }

            if (response?.success() == true) {
                // Page one starts a fresh list, which drops results from an earlier query; later
                // pages append to it.
                if (currentPage == FIRST_PAGE) {
                    searchResultList = response.data.list?.toMutableList() ?: mutableListOf()
                } else {
                    response.data.list?.let { searchResultList.addAll(it) }
                }

                _searchResult.postValue(searchResultList)
                val showTotal = response.data.showTotal ?: "0"
                // No more data once the total is covered: showTotal "45" on page 2 gives 45 <= 40,
                // false, so more can load; on page 3, 45 <= 60 is true. A missing total counts as
                // "0" and ends paging. Direct .value works because viewModelScope resumes on the
                // main thread.
                _pullDownComplete.value = showTotal.toInt() <= currentPage * 20
            } else {
                _searchResult.postValue(arrayListOf())
                _pullDownComplete.value = true
            }

            // Set on both branches so the refresh indicator stops whether or not the search
            // succeeded.
            _refreshTimeComplete.value = true
        }

    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Both default lists are fetched again on every resume, not just once.
     */
    override fun onResume() {
        super.onResume()

        defaultCompany()
        defaultRankingList()
    }

    fun followSearchCompany(data: RadarCompanySearchBean, callback: (isSuccess: Boolean) -> Unit) {
        // The follow state goes into the request as the string form of getFollowRequest().
        RadarModel.focusRequest(RadarCompanyConcernRequest(data.orgid, data.corpName, data.logo, data.getFollowRequest().toString()), viewModelScope, callback)
    }

    fun restartSearch(searchStr: CharSequence?) {
        // The no-more-data flag and the page are reset before searching, so a blank query leaves
        // the flag false.
        _pullDownComplete.value = false
        currentPage = FIRST_PAGE
        searchCompany(searchStr)
    }

    fun loadNextSearchPage(searchStr: CharSequence?) {
        // The page is advanced before the request and is not rolled back if it fails.
        currentPage++
        searchCompany(searchStr)
    }

    fun followCompany(data: RadarCompanyBean, callback: (isSuccess: Boolean) -> Unit) {
        RadarModel.focusRequest(RadarCompanyConcernRequest(data.companyId, data.companyName, data.logo, data.followRequest.toString()), viewModelScope, callback)
    }

    fun reset() {

    }

}
