/*
 * Handles the token-registration response: when the JSON body has r equal to "1", the msg-token
 * header is stored through PushSafeHelper, otherwise the msg field is logged as an error.
 */
package com.evtanix.push.security

import android.text.TextUtils
import callback.ResponseCallback
import com.evtanix.lib.http.model.HttpResponse
import com.evtanix.lib.log.Logger
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject

internal class TokenRegisterCallback : ResponseCallback() {
    override fun onSuccess(response: HttpResponse<String>?) {
        response?.let {
            val body = it.body()
            if (!TextUtils.isEmpty(body)) {
                try {
                    val json = JSONObject(body)
                    if ("1" == json.optString("r")) {
                        it.headers()?.let { headers: Headers ->
                            val token = headers["msg-token"]
                            PushSafeHelper.setToken(token)
                        }
                    } else {
                        Logger.error("register failed:" + json.optString("msg"))
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                // Runs for every non-empty body, even after a JSON parse failure.
                Logger.d("httpResponse: $response")
            }
        }
    }

    /**
     * A failed registration stores nothing, so this callback leaves the saved token unchanged.
     */
    override fun onFailure(response: HttpResponse<String>?) {
    }
}
