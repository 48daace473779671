/*
 * Holds one company search result parsed by Gson, and derives display values from it: a follow
 * toggle request, a logo URL with an https scheme, and a tag list.
 */
package com.belvodex.ths.radar.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RadarCompanySearchBean(
    var orgid: String? = null,
    @SerializedName("corp_name") var corpName: String? = null,
    var province: String? = null,
    var city: String? = null,
    @SerializedName("listed_state") var listedState: List<String>? = null,
    var logo: String? = null,
    var follow: Int = 0,
    @SerializedName("matched_fields") var matchedFields: MatchedFields?,
    var top500: List<String>? = null,
    @SerializedName("short_name") var shortName: String?
) {

    /**
     * Returns the opposite of the follow flag: 1 gives 0, and any other value, including the
     * default 0, gives 1.
     */
    fun getFollowRequest(): Int = if (follow == 1) 0 else 1

    // Maps the top-500 code ("1" or "2") to its display label
    private fun changeTop(): String {
        val top500Str = when {
            top500.isNullOrEmpty() -> ""
            else -> top500!!.first()
        }
        return when (top500Str) {
            "1" -> "中国500强"
            "2" -> "世界500强"
            else -> ""
        }
    }

    fun getLogoUrl(): String? =
        if (logo != null && logo!!.startsWith("https")) {
            logo
        } else {
            "https:${logo}"
        }

    fun getTagList(): List<String> {
        val tagList = mutableListOf<String>()
        listedState?.let { tagList.addAll(it) };
        // Only the first top500 code counts, and an unknown code adds no tag.
        if (changeTop().isNotEmpty()) tagList.add(changeTop())
        return tagList.toList()
    }
}
