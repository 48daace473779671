/*
 * Handles the image permission request. When granted, it opens the image selection route and
 * passes the result to a RemarkImageResultListener. That listener carries the same request type,
 * index, view model and text field.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.widget.EditText
import com.belvodex.ths.base.utils.ActivityResultRouter
import com.belvodex.ths.commonui.permission.PermissionUtils

/**
 * 图片添加权限回调，同意后跳转图片选择页面
 */
class RemarkImagePermissionCallback(
    private val activity: Activity,
    private val requestType: Int,
    private val viewModel: RemarkViewModel,
    private val index: Int?,
    private val editText: EditText
) : PermissionUtils.PermissionCallback {

    override fun granted() {
        ActivityResultRouter.navigateForResult(
            activity,
            "/ui/image_select",
            RemarkImageResultListener(requestType, viewModel, activity, index, editText)
        )
    }

    /**
     * Denial is ignored, with no message and no navigation.
     */
    override fun deny() {}
}
