/*
 * Asks for confirmation before switching the network environment between test and production. The
 * prompt text depends on the environment that INetworkService currently reports, and confirming
 * calls switchEnvironment on that same service.
 */
package com.belvodex.ths.search.check

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.service.INetworkService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.search.R

/**
 * 切换环境
 */
internal class SwitchEnvironmentItem : SearchChecker {

    /**
     * Resolved once, on first use. A failed lookup is logged and the value stays null, which turns
     * confirming into a no-op.
     */
    private val networkService by lazy {
        try {
            ARouter.getInstance().navigation(INetworkService::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    /**
     * Without a service, the environment counts as production, so the prompt offers a switch to
     * test.
     */
    private val isProductionEnv get() = networkService?.isProduction ?: true

    override fun check(context: Context) {
        val content = when(isProductionEnv) {
            true -> "现在是生产环境\n确认切换到测试环境？"
            else -> "现在是测试环境\n确认切换到生产环境？"
        }
        NormalDialog(context)
            .setLayoutResource(R.layout.commonui_dialog_application)
            .setTitleText("环境切换")
            .setContentText(content)
            .setLeftText("取消")
            .setRightText("确定")
            .setRightListener(object : BaseDialog.OnDialogClickListener() {
                override fun onClick(dialog: BaseDialog<*>?) {
                    networkService?.switchEnvironment()
                }
            })
            .show()
    }
}
