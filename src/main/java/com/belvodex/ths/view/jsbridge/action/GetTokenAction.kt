/*
 * Sends the logged-in user's token to the page through the script callback, or an empty string
 * when nobody is logged in.
 */
package com.belvodex.ths.view.jsbridge.action

import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.view.jsbridge.WebViewEx
import org.json.JSONObject

class GetTokenAction : JsCommonAction {

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        // Views that are not WebViewEx get no callback at all.
        if (view is WebViewEx) {
            val token = if (UserAccountUtils.isLoggedIn()) {
                UserAccountUtils.getUserToken()
            } else {
                ""
            }
            scriptInterface?.onActionCallBack(token)
        }
    }
}
