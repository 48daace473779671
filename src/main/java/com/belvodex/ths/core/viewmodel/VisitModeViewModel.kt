/*
 * Pages through the feed with direct requests, keeping every loaded item in one list that is
 * republished as a copy after each page. refresh loads page 1 and clears the list, while loadMore
 * asks for the page after the last one that succeeded. Each result also republishes whether the
 * last page was reached, and for page 1 that the refresh has finished.
 */
package com.belvodex.ths.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.model.ContentRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * 调研模式的资讯时间线：7x24 快讯分页。未同意隐私协议时使用，走独立的网络请求。
 */
class VisitModeViewModel : BaseViewModel() {
    private val _visitList = MutableLiveData<List<ItemBean>>()
    private val _loadingState = MutableLiveData<Boolean>()
    private val _refreshState = MutableLiveData<Boolean>()
    private val items = mutableListOf<ItemBean>()
    private val disposables = CompositeDisposable()
    /**
     * Moves only on success, so a failed loadMore asks for the same page again next time.
     */
    private var currentPage = FIRST_PAGE

    fun visitList(): LiveData<List<ItemBean>> = _visitList

    /**
     * 每次加载结束时发出：true 表示已到最后一页，没有更多
     */
    fun loadingState(): LiveData<Boolean> = _loadingState

    /**
     * 下拉刷新结束时为 true
     */
    fun refreshState(): LiveData<Boolean> = _refreshState

    override fun onInit() {
        refresh()
    }

    fun refresh() {
        load(FIRST_PAGE)
    }

    fun loadMore() {
        load(currentPage + 1)
    }

    private fun load(page: Int) {
        disposables.add(
            ContentRepository.getInstance().getFeedPageDirect(page, PAGE_SIZE, null)
                .subscribe({ list ->
                    currentPage = page
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == FIRST_PAGE) {
                        items.clear()
                    }
                    items.addAll(list)
                    // 分页拼接后重新计算每天的首条和末条
                    ContentRepository.markDayBoundaries(items)
                    // A copy is posted, so observers never see later changes to items.
                    _visitList.value = ArrayList(items)
                    // Example: a full page of 20 posts false, since more may follow, while a page
                    // of 13 posts true.
                    _loadingState.value = list.size < PAGE_SIZE
                    if (page == FIRST_PAGE) {
                        _refreshState.value = true
                    }
                }, { e ->
                    LogUtils.printStackTrace(e)
                    // A failure reports that the end was not reached, so load-more stays possible.
                    _loadingState.value = false
                    if (page == FIRST_PAGE) {
                        _refreshState.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        // Clearing disposes of pending requests, so their callbacks no longer reach this view
        // model.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }
}
