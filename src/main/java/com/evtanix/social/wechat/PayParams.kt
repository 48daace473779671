package com.evtanix.social.wechat

/**
 * A WeChat pay order as the app's server signed it; appId defaults to the app's WeChat id.
 */
class PayParams(
    val appId: String? = null,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val packageValue: String,
    val sign: String,
    val extData: String? = null
)
