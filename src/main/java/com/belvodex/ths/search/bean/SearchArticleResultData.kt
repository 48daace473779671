/*
 * Article search page: results plus a nullable flag for further pages.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class SearchArticleResultData(
    val hasNextPage: Boolean? = null,
    val articleList: List<SearchResultItemBean>? = null
)
