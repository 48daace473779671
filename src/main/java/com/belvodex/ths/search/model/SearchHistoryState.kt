/*
 * Holds search history LiveData: whether any exists, the list, delete mode and the clicked entry,
 * each observed separately.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData

/**
 * 搜索历史的状态
 */
class SearchHistoryState {
    val hasHistory = MutableLiveData<Boolean>()

    /** 最近的在前 */
    val historyList = MutableLiveData<List<String>>()

    /** 删除模式 */
    val deleteMode = MutableLiveData<Boolean>()

    /** 点击选中的历史 */
    val selectedHistory = MutableLiveData<String>()
}
