/*
 * Turns an AuthParams payload into a WeChat SendAuth request and, when WeChat replies, copies the
 * SendAuth response fields into a Bundle for the callback. WxBase calls process on the IO
 * dispatcher, and it calls handleResponse only for successful replies whose type is
 * COMMAND_SENDAUTH.
 */
package com.evtanix.social.wechat.event

import android.os.Bundle
import com.evtanix.social.core.AuthParams
import com.evtanix.social.core.ShareBuilder
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

object WxAuth : WxBase<ShareBuilder>() {

    override fun getSupportedTypes(): Array<String> = arrayOf("wx_send_auth")

    override val commandTypes: IntArray
        get() = intArrayOf(ConstantsAPI.COMMAND_SENDAUTH)

    override fun handleResponse(resp: BaseResp) {
        // The cast relies on WxBase having already checked that resp.type is in commandTypes.
        val sAtRespte = resp as SendAuth.Resp
        val params = Bundle()
        params.run {
            putString("code", sAtRespte.code)
            putString("country", sAtRespte.country)
            putString("lang", sAtRespte.lang)
            putString("state", sAtRespte.state)
            putString("url", sAtRespte.url)
        }
        callback?.onSuccess(params)
    }

    override fun process(data: ShareBuilder): BaseReq? {
        return when (val payload = data.payload) {
            is AuthParams -> {
                val req = SendAuth.Req()
                req.scope = payload.scope
                req.extData = payload.extData
                req.state = payload.state
                req
            }
            else -> {
                // Any payload other than AuthParams reports failure code 3 and returns null, so
                // WxBase sends no request.
                callback?.onFailure(3, "无法处理的message")
                null
            }
        }
    }
}
