/*
 * Decides whether the user may continue with a live-booking action and builds the booking dialog.
 * The two check methods each look up the user-info service and return true when they have stepped
 * in instead: one opens the login page when the user isn't logged in, the other shows a dialog
 * asking the user to bind a phone. The subscribe dialog is built from string resources chosen by
 * the current booking state, and its right button runs the caller's callback.
 */
package com.belvodex.ths.video.utils

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUserInfoService
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.search.R

object LiveBookingHelper {

    /**
     * 未登录时，跳转到登录页面
     */
    fun goToLoginIfNotLoggedIn(context: Context): Boolean {
        // A null service counts the same as a logged-out user, so the login page still opens.
        val iUserInfoService = ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?
        if(null != iUserInfoService && iUserInfoService.isLoggedIn()) {
            return false
        }

        // Returning true tells the caller that navigation happened and the guarded action should
        // not go on.
        ARouter.getInstance().build("/login/LoginActivity").withTransition(R.anim.activity_right_in, R.anim.anim_no).navigation(context)
        return true
    }

    /**
     * 未绑定手机号时，弹窗提示，并跳转到绑定手机页面
     */
    fun showBindPhoneDialog(context: Context): Boolean {
        val iUserInfoService = ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?
        if(null != iUserInfoService && iUserInfoService.isPhoneBound()) {
            return false
        }
        // The right button opens the login page with a page-type flag of 1, which the plain login
        // check above does not pass.
        NormalDialog(context)
            .setContentText("根据《互联网跟帖评论服务管理规定》要求，参与跟帖评论必须实名认证，请在绑定手机号之后继续使用该功能")
            .setLeftText("取消")
            .setRightText("绑定手机号")
            .setRightListener(LoginNavigationListener())
            .show()
        return true
    }

    /**
     * 创建预约弹窗
     * @param subscribeFlag 是否预约
     * @param onRightClick 右侧按钮点击事件
     */
    fun createSubscribeDialog(context: Context, subscribeFlag: Boolean, onRightClick: ()->Unit): NormalDialog {
        val res = context.resources
        val title: String
        val content: String
        // A true subscribeFlag means the user has already booked, so the dialog asks about
        // cancelling and has no content text; otherwise it uses the confirm title and content.
        if (subscribeFlag) {
            title = res.getString(com.belvodex.ths.video.R.string.live_booking_cancel_dialog_title)
            content = ""
        } else {
            title = res.getString(com.belvodex.ths.video.R.string.live_booking_confirm_dialog_title)
            content = res.getString(com.belvodex.ths.video.R.string.live_booking_confirm_dialog_content)
        }

        val dialog = NormalDialog(context)
            .setLayoutId(com.belvodex.ths.video.R.layout.commonui_dialog_application)
            .setTitleText(title)
            .setLeftText(res.getString(com.belvodex.ths.video.R.string.dialog_normal_left_btn))
            .setLeftTextColor(ResourcesCompat.getColor(res, com.belvodex.ths.video.R.color.color_80000000, null))
            .setRightText(res.getString(com.belvodex.ths.video.R.string.dialog_normal_right_btn))
            .setRightTextColor(ResourcesCompat.getColor(res, com.belvodex.ths.video.R.color.red, null))
            .setRightListener(RightClickListener(onRightClick))
        // In the cancel case content is empty, so setContentText is skipped.
        if(content.isNotBlank()) {
            dialog.setContentText(content)
        }
        // The dialog is returned without being shown; the caller must call show().
        return dialog
    }

    private class LoginNavigationListener: BaseDialog.OnDialogClickListener() {
        override fun onClick(dialog: BaseDialog<*>) {
            // navigation() is called without a context here, unlike in goToLoginIfNotLoggedIn.
            ARouter.getInstance().build("/login/LoginActivity")
                .withInt("login_page_type_key", 1)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation()
            // The dialog is dismissed after navigation has started.
            dialog.dismiss()
        }
    }


    private class RightClickListener(private val onRightClick: ()->Unit): BaseDialog.OnDialogClickListener() {
        override fun onClick(dialog: BaseDialog<*>?) {
            // This listener does not dismiss the dialog; only the callback runs.
            onRightClick()
        }
    }

}
