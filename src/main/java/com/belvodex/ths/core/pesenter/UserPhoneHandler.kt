/*
 * Delegates to UserAccountUtils.showBindPhoneDialogIfNeeded, which gets only the context. The bean
 * and the callback go unused, so no reload follows.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.core.bean.UserDataSettingResponse

/**
 * @describe 手机号：微信登录且未绑定手机号时，提示去绑定手机号
 */
class UserPhoneHandler(lifecycleOwner: LifecycleOwner) : BaseUserDataHandler(lifecycleOwner) {

    override fun showEditDialog(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
        UserAccountUtils.showBindPhoneDialogIfNeeded(context)
    }
}
