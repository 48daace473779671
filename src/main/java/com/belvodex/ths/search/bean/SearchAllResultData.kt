/*
 * Combined search response: article and flash news lists, either possibly absent.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class SearchAllResultData(
    val articleList: List<SearchResultItemBean>? = null,
    val newsFlashList: List<SearchResultItemBean>? = null
)
