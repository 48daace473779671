/*
 * Holds combined result LiveData: the article list and the flash news list, each with its own
 * show-more flag, plus one empty flag shared by both.
 */
package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.search.bean.SearchResultItemBean

/**
 * 综合搜索结果（文章与快讯）的状态
 */
class SearchNewsState {
    val articleList = MutableLiveData<List<SearchResultItemBean>>()
    val articleShowMore = MutableLiveData<Boolean>()
    val flashNewsList = MutableLiveData<List<SearchResultItemBean>>()
    val flashNewsShowMore = MutableLiveData<Boolean>()
    val showNoData = MutableLiveData<Boolean>()
}
