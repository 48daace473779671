/*
 * What the WeChat handlers need: the API instance together with the app id and secret.
 */
package com.evtanix.social.wechat

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The WeChat app's API and the app's WeChat id and secret.
 */
interface WeChatConfig {
    val api: IWXAPI
    val appId: String
    val secret: String
}
