/*
 * Hands the row's authType to UserAccountUtils.openIdentifyWeb and never calls the callback, so
 * this row does not reload the screen itself.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.core.bean.UserDataSettingResponse

/**
 * @describe 身份认证：打开与认证状态对应的认证页
 */
class UserAuthHandler(lifecycleOwner: LifecycleOwner) : BaseUserDataHandler(lifecycleOwner) {

    override fun showEditDialog(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
        UserAccountUtils.openIdentifyWeb(context, bean.authType)
    }
}
