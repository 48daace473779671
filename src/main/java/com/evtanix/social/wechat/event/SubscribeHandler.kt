/*
 * Builds a WeChat SDK SubscribeMessage request from SubscribeParams content and maps the
 * SubscribeMessage response into a Bundle for the callback. shouldProcess refuses when WeChatUtils
 * reports an older API, and reports failure through the callback first. process then copies scene,
 * template id and reserved value unchanged.
 */
package com.evtanix.social.wechat.event

import android.os.Bundle
import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.core.SubscribeParams
import com.evtanix.social.wechat.WeChat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import wechat.support.WeChatUtils

internal object SubscribeHandler : WxBase<ShareBuilder>() {

    override fun getSupportedTypes() = arrayOf("WXSubscribeMessage")

    override val commandTypes: IntArray get() = intArrayOf(18)

    override fun shouldProcess(): Boolean {
        // The sense is inverted compared with PayHandler: a true result from this check means the
        // request is refused.
        return if (WeChatUtils.isWxApiOlderThan620()) {
            callback?.onFailure(3, "本机消息订阅不支持")
            false
        } else {
            true
        }
    }

    override fun handleResponse(resp: BaseResp) {
        // This is an unchecked cast, so any other response class throws ClassCastException before
        // the callback runs.
        val subscribeMessageResp = resp as SubscribeMessage.Resp
        val data = Bundle().apply {
            // The app id comes from WeChat rather than from the response, and the remaining keys
            // mirror the response fields as returned.
            putString("app_id", WeChat.appId)
            putString("open_id", subscribeMessageResp.openId)
            putString("reserved", subscribeMessageResp.reserved)
            putString("template_id", subscribeMessageResp.templateID)
            putString("action", subscribeMessageResp.action)
            putInt("scene", subscribeMessageResp.scene)
        }
        callback?.onSuccess(data)
    }

    override fun process(data: ShareBuilder): BaseReq? {
        return when (val content = data.content) {
            is SubscribeParams -> {
                SubscribeMessage.Req().apply {
                    scene = content.scene
                    templateID = content.templateId
                    reserved = content.reserved
                }
            }

            else -> {
                // Content that is not SubscribeParams is reported through the callback, and null
                // means no request is sent.
                callback?.onFailure(3, "无法处理的message")
                null
            }
        }
    }
}
