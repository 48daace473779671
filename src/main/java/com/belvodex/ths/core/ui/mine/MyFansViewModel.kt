/*
 * Keeps the fans list and a no-more flag as LiveData and fetches pages on demand. refresh resets
 * the page to 1 and loadNextPage bumps it, and both go through requestFans; onInit loads the first
 * page.
 */
package com.belvodex.ths.core.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.FansBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The signed-in user's fans, paged from 1: the first page replaces the list, later pages are
 * appended; an empty page ends the list.
 */
class MyFansViewModel : BaseViewModel() {

    private val _fansList = MutableLiveData<List<FansBean>>()
    private val _noMoreData = MutableLiveData<Boolean>()
    val fansList: LiveData<List<FansBean>> = _fansList
    val noMoreData: LiveData<Boolean> = _noMoreData
    private var currentPage = FIRST_PAGE

    override fun onInit() {
        refresh()
    }

    fun refresh() {
        currentPage = FIRST_PAGE
        requestFans()
    }

    fun loadNextPage() {
        currentPage++
        requestFans()
    }

    private fun requestFans() = viewModelScope.launch {
        // Captured before switching threads, so the merge below uses the page this request asked
        // for even if currentPage moves meanwhile.
        val page = currentPage
        val fans = withContext(Dispatchers.IO) {
            try {
                RetrofitClient.getBaseApi().getFansList(mapOf("page" to page.toString())).execute().body()?.data?.fansList
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
        // A failed request counts as an empty page: page 1 then shows an empty list, and a later
        // page keeps what is there. For example, 20 fans on page 1 and 5 on page 2 give 25, and an
        // empty page 3 leaves 25 and sets noMoreData.
        _fansList.value = if (page == FIRST_PAGE) fans.orEmpty() else _fansList.value.orEmpty() + fans.orEmpty()
        _noMoreData.value = fans.isNullOrEmpty()
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
