/*
 * Runs the WeChat OAuth sign-in chain after authorization succeeds and ends by handing a user-info
 * JSON string to the subclass. onSucceed exchanges the "code" for a token. parseAccessToken builds
 * a WeChatToken from the reply, and checkToken validates it with sns/auth. Then either getUserInfo
 * runs directly, or refreshToken gets a new token first. Each step launches its own coroutine on
 * SocialRuntime.scope() and does its GET through network, and any failure ends in fail with code
 * 3, so no later step runs.
 */
package com.evtanix.social.wechat

import android.os.Bundle
import android.text.TextUtils
import com.evtanix.social.core.AuthCallback
import com.evtanix.social.core.Logger
import com.evtanix.social.core.SocialRuntime
import com.evtanix.social.core.toolbox.toUtf8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Subclasses supply only onUserInfo, which is reached only when every step of the chain succeeds.
 */
abstract class GetUserInfoHelper : AuthCallback<Bundle>() {

    companion object {
        // Last result bundle handed to onSucceed
        var bundle: Bundle? = null
    }

    private fun checkToken(data: WeChatToken) {
        SocialRuntime.scope()
            .launch {
                try {
                    val url =
                        String.format(
                            "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                            data.accessToken,
                            data.openId
                        )
                    val s = network(url)
                    val json = JSONObject(s)
                    // getInt throws when the reply has no errcode, so such a reply goes to the
                    // catch and reports "check_token error" instead of trying a refresh.
                    if (json.getInt("errcode") == 0) {
                        getUserInfo(data)
                    } else {
                        refreshToken(data)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                    fail(3, "check_token error ")
                }
            }
    }

    private fun getUserInfo(data: WeChatToken) {
        SocialRuntime.scope()
            .launch {
                val url =
                    String.format(
                        "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                        data.accessToken,
                        data.openId
                    )
                val s = network(url)
                // An empty body is the only failure checked here; any other text, including an
                // error reply, is passed to onUserInfo after toUtf8.
                if (TextUtils.isEmpty(s)) {
                    fail(3, "get_info error ")
                } else {
                    onUserInfo(toUtf8(s))
                }
            }
    }

    /**
     * Suspends the caller while the GET runs on Dispatchers.IO, then resumes with the body text.
     */
    private suspend fun network(url: String): String {
        return withContext(Dispatchers.IO) {
            SocialRuntime.http().get(url)
        }
    }

    // The refreshed token is used to fetch the user info
    private fun refreshToken(data: WeChatToken) {
        SocialRuntime.scope()
            .launch {
                val url =
                    String.format(
                        "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                        WeChat.appId, data.refreshToken
                    )
                val s = network(url)
                if (TextUtils.isEmpty(s)) {
                    fail(3, "get_info error ")
                } else {
                    val json = JSONObject(s)
                    // optInt defaults to 0, so a reply without errcode counts as success, and
                    // optString turns any missing field into an empty string in the new token.
                    if (json.optInt("errcode", 0) != 0) {
                        fail(3, s)
                    } else {
                        getUserInfo(
                            WeChatToken(
                                json.optString("openid"),
                                json.optString("access_token"),
                                json.optString("refresh_token"),
                                json.optString("scope")
                            )
                        )
                    }
                }
            }
    }

    /**
     * A non-zero errcode forwards the raw reply as the failure message. JSONObject throws on
     * non-JSON text, and when called from onSucceed that is caught and reported as "access_token
     * error".
     */
    fun parseAccessToken(data: String) {
        val json = JSONObject(data)
        if (json.optInt("errcode", 0) != 0) {
            fail(3, data)
        } else {
            val openId = json.optString("openid")
            val accessToken = json.optString("access_token")
            val refreshToken = json.optString("refresh_token")
            val scope = json.optString("scope")
            checkToken(
                WeChatToken(openId, accessToken, refreshToken, scope)
            )
        }
    }

    override fun onSucceed(result: Bundle) {
        // Stored before the code check, so the bundle is kept even when the flow fails right
        // after.
        bundle = result
        val code = result.getString("code")
        if (code == null) {
            fail(3, "code is null ")
            return
        } else {
            SocialRuntime.scope()
                .launch {
                    try {
                        val url =
                            String.format(
                                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                                WeChat.appId, WeChat.secret, code
                            )
                        val s = network(url)
                        parseAccessToken(s)
                    } catch (e: Exception) {
                        Logger.e(e)
                        fail(3, "access_token error ")
                    }
                }
        }
    }

    abstract fun onUserInfo(string: String)
}
