/*
 * Same contract as FocusClickListener, but for RadarCompanySearchBean search rows.
 */
package com.belvodex.ths.radar.adapter

import com.belvodex.ths.radar.bean.RadarCompanySearchBean

/**
 * 搜索结果中点击关注；callback 告知请求是否成功
 */
interface OnFocusClickListener {
    fun onFocusClick(data: RadarCompanySearchBean, callback: (Boolean) -> Unit)
}
