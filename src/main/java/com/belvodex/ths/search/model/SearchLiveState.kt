/*
 * Holds live search LiveData: the results, empty flag, paging mode, error text, and loading and
 * refresh flags, plus the room to open. Each value is observed on its own.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchLiveBean

/**
 * 直播搜索结果的状态
 */
class SearchLiveState {
    val dataList = MutableLiveData<List<SearchLiveBean>>()
    val showNoData = MutableLiveData<Boolean>()

    /** 列表模式：3 可加载更多，1 已到最后一页 */
    val listMode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val refreshComplete = MutableLiveData<Boolean>()

    /** 要进入的直播间 */
    val jumpRoomId = MutableLiveData<SearchLiveBean>()
}
