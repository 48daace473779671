/*
 * Shows the logout confirmation screen, which opens a NormalDialog with cancel and confirm buttons
 * as soon as its view is set up. Cancelling, tapping the background, or any dismissal of the
 * dialog resets the saved "sp_scroll_position" value to 0 and closes the activity. Confirming
 * clears the local account data, posts BaseEvent code 2 on the default EventBus, clears the push
 * token and stops push, and flags a personalization change. It then restarts the main screen in a
 * fresh task.
 */
package com.belvodex.ths.core.ui.mine

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.eventbus.BaseEvent
import com.belvodex.ths.base.utils.SharedPrefsUtils
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.databinding.ActivityShowLoginOutDialogBinding
import com.belvodex.ths.push.PushUtils
import org.greenrobot.eventbus.EventBus

// 以对话框样式展示的退出登录确认页
class ShowLoginOutDialog: BaseVBActivity<ActivityShowLoginOutDialogBinding>() {

    /**
     * Finishes this screen before routing, and NEW_TASK with CLEAR_TASK drops the existing back
     * stack, so the main activity becomes the only entry and Back cannot return to a logged-in
     * page.
     */
    private fun navigateToMain() {
        finish()
        ARouter.getInstance()
            .build("/main/ys_activity")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    override fun initView() {
        // Hides the base title bar so only the dialog content and its background are visible.
        dismissTitleBar()

        NormalDialog(this)
            .setLayoutId(R.layout.commonui_dialog_application)
            .setTitleText("退出登录")
            .setLeftText("取消")
            .setOnDismissListener { di -> onDialogDismissed(di) }
            .setLeftListener(object : BaseDialog.OnDialogClickListener() {
                override fun onClick(e_: BaseDialog<*>?) {
                    SharedPrefsUtils.putInt("sp_scroll_position", 0)
                    e_?.dismiss()
                    finish()
                }
            })
            .setRightText("确认")
            .setRightListener(object : BaseDialog.OnDialogClickListener() {
                override fun onClick(e_: BaseDialog<*>?) {
                    // Local account data is cleared and the event is posted before push teardown,
                    // so subscribers receive code 2 while push is still running.
                    UserAccountUtils.clearUserData()
                    EventBus.getDefault().post(BaseEvent(2, ""))
                    PushUtils.clearToken()
                    PushUtils.stopPush()
                    // If getBaseComponent() returns null, the personalization flag is skipped
                    // without error.
                    YSApplication.getBaseComponent()?.setNeedPersonalizeChange(true)
                    e_?.dismiss()
                    navigateToMain()
                }
            })
            .show()

        // 设置对话框点击事件
        viewBinding.constraintDialog.setOnClickListener(onBackButtonClick)
    }


    /**
     * Initialized as a property during construction, so it is already non-null when initView
     * attaches it to the background.
     */
    private val onBackButtonClick = View.OnClickListener {
        finish()
        SharedPrefsUtils.putInt("sp_scroll_position", 0)
    }
    /**
     * Any dismissal of the dialog also finishes the activity, so the screen never stays open
     * without its dialog.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        SharedPrefsUtils.putInt("sp_scroll_position", 0)
        finish()
    }
}
