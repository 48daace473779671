/*
 * Backs a circle search screen with two LiveData streams: a paged browse list and a keyword search
 * result list. getCircleList fetches page currentPage through CircleModel, replaces the list on
 * the first page and appends afterward, then moves the page counter on or back. search runs a
 * blocking Retrofit call on the IO dispatcher and posts the circles it finds. Both launch in
 * viewModelScope, so their work stops when the ViewModel is cleared.
 */
package com.belvodex.ths.core.ui.socialcircle.searchcircle.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.ui.socialcircle.CircleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class CircleSearchViewModel : BaseViewModel() {

    private val _circleList = MutableLiveData<MutableList<CircleBean>>()
    val circleList: LiveData<MutableList<CircleBean>> = _circleList
    private val _circleSearchList = MutableLiveData<MutableList<CircleBean>>()
    val circleSearchList: LiveData<MutableList<CircleBean>> = _circleSearchList

    /**
     * Page to request next; once a response reports no further page it goes back to FIRST_PAGE, so
     * the next call reloads from the start.
     */
    private var currentPage = FIRST_PAGE

    companion object {
        private const val FIRST_PAGE = 1
    }

    /**
     * 加载圈子列表
     */
    fun getCircleList() {
        viewModelScope.launch {
            val response = CircleModel.requestList(1, currentPage)
            if (response?.success() == true) {
                if (currentPage == FIRST_PAGE) {
                    _circleList.postValue(response.data.circleList)
                } else {
                    // Later pages are appended to the list already held by the LiveData,
                    // and the combined list is posted to observers.
                    response.data.circleList?.let { _circleList.postValue((circleList.value.orEmpty() + it).toMutableList()) }
                }
                // Example: after page 2 with a next page, currentPage becomes 3; if page 3 has
                // none, it returns to 1 and the following load replaces the list.
                currentPage = if (response.data.isHasNextPage) ++currentPage else FIRST_PAGE
            } else {
                // A failed or null response clears the browse list, even when earlier pages were
                // shown.
                _circleList.postValue(arrayListOf())
            }
        }
    }

    /**
     * 点击关注圈子
     */
    fun onFocusClick(callback: (Boolean) -> Unit, data: CircleBean, context: Context) {
        viewModelScope.launch {
            CircleModel.onFocusClick(callback, data, context)
        }
    }

    /**
     * 查询
     */
    fun search(context: Context, text: String?) {
        // Null or empty text clears the results without a network request.
        if (text.isNullOrEmpty()) {
            _circleSearchList.postValue(arrayListOf())
            return
        }
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                val map = LinkedHashMap<String, String>()
                map["keyword"] = text
                // Any exception from the call is logged and turned into null, which the check
                // below handles like an empty response.
                try {
                    RetrofitClient.getBaseApi().searchCircles(map).execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }
            if (response == null) {
                _circleSearchList.postValue(arrayListOf())
                return@launch
            }
            if (response.success()) {
                _circleSearchList.postValue(response.data.circleList)
            } else {
                // A failed response leaves the previous search results posted and only shows a
                // toast with the server message.
                ToastUtil.showToast(context, response.msg, 1)
            }
        }
    }

    fun onReset() {

    }
}
