/*
 * Gathers app version details and the user token, then shows them as selectable, left-aligned text
 * in a dialog. The app info service comes from ARouter and the user info service from
 * ProviderLookup. If either is absent, its fields show as empty strings. The dialog's single
 * button closes it through a listener.
 */
package com.belvodex.ths.search.check

import android.content.Context
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IAppInfoService
import com.belvodex.ths.base.service.IUserInfoService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog

/**
 * 输出App的版本等基本信息
 */
internal class AppInfoItem : SearchChecker {

    private class AppInfoDismissListener: BaseDialog.OnDialogClickListener() {
        override fun onClick(dialog: BaseDialog<*>?) {
            dialog?.dismiss()
        }
    }

    override fun check(context: Context) {
        // A failed ARouter lookup is logged and treated like an absent service, so the dialog
        // still opens with empty values.
        val appInfoService = try {
            ARouter.getInstance().navigation(IAppInfoService::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
        val appVersion = appInfoService?.appVersion ?: ""
        val appVersionCode = appInfoService?.appVersionCode ?: ""
        val gitVersion = "0bda2b4"
        val buildType = "release"
        val web = appInfoService?.webUrl ?: ""
        val userToken = (ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?)?.token ?: ""
        // trimIndent strips the shared leading indentation, so each line starts at its "key =
        // value" text.
        val content = """
            appVersion = $appVersion
            appVersionCode = $appVersionCode
            gitVersion = $gitVersion
            buildType = $buildType
            userToken = $userToken
            web = $web
        """.trimIndent()
        NormalDialog(context)
            .setTitleText("应用信息")
            .setContentText(content)
            .setGravity(Gravity.LEFT)
            .setRightText("知道了")
            .setTextSelectable(true)
            .setRightListener(AppInfoDismissListener())
            .show()
    }
}
