/*
 * Groups the LiveData an article results screen observes: filter options, the result list, and
 * paging, empty, error, loading and refresh values.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchResultItemBean

/**
 * 文章搜索结果的状态
 */
class SearchArticleResultModel {
    /** 类型筛选项 */
    val typeSortOptions = MutableLiveData<List<String>>()

    /** 时间筛选项 */
    val timeSortOptions = MutableLiveData<List<String>>()
    val resultList = MutableLiveData<List<SearchResultItemBean>>()
    val emptyState = MutableLiveData<Boolean>()

    /** 列表模式：3 可加载更多，1 已到最后一页 */
    val pageState = MutableLiveData<Int>()
    /**
     * Each field is its own MutableLiveData, so setting one does not notify observers of the
     * others.
     */
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val refreshDone = MutableLiveData<Boolean>()
}
