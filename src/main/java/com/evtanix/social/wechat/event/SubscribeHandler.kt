package com.evtanix.social.wechat.event

import android.os.Bundle
import com.evtanix.social.core.ScopeBuilder
import com.evtanix.social.core.SubscribeParams
import com.evtanix.social.wechat.WeChat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.evtanix.social.wechat.event.WxCapability

/**
 * Handles one-time subscribe message requests (type 18) and relays the user's choice.
 */
internal object SubscribeHandler : WxBase<ScopeBuilder>() {

    override fun getEventNames() = arrayOf("WXSubscribeMessage")

    override fun getEventTypes() = intArrayOf(18)

    override fun checkAvailable(): Boolean {
        // Stops with failure code 3 before building a request when this device's WeChat lacks
        // subscribe support.
        return if (WxCapability.isSubscribeUnavailable()) {
            callback?.onFailure(3, "本机消息订阅不支持")
            false
        } else {
            true
        }
    }

    override fun onResp(resp: BaseResp) {
        // The cast relies on only subscribe responses being routed here; other types throw
        // ClassCastException.
        val subscribeMessageResp = resp as SubscribeMessage.Resp
        val data = Bundle().apply {
            putString("app_id", WeChat.appId)
            putString("open_id", subscribeMessageResp.openId)
            putString("reserved", subscribeMessageResp.reserved)
            putString("template_id", subscribeMessageResp.templateID)
            // The user's accept or reject decision arrives in "action", so onSuccess does not
            // imply consent.
            putString("action", subscribeMessageResp.action)
            putInt("scene", subscribeMessageResp.scene)
        }
        callback?.onSuccess(data)
    }

    override fun createRequest(data: ScopeBuilder): BaseReq? {
        return when (val content = data.content) {
            is SubscribeParams -> {
                SubscribeMessage.Req().apply {
                    scene = content.scene
                    templateID = content.templateId
                    reserved = content.reserved
                }
            }

            else -> {
                // Content other than SubscribeParams is rejected with code 3 and no request.
                callback?.onFailure(3, "无法处理的message")
                null
            }
        }
    }
}
