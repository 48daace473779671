/*
 * Holds hot list LiveData: the entries, the refresh time text, the empty flag and the pull-down
 * completion signal.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchHotBean

/**
 * 热榜的状态
 */
class SearchHotState {
    val dataList = MutableLiveData<List<SearchHotBean>>()
    val refreshTimeText = MutableLiveData<String>()
    val showNoData = MutableLiveData<Boolean>()
    val pullDownComplete = MutableLiveData<Boolean>()
}
