/*
 * Exposes the WeChat API handle and credentials, backed by SocialRuntime.config.
 */
package com.evtanix.social.wechat

import com.evtanix.social.core.SocialRuntime
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal object WeChat : WeChatConfig {
    /**
     * WXAPIFactory.createWXAPI(Context/*上下文*/, String, boolean)
     * 通过appId得到IWXAPI这个消息接口
     * 参数1:上下文
     * 参数2:appId 是应用的appId
     */
    override val api: IWXAPI by lazy {
        // Created and registered once, on first access, so a later APP_ID change in config does
        // not reach this instance.
        WXAPIFactory.createWXAPI(
            SocialRuntime.context,
            appId,
            false
        ).apply {
            registerAppId()
        }
    }
    /**
     * Read again on every access, and "" when the key is absent.
     */
    override val appId: String
        get() = SocialRuntime.config["APP_ID"] ?: ""
    override val secret: String
        get() = SocialRuntime.config["SECRET"] ?: ""
}
