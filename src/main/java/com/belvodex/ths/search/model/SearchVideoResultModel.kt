/*
 * LiveData holders for a video search result list: rows, an empty flag, the paging mode, toast
 * text, loading and refresh-done signals, and the item to open. It computes nothing; its owner
 * posts values and views observe them.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.search.bean.SearchVideoBean

/**
 * 视频搜索结果的状态
 */
class SearchVideoResultModel {
    val dataList = MutableLiveData<List<SearchVideoBean>>()
    val showEmpty = MutableLiveData<Boolean>()

    /** 列表模式：3 可加载更多，1 已到最后一页 */
    val loadMoreState = MutableLiveData<Int>()
    val toastMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val finishRefresh = MutableLiveData<Boolean>()

    /** 要打开详情的视频 */
    val detailItem = MutableLiveData<ItemBean>()
}
