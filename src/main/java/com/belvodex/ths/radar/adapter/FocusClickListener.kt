/*
 * Hosts receive follow taps on company rows and report success through callback.
 */
package com.belvodex.ths.radar.adapter

import com.belvodex.ths.base.bean.RadarCompanyBean

/**
 * 公司列表中点击关注；callback 告知请求是否成功
 */
interface FocusClickListener {
    fun onFocusClick(data: RadarCompanyBean, callback: (Boolean) -> Unit)
}
