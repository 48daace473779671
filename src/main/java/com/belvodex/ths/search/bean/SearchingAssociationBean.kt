package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 输入时联想的词
 */
@Keep
data class SearchingAssociationBean(
    val associateWord: String? = null
) {
    /** 输入的文字 */
    var searchKey: String? = null
}
