/*
 * Hot list response: the refresh time and its ranked entries, both nullable.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class YSHotListData(
    val refreshTime: String? = null,
    val dataList: List<SearchHotBean>? = null
)
