/*
 * Flash news search page: results plus a nullable flag for further pages.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class SearchFlashNewsResultData(
    val hasNextPage: Boolean? = null,
    val newsFlashList: List<SearchResultItemBean>? = null
)
