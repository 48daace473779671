/*
 * Reports the top navigation bar height in dp to the JavaScript bridge by dividing StatusBarUtils'
 * pixel value by the application's display density.
 */
package com.belvodex.ths.view.jsbridge.action

import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.StatusBarUtils
import org.json.JSONObject

/**
 * 获取顶部导航栏高度
 */
class GetTopNavigationBarHeightAction : JsCommonAction {

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        try {
            val dm = YSApplication.getApplication().resources.displayMetrics
            val navigationBarHeight = StatusBarUtils
                .getTopNavigationBarHeight(view?.context ?: YSApplication.getApplication()) / dm.density
            scriptInterface?.onActionCallBack(navigationBarHeight)
            LogUtils.logInfo("topNavigationBarHeight:$navigationBarHeight")
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
    }
}
