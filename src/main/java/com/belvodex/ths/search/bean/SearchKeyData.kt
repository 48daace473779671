/*
 * Response listing the rotating hint words, each wrapped in a CueWordBean.
 */
package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 搜索框轮播的提示词
 */
@Keep
data class SearchKeyData(
    val dataList: List<CueWordBean>? = null
) {
    @Keep
    data class CueWordBean(
        val cueWord: String = ""
    )
}
