/*
 * Opens the user-name editing screen in place of a dialog, passing the current name along.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.core.bean.UserDataSettingResponse

class UserNameEditHandler(lifecycleOwner: LifecycleOwner) :
    BaseUserDataHandler(lifecycleOwner) {

    /**
     * The real name is passed only when authType is "1"; for any other value it is sent as null.
     */
    override fun showEditDialog(
        context: Context,
        bean: UserDataSettingResponse,
        callback: (Boolean) -> Unit
    ) {
        //跳转到用户名修改界面
        ARouter.getInstance().build("/user/modify_user_name")
            .withString("userName", bean.userName)
            .withString("realName", if (bean.authType == "1") bean.realName else null)
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
    }
}
