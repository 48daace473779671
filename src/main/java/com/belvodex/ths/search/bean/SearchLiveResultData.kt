/*
 * Live search page: a video list plus a nullable has-next-page flag.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class SearchLiveResultData(
    val hasNextPage: Boolean? = null,
    val videoList: List<SearchLiveBean>? = null
)
