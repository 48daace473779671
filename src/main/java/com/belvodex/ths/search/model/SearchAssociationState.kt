/*
 * Holds input association LiveData: the suggestion list plus the word to search or to fill in
 * after a pick.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchingAssociationBean

/**
 * 输入联想的状态
 */
class SearchAssociationState {
    val dataList = MutableLiveData<List<SearchingAssociationBean>>()

    /** 选中后直接搜索的词 */
    val searchText = MutableLiveData<String>()

    /** 选中后填入输入框的词 */
    val inputText = MutableLiveData<String>()
}
