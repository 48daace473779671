/*
 * Reports the status bar height in dp to the JavaScript bridge by dividing StatusBarUtils' pixel
 * height by the application's display density and passing the result to the script callback.
 */
package com.belvodex.ths.view.jsbridge.action

import android.app.Activity
import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.StatusBarUtils
import org.json.JSONObject

/**
 * 获取系统状态栏高度
 */
class GetStatusBarHeightAction : JsCommonAction {

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        try {
            val dm = YSApplication.getApplication().resources.displayMetrics
            val statusHeight =
                StatusBarUtils.getStatusBarHeight(view?.context as Activity) / dm.density
            scriptInterface?.onActionCallBack(statusHeight)
            LogUtils.logInfo("statusBarHeight:$statusHeight")
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
    }

}
