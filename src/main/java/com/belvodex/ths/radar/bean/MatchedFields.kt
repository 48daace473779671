/*
 * Holds search match names and turns the first one's em highlight tags into red font tags for
 * display.
 */
package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

@Keep
data class MatchedFields(
    var name: List<String>?
) {
    val text: String?
        get() {
            if (name != null && name!!.isNotEmpty()) {
                return name!![0].replace("<em class=\"hl\">", "<font color='#F03E3E'>").replace("</em>", "</font>")
            }
            return null
        }
}
