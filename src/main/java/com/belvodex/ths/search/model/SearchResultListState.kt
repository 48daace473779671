/*
 * Holds flash news result LiveData: the list, empty flag, paging mode, message text, and loading
 * and refresh-complete flags, each observed independently.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchResultItemBean

/**
 * 快讯搜索结果的状态
 */
class SearchResultListState {
    val dataList = MutableLiveData<List<SearchResultItemBean>>()
    val showNoData = MutableLiveData<Boolean>()

    /** 列表模式：3 可加载更多，1 已到最后一页 */
    val listMode = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val refreshComplete = MutableLiveData<Boolean>()
}
