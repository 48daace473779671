/*
 * Checks which accessibility services are enabled and, if any look suspect, logs them and shows a
 * dialog that can open the system accessibility settings. A service with no package filter is
 * suspect unless its id starts with an entry of the resource whitelist. A service whose package
 * list names this app is suspect whether or not it is whitelisted. Each call runs the check afresh
 * and keeps no state.
 */
package com.evtanix.securitylib.check

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.flyco.dialog.listener.OnBtnClickL
import com.flyco.dialog.widget.NormalDialog
import com.evtanix.securitylib.R
import com.evtanix.securitylib.util.LogUtil

/**
 * 辅助功能监听检测
 */
object AccessibilityCheck {
    val TAG: String = "AccessibilityCheck"

    /**
     * 服务白名单
     */
    private fun isWhiteListed(id: String, whiteList: Array<String>): Boolean {
        // An empty id is treated as whitelisted, so such a service is never reported.
        if (TextUtils.isEmpty(id)) {
            return true
        }
        // Matching is by prefix: an entry "com.a" passes "com.a/.Svc" and also "com.ab/.Svc".
        for (area in whiteList) {
            if (id.startsWith(area)) {
                return true
            }
        }
        return false
    }

    /**
     * 检测辅助功能
     */
    fun checkAccessibilityServices(context: Context) {
        val results: MutableList<AccessibilityServiceInfo?> = ArrayList()
        val packageName = context.packageName
        val obj = context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE)
        val string = StringBuilder()
        val whiteList = context.resources.getStringArray(R.array.securitylib_accessibility_id)

        if (obj != null && obj is AccessibilityManager) {
            // -1 sets every feedback-type bit, so services of all feedback types are returned.
            var enabledServices = obj.getEnabledAccessibilityServiceList(-1)
            if (enabledServices != null &&
                (if (enabledServices.size < 0) null else enabledServices) != null
            ) {
                for (service in enabledServices) {
                    // A null package list means the service receives events from all apps,
                    // including this one.
                    if (service.packageNames == null) {
                        val id = service.id

                        // 可以在这里做个的白名单过滤
                        if (isWhiteListed(id, whiteList)) {
                            continue
                        }
                        string.append(service.toString()).append("\n")
                        results.add(service)
                        continue
                    }
                    // Stop at the first match so a service is recorded at most once.
                    for (name in service.packageNames) {
                        if (packageName == name) {
                            string.append(service.toString()).append("\n")
                            results.add(service)
                            break
                        }
                    }
                }
            }
        }
        if (results.size > 0) {
            val dialog = NormalDialog(context)
            LogUtil.log(TAG, string.toString())
            dialog.content("检测到未知的程序通过辅助功能监听！为了您的信息安全，请确认您系统设置中开启的辅助功能合法性！点击确定跳转到设置->辅助功能查看")
                .show()
            // The first button only closes the dialog; the second opens the accessibility settings
            // screen, then closes it.
            dialog.setOnBtnClickL(object : OnBtnClickL {
                override fun onBtnClick() {
                    dialog.dismiss()
                }
            }, object : OnBtnClickL {
                override fun onBtnClick() {
                    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    context.startActivity(intent)
                    dialog.dismiss()
                }
            })
        }
    }
}
