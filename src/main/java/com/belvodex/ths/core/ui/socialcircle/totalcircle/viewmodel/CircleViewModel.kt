/*
 * Keeps a paged list of circle items for one tab and exposes it through LiveData. Calls to refresh
 * and loadNextPage both go through fetchCircleList, which requests the page in currentPage from
 * CircleModel and then moves that counter forward or back to the first page. Every finished
 * request sets refreshTimeComplete to true. The tab stored by updateTabIndex is read each time a
 * request starts.
 */
package com.belvodex.ths.core.ui.socialcircle.totalcircle.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.bean.CircleListResponse
import com.belvodex.ths.core.ui.socialcircle.CircleModel
import kotlinx.coroutines.launch

class CircleViewModel : BaseViewModel() {

    private val mutableCircleList = MutableLiveData<MutableList<CircleBean>>()
    val circleList: LiveData<MutableList<CircleBean>> = mutableCircleList

    private val mutableRefreshTimeComplete = MutableLiveData<Boolean>()
    val refreshTimeComplete: LiveData<Boolean> = mutableRefreshTimeComplete

    /**
     * Set to true once no further page is expected, either because the last page arrived or
     * because a request failed.
     */
    private val mutablePullDownComplete = MutableLiveData<Boolean>()
    var pullDownComplete = mutablePullDownComplete

    private var tabIndex = 0

    private var currentPage = FIRST_PAGE

    /**
     * Depends on currentPage having been advanced by the last successful fetch; after page 1
     * reports more pages, this loads page 2.
     */
    fun loadNextPage() {
        fetchCircleList()
    }

    fun refresh() {
        mutablePullDownComplete.value = false
        currentPage = FIRST_PAGE
        fetchCircleList()
    }

    fun fetchCircleList() {
        //加载当前页圈子列表数据
        viewModelScope.launch {
            // The request takes the tab as one-based, so tab 0 is sent as 1.
            val model = CircleModel.requestList(currentPage, tabIndex + 1)
            if (model != null && model.success()) {
                if (currentPage == FIRST_PAGE) {
                    // The first page replaces the list outright. Later pages are appended to the
                    // list already held, and the combined list is posted to observers.
                    mutableCircleList.postValue((model.data as CircleListResponse).circleList)
                } else {
                    (model.data as CircleListResponse).circleList?.let { list ->
                        mutableCircleList.postValue((circleList.value.orEmpty() + list).toMutableList())
                    }
                }
                // After the last page the counter returns to FIRST_PAGE, so another loadNextPage
                // call would fetch page 1 again and replace the list.
                if ((model.data as CircleListResponse).isHasNextPage) {
                    //还有下一页,下拉加载更多
                    currentPage++
                } else {
                    //没有下一页
                    currentPage = FIRST_PAGE
                }
                mutablePullDownComplete.value = !(model.data as CircleListResponse).isHasNextPage
            } else {
                //获取失败
                if (currentPage == FIRST_PAGE) {
                    // Only a failed first page clears the list. A failed later page keeps the
                    // items already shown.
                    mutableCircleList.postValue(arrayListOf())
                }
                mutablePullDownComplete.value = true
            }
            mutableRefreshTimeComplete.value = true
        }
    }

    override fun onInit() {
    }

    /**
     * Each resume reloads the list from the first page.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun onFocusClick(callback: (Boolean) -> Unit, data: CircleBean, context: Context) {
        viewModelScope.launch {
            CircleModel.onFocusClick(callback, data, context)
        }
    }

    /**
     * Only stores the index. The list keeps the old tab's items until the next fetch or refresh.
     */
    fun updateTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    companion object {
        //开始页
        private const val FIRST_PAGE = 1
    }
}
