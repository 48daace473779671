package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 搜索结果中的直播
 */
@Keep
data class SearchLiveBean(
    val roomId: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    val status: Int = 0,
    val time: String? = null,
    val url: String? = null,
    var subscribeFlag: Boolean = false,
    var subscribeNumStr: String? = null,
    val peopleNumStr: String? = null
) {
    /** 搜索的关键字 */
    var searchKey: String? = null
}
