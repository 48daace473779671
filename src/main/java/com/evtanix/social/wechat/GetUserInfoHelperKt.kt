/*
 * Exchanges the OAuth code held in GetUserInfoHelper.bundle for an access token, or dispatches the
 * share directly when there is no code.
 */
@file:JvmName("GetUserInfoHelperKt")

package com.evtanix.social.wechat

import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.core.ShareDispatcher
import com.evtanix.social.core.SocialRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 有授权code时用它请求access token并交给callback解析，否则直接分发
 */
fun ShareBuilder.sendForUserInfo(callback: GetUserInfoHelper) {
    // A null bundle and a missing "code" key both become "", which takes the dispatch branch.
    val code = GetUserInfoHelper.bundle?.getString("code") ?: ""
    // A finished builder also skips the token request.
    if (code.isEmpty() || isFinished()) {
        ShareDispatcher.dispatch(this, callback)
    } else {
        SocialRuntime.scope().launch {
            // The fetch blocks, so it runs on the IO dispatcher inside the runtime scope, and
            // parseAccessToken runs there as well.
            withContext(Dispatchers.IO) {
                // The placeholders are filled in order: appId, secret, then code.
                val url = String.format(
                    URL_ACCESS_TOKEN,
                    WeChat.appId,
                    WeChat.secret,
                    code
                )
                val result = SocialRuntime.urlFetcher().fetch(url)
                callback.parseAccessToken(result)
            }
        }
    }
}
