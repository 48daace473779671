/*
 * Kotlin data class for a radar company, whose derived members turn the stored fields into a
 * follow-toggle value, a logo address that carries a scheme, and a short name split over two
 * lines.
 */
package com.belvodex.ths.base.bean

import androidx.annotation.Keep

/**
 * 雷达中的公司（热点公司、关注的公司）
 */
@Keep
data class RadarCompanyBean(
    var companyId: String? = null,
    var companyName: String? = null,
    var companyFullName: String? = null,
    var logo: String? = null,
    var code: String? = null,
    var score: Int = 0,
    var province: String? = null,
    var city: String? = null,
    /** 1 已关注，0 未关注 */
    var follow: Int = 0
) {
    /**
     * Toggle request value: a followed company (follow == 1) asks for 0, any other value for 1.
     */
    val followRequest: Int
        get() = if (follow == 1) 0 else 1

    /**
     * Values not starting with "http" get the "https:" scheme prefixed.
     */
    val logoUrl: String?
        get() = if (logo != null && logo!!.startsWith("http")) logo else "https:$logo"

    /**
     * 简称按两字一行显示，超过两字时换行
     */
    fun changeCompanyName(): String {
        // A null name gives an empty string; e.g. a four-character name "ABCD" becomes "AB\nCD",
        // while a name of two or fewer characters is returned as is.
        val name = companyName ?: return ""
        return if (name.length > 2) name.substring(0, 2) + "\n" + name.substring(2) else name
    }
}
