/*
 * Association response: a nullable list of suggested words for the input.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

@Keep
data class SearchingAssociationData(
    val dataList: List<SearchingAssociationBean>? = null
)
