package com.belvodex.ths.view.jsbridge

import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.view.jsbridge.action.GetStatusBarHeightAction
import com.belvodex.ths.view.jsbridge.action.GetTokenAction
import com.belvodex.ths.view.jsbridge.action.GetTopNavigationBarHeightAction
import com.belvodex.ths.view.jsbridge.action.JsCommonAction
import com.belvodex.ths.view.jsbridge.action.ShowAllReplyModule
import com.belvodex.ths.view.jsbridge.action.ShowCommentAreaAction
import com.belvodex.ths.view.jsbridge.action.ShowReportModuleAction
import com.belvodex.ths.view.jsbridge.action.ShowShareModuleAction
import com.belvodex.ths.view.jsbridge.action.YinsFinancialAction
import org.json.JSONObject

object CommonActionParser {
    /**
     * Each value class is created by reflection on every call, so it needs a public no-argument
     * constructor.
     */
    private val actionMap: Map<String, Class<out JsCommonAction>> = mapOf(
        "getToken" to GetTokenAction::class.java,
        "showCommentArea" to ShowCommentAreaAction::class.java,
        "showReportModule" to ShowReportModuleAction::class.java,
        "showShareModule" to ShowShareModuleAction::class.java,
        "showAllReplyModule" to ShowAllReplyModule::class.java,
        "yinsfinance" to YinsFinancialAction::class.java,
        "getStatusBarHeight" to GetStatusBarHeightAction::class.java,
        "getTopNavigationBarHeight" to GetTopNavigationBarHeightAction::class.java
    )

    fun parseAction(view: View?, bjsi: BaseJavaScriptInterface?, protocolStr: String?): Boolean {
        if(protocolStr.isNullOrBlank()) return false

        LogUtils.printInfo("CommonActionParser", "protocolStr = $protocolStr")
        // 处理产品自定义的协议
        if(protocolStr.startsWith("caiwennews://")) {
            val jsonData = JSONObject().apply { this.put("url", protocolStr) }
            return parseAction(view, bjsi, "yinsfinance", jsonData)
        } else {
            try {
                // A missing "action" key gives an empty string from optString, which the second
                // overload rejects; malformed JSON is logged and returns false.
                val jsonObj = JSONObject(protocolStr)
                val action = jsonObj.optString("action")
                val jsonData = jsonObj.optJSONObject("data")
                return parseAction(view, bjsi, action, jsonData)
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                return false
            }
        }
    }

    /**
     * @return true：可以处理的action，false：不可以处理的action
     */
    fun parseAction(view: View?, bjsi: BaseJavaScriptInterface?, action: String?, jsonData: JSONObject?): Boolean {
        // False means the action is unknown or blank, so the caller can handle the string another
        // way.
        if(action.isNullOrBlank() || !actionMap.containsKey(action)) return false

        // True is returned for any known action, whatever the action itself does. Exceptions from
        // newInstance or the action are caught only on the JSON path of the string overload.
        actionMap[action]?.newInstance()?.parseAction(view, bjsi, jsonData)
        return true
    }

}
