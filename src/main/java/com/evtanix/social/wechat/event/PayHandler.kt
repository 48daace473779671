/*
 * Builds a WeChat SDK PayReq from PayContent whose payParams is a PayParams, and maps the returned
 * PayResp into a Bundle for the callback. shouldProcess gates the request on WeChatUtils' API
 * check and reports failure through the callback when the check fails. process then copies the
 * order fields across unchanged.
 */
package com.evtanix.social.wechat.event

import android.os.Bundle
import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.core.PayContent
import com.evtanix.social.wechat.PayParams
import com.evtanix.social.wechat.WeChat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import wechat.support.WeChatUtils

internal object PayHandler : WxBase<ShareBuilder>() {
    override fun getSupportedTypes() = arrayOf("wx_pay")

    override val commandTypes: IntArray get() = intArrayOf(ConstantsAPI.COMMAND_PAY_BY_WX)

    /**
     * When this returns false, onFailure has already been invoked, so the failure reaches the
     * callback without any request being built.
     */
    override fun shouldProcess(): Boolean {
        return if (WeChatUtils.isWxApiAtLeast570()) {
            true
        } else {
            callback?.onFailure(3, "本机支付不支持")
            false
        }
    }

    override fun handleResponse(resp: BaseResp) {
        // This is an unchecked cast, so a response that is not a PayResp throws ClassCastException
        // here.
        val payResp = resp as PayResp
        val data = Bundle().apply {
            putInt("err_code", payResp.errCode)
            putString("err_str", payResp.errStr)
            putString("prepay_id", payResp.prepayId)
            putString("return_key", payResp.returnKey)
            putString("ext_data", payResp.extData)
        }
        callback?.onSuccess(data)
    }

    override fun process(data: ShareBuilder): BaseReq? {
        return when (val content = data.content) {
            is PayContent -> {
                // This is an unchecked cast, so payParams of another class throws
                // ClassCastException rather than reaching the else branch.
                val params = content.payParams as PayParams
                PayReq().apply {
                    // The app id falls back to the one held by WeChat when the params carry none.
                    // partnerId, prepayId, nonceStr, timeStamp, packageValue, sign and extData are
                    // passed through exactly as given.
                    appId = params.appId ?: WeChat.appId
                    partnerId = params.partnerId
                    prepayId = params.prepayId
                    nonceStr = params.nonceStr
                    timeStamp = params.timeStamp
                    packageValue = params.packageValue
                    sign = params.sign
                    extData = params.extData
                }
            }

            else -> {
                callback?.onFailure(3, "无法处理的message")
                null
            }
        }
    }
}
