/*
 * Loads another user's follow list one page at a time through a blocking Retrofit call on the IO
 * dispatcher, and publishes the results as LiveData. refresh resets to the first page and
 * loadNextPage moves forward, and both go through requestFocusList, which reads the shared page
 * counter and userId. The first page replaces the list, later pages are appended, and an empty or
 * failed page marks paging as finished.
 */
package com.belvodex.ths.core.ui.social.focus.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.FansBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtherFocusViewModel : BaseViewModel() {

    companion object {
        private const val FIRST_PAGE = 1
    }

    /**
     * Read on every request, so setting it before onCreate makes the first page use it; when null
     * or empty, no user_id is sent.
     */
    private var userId: String? = null

    private var _followList = MutableLiveData<List<FansBean>>()
    private var _refreshTimeComplete = MutableLiveData<Boolean>()
    private var _pullDownComplete = MutableLiveData<Boolean>()

    val followList: LiveData<List<FansBean>> = _followList
    val refreshTimeComplete: LiveData<Boolean> = _refreshTimeComplete
    var pullDownComplete = _pullDownComplete
    private var currentPage = 1

    /**
     * Any exception becomes a null response; on a later page a null response leaves the current
     * list unchanged, and the LiveData updates run back on the viewModelScope dispatcher.
     */
    private fun requestFocusList(): Job = viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {
            try {
                val param = HashMap<String, String>()
                param["page"] = currentPage.toString()
                if (!userId.isNullOrEmpty()) {
                    param["user_id"] = userId ?: ""
                }
                RetrofitClient.getBaseApi().getFollowList(param).execute().body()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
        // The first page replaces the list, later pages are appended to it
        if (currentPage == FIRST_PAGE) {
            _followList.value = response?.data?.followList?.toList()
        } else {
            response?.data?.followList?.let {
                val list = mutableListOf<FansBean>()
                // Appending starts from the earlier pages; if the first page came back null,
                // the list starts empty.
                list.addAll(_followList.value.orEmpty())
                list.addAll(it)
                _followList.value = list
            }
        }
        if (response != null && response.success()) _refreshTimeComplete.value = true

        val data = response?.data?.followList
        // For example, if page 3 returns zero items or fails, paging is marked finished until
        // refresh clears the flag.
        if (data == null || data.size <= 0) {
            _pullDownComplete.value = true
        }
    }

    fun loadNextPage() {
        // The counter advances before the request, so the request reads the new value, for example
        // going from 1 to 2.
        currentPage++
        requestFocusList()
    }

    fun refresh() {
        _pullDownComplete.value = false
        currentPage = FIRST_PAGE
        requestFocusList()
    }

    override fun onCreate() {
        refresh()
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
