/*
 * Keeps a paged list of followed companies for one screen. refresh() resets to page 1, and
 * loadNextPage() moves to the next page; both then call getRadarFocusList. That method fetches on
 * the IO dispatcher and publishes the results through LiveData. Page 1 replaces the list, while
 * later pages are appended to the list already held. Every fetched item is marked as followed, and
 * each onResume triggers a refresh.
 */
package com.belvodex.ths.radar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.radar.bean.RadarCompanyConcernRequest
import com.belvodex.ths.radar.net.ApiRadar
import com.belvodex.ths.radar.util.RadarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadarFocusViewModel : BaseViewModel() {

    // 控制下拉刷新隐藏
    private var _pullDownComplete = MutableLiveData<Boolean>()
    /**
     * True when there are no more pages or the request failed. refresh sets it back to false
     * before fetching.
     */
    var pullDownComplete = _pullDownComplete
    private var _refreshTimeComplete = MutableLiveData<Boolean>()
    val refreshTimeComplete: LiveData<Boolean> = _refreshTimeComplete
    private var _focusList = MutableLiveData<MutableList<RadarCompanyBean>>()
    val focusList: LiveData<MutableList<RadarCompanyBean>> = _focusList
    /**
     * One-based page index sent as the page query value.
     */
    private var page = 1

    // 加载关注列表
    private fun getRadarFocusList() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val params = HashMap<String, String>()
                    params["page"] = page.toString()
                    params["size"] = PAGE_SIZE
                    // execute() blocks, so it runs inside withContext(IO). Any exception yields
                    // null, which is handled as a failure below.
                    ApiRadar.getService().getFocusList(params).execute()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }
            val model = response?.body()
            // Handled as a failure on a null response, a non-2xx status, an empty body, or when
            // success() is false.
            if (response != null && response.isSuccessful && model != null && model.success()) {
                // 请求成功
                if (page == 1) {
                    // 下拉刷新
                    val list = model.data.list
                    list?.forEach {
                        // 默认是关注的
                        it.follow = 1
                    }
                    val baseList = list?.toMutableList()
                    _focusList.postValue(baseList)
                } else {
                    val baseList = _focusList.value
                    // 追加下一页数据
                    val list = model.data.list
                    list?.forEach {
                        // 默认是关注的
                        it.follow = 1
                    }
                    if (list != null && baseList != null) {
                        // Appends into the same list object the LiveData already holds and then
                        // reposts it. For example, a second page of 20 items grows the list from
                        // 20 to 40.
                        baseList.addAll(list)
                    }
                    _focusList.postValue(baseList)
                }
                // 是否加载到头
                _pullDownComplete.value = !model.data.hasNextPage
            } else {
                // 请求失败
                val baseList = ArrayList<RadarCompanyBean>()
                // Any failure, including one on a later page, replaces the shown list with an
                // empty one.
                _focusList.postValue(baseList)
                _pullDownComplete.value = true
            }
            // 控制刷新时间
            _refreshTimeComplete.value = true
        }
    }
    
    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onInit() {

    }

    // 加载下一页
    fun loadNextPage() {
        // Advances before fetching, so after page 1 the request asks for page 2.
        page++
        getRadarFocusList()
    }

    // 下拉刷新
    fun refresh() {
        _pullDownComplete.value = false
        page = 1
        getRadarFocusList()
    }

    // 切换关注状态
    fun followCompany(
        data: RadarCompanyBean,
        callback: (Boolean) -> Unit
    ) {
        // Sends followRequest as a string, and the outcome reaches the caller only through
        // callback.
        RadarModel.focusRequest(
            RadarCompanyConcernRequest(
                data.companyId,
                data.companyName,
                data.logo,
                data.followRequest.toString()
            ),
            viewModelScope,
            callback
        )
    }

    companion object {
        // 单页加载的数据条目
        private const val PAGE_SIZE = "20"
    }
}
