/*
 * Acts on the url string taken from the JSON. Missing JSON causes no action. A missing key gives
 * an empty url, which matches neither branch.
 */
package com.belvodex.ths.view.jsbridge.action

import android.os.Bundle
import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.view.jsbridge.OnBrowserLoadListener
import org.json.JSONObject

/**
 * 处理产品自定义的 caiwennews:// 协议：打开登录页，或关闭当前网页
 */
class YinsFinancialAction : JsCommonAction {

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        val url = dataJson?.optString("url") ?: return
        // The login branch clears the account data first, then opens LoginActivity with an
        // Activity extra naming WebActivity. The back branch closes the page only when the view
        // implements OnBrowserLoadListener; otherwise nothing happens.
        if (url.endsWith("/login/displayLoginView")) {
            UserAccountUtils.clearUserData()
            val params = Bundle()
            params.putString("Activity", "WebActivity/")
            Router.getInstance().navigate("LoginActivity", params)
        } else if (url.contains("/backToLastPage")) {
            (view as? OnBrowserLoadListener)?.webfinish()
        }
    }
}
