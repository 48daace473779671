/*
 * Rewrites outgoing push requests in safe mode and retries once with a fresh token when the
 * response's flag field holds an error code. A request on a compat path gets its path mapped and
 * its account query parameters moved into an AccountTag, which later supplies the ids used to
 * fetch a new token. The path lists come from string-array resources, read once when the companion
 * initialises.
 */
package com.evtanix.push.security

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.nio.charset.Charset

internal class SecurityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!needsRewrite(request)) {
            return chain.proceed(request)
        }
        val url = request.url()
        val builder = request.newBuilder()
        val httpBuilder = url.newBuilder()
        val accountTag = AccountTag()
        // needsRewrite already passed, so a path outside the safe list must be in the compat map,
        // and the lookup below always finds a replacement.
        if (!matchesSafePath(url)) {
            // 兼容原推送接口
            sCompatUrlPaths[url.encodedPath()]?.let {
                httpBuilder.encodedPath(it)
            }
            httpBuilder.removeAllQueryParameters("phone")
            httpBuilder.removeAllQueryParameters("userid")
            httpBuilder.removeAllQueryParameters("account")
            httpBuilder.removeAllQueryParameters("zjzh")
            // These reads use the original immutable url, so the removals on httpBuilder don't
            // lose the values; phone wins over userid, and account over zjzh.
            val account = url.queryParameter("phone") ?: url.queryParameter("userid")
            accountTag.userId = account
            val phone = url.queryParameter("account") ?: url.queryParameter("zjzh")
            accountTag.account = phone
            builder.tag(AccountTag::class.java, accountTag)
        }
        // A non-blank token header already on the request is kept, and only a missing or blank one
        // is filled from PushSafeHelper.
        val token = request.header("token")
        if (token.isNullOrBlank()) {
            builder.addHeader("token", PushSafeHelper.getToken())
        }
        val newRequest = builder.url(httpBuilder.build()).build()
        val response = chain.proceed(newRequest)
        // A body that isn't JSON or has no flag throws, and the exception is caught here, so the
        // first response is returned unchanged.
        response.body()?.let {
            try {
                val content = readBody(it)
                val flag = JSONObject(content).getString("flag")
                if (isErrorFlag(flag)) {
                    // Fetch a fresh token and retry the request once
                    val newToken = PushSafeHelper.fetchMsgToken(accountTag.userId, accountTag.account)
                    if (!newToken.isNullOrBlank()) {
                        PushSafeHelper.setToken(newToken)
                        // header replaces the token set earlier, so the retry carries only the new
                        // value; the retry happens at most once, and its response is returned as
                        // is.
                        val newTokenRequest = newRequest.newBuilder().header("token", newToken).build()
                        return chain.proceed(newTokenRequest)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return response
    }

    /**
     * Buffers the whole body and reads a clone of the buffer, so the body stays unread for whoever
     * consumes the returned response.
     */
    private fun readBody(body: ResponseBody): String {
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()
        return buffer.clone().readString(Charset.forName("UTF-8"))
    }

    private fun isErrorFlag(flag: String?): Boolean {
        return flag == ERROR_CODE_99 || flag == ERROR_CODE_3000 || flag == ERROR_CODE_4000
    }

    private fun needsRewrite(request: Request): Boolean {
        return PushSafeHelper.isSafeMode() && (matchesSafePath(request.url()) || matchesCompatPath(request.url()))
    }

    private fun matchesSafePath(url: HttpUrl): Boolean {
        return sV3SafeUrlPaths.contains(url.encodedPath())
    }

    private fun matchesCompatPath(url: HttpUrl): Boolean {
        // A path counts only if it maps to a non-blank value.
        return !sCompatUrlPaths[url.encodedPath()].isNullOrBlank()
    }

    companion object SafeUrlConfig {
        const val ERROR_CODE_99 = "-99"
        const val ERROR_CODE_3000 = "3000"
        const val ERROR_CODE_4000 = "4000"
        var sV3SafeUrlPaths: Array<String> = Security.context.resources.getStringArray(R.array.push_v3_safe_urls)
        /**
         * Each entry is split on ':' and kept only when it yields exactly two parts, e.g. "a:b"
         * maps a to b, while "a:b:c" is dropped.
         */
        val sCompatUrlPaths: Map<String, String> = LinkedHashMap<String, String>().apply {
            Security.context.resources.getStringArray(R.array.push_v3_safe_compat).forEach {
                it.split(Regex(":")).toTypedArray().let { kv ->
                    if (kv.size == 2) {
                        set(kv[0], kv[1])
                    }
                }
            }
        }
    }
}
