/*
 * Routes the image selection result to the view model, according to the request type the listener
 * was created with.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.belvodex.ths.base.utils.OnActivityResultListener

/**
 * 图片选择结果监听器，根据请求类型分发选择结果
 */
class RemarkImageResultListener(
    private val requestType: Int,
    private val viewModel: RemarkViewModel,
    private val activity: Activity,
    private val index: Int?,
    private val editText: EditText
) : OnActivityResultListener {

    override fun onResult(resultCode: Int, data: Intent?) {
        // Types 0 and 1 go to handleImageResult. Type 2 goes to handleEditImageResult with the
        // index and text field. Any other type drops the result, and resultCode is never examined.
        when (requestType) {
            0, 1 -> viewModel.handleImageResult(activity, data)
            2 -> viewModel.handleEditImageResult(activity, data, index, editText)
            else -> {}
        }
    }
}
