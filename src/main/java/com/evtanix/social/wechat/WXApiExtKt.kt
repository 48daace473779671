/*
 * Holds WeChat OAuth endpoint templates that are filled with String.format, and registers the
 * configured appId with an IWXAPI.
 */
package com.evtanix.social.wechat

import com.tencent.mm.opensdk.openapi.IWXAPI

const val URL_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code"
const val URL_REFRESH_TOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s"
const val URL_CHECK_TOKEN = "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s"
const val URL_USERINFO = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s"

/**
 * Registers the current WeChat.appId, which is read from config at call time.
 */
internal fun IWXAPI.registerAppId() {
    registerApp(WeChat.appId)
}
