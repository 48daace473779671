/*
 * Converts a ShareBuilder whose content is a MiniProgramObject into a WeChat SDK
 * WXLaunchMiniProgram request, and turns the launch response into a Bundle for the callback.
 * process covers the outgoing side and handleResponse covers the returning side, and both report
 * through the callback inherited from WxBase.
 */
package com.evtanix.social.wechat.event

import android.os.Bundle
import com.evtanix.social.core.MiniProgramObject
import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.wechat.WeChat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

internal object LaunchMiniProgramHandler : WxBase<ShareBuilder>() {

    override fun getSupportedTypes() = arrayOf("WXLaunchMiniProgram")

    override val commandTypes: IntArray get() = intArrayOf(19)

    override fun handleResponse(resp: BaseResp) {
        // This is an unchecked cast, so a response of any other class throws ClassCastException
        // before any Bundle is built.
        val launchByWxResp = resp as WXLaunchMiniProgram.Resp
        val data = Bundle().apply {
            // The app id is read from WeChat rather than from the response, and the other keys
            // copy the response fields unchanged, nulls included.
            putString("app_id", WeChat.appId)
            putString("open_id", launchByWxResp.openId)
            putString("ext_msg", launchByWxResp.extMsg)
            putString("err_str", launchByWxResp.errStr)
            putString("transaction", launchByWxResp.transaction)
            putInt("err_code", launchByWxResp.errCode)
        }
        callback?.onSuccess(data)
    }

    override fun process(data: ShareBuilder): BaseReq? {
        return when (val content = data.content) {
            is MiniProgramObject -> {
                WXLaunchMiniProgram.Req().apply {
                    userName = content.userName
                    path = content.path
                    miniprogramType = content.miniprogramType
                    extData = content.extData
                }
            }

            else -> {
                // Any other content type is reported through the callback, and null is returned so
                // that no request is built.
                callback?.onFailure(3, "无法处理的message")
                null
            }
        }
    }
}
