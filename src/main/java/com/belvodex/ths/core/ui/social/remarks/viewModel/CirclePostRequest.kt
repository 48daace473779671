/*
 * Runs the submit flow of the post screen. It builds the picture string and rejects blank text. It
 * then publishes a new remark or saves an edit, depending on the view model's remark ID. On
 * success it returns the content ID through the activity result and closes the activity. On
 * failure it notifies the view model and shows the server message.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.core.bean.SocialRemarkResponse
import org.json.JSONObject
import toast.ToastUtil

// 圈子发帖/编辑请求
suspend fun circlePost(
    viewModel: RemarkViewModel,
    type: Int,
    picture: String?,
    content: String?,
    activity: Activity,
    title: String?,
    commentStatus: Boolean
) {
    LoadingDialogManager.getInstance().show()
    // 图片：类型 1 拼接 LiveData 中的图片列表；其他类型直接使用传入的 picture
    var pictures = ""
    if (type == 1) {
        val imgs = viewModel.imageList.value
        if (imgs != null) {
            // Each image gets a trailing comma, so ["a", "b"] yields "a,b,". A null list leaves
            // the string empty.
            for (s in imgs!!) pictures += s + ","
        }
    } else {
        pictures = picture ?: ""
    }
    // 校验正文不能为空
    if (content?.trim().isNullOrEmpty()) {
        ToastUtil.showToast(activity, "正文不能为空", Toast.LENGTH_LONG)
        viewModel.postStatusLiveData().postValue(false)
        viewModel.onPostFailed()
        LoadingDialogManager.getInstance().postDismiss()
        return
    }
    val cont = content ?: ""
    // id 为空 → 新建发帖；id 非空 → 编辑已有内容
    val baseModel: BaseModel<SocialRemarkResponse>?
    val contentId: String?
    val successStr: String
    // A null or blank remark ID means publishing. Otherwise the existing remark is edited, and its
    // ID becomes the returned content ID.
    if (viewModel.remarkId().isNullOrBlank()) {
        baseModel = viewModel.publishRemark(
            cont, pictures, type,
            title, commentStatus
        )
        val socialRemarkResponse = baseModel?.data as SocialRemarkResponse?
        contentId = socialRemarkResponse?.id.toString()
        successStr = "发布成功"
    } else {
        baseModel = viewModel.saveEditedRemark(
            cont, pictures, type,
            title, commentStatus
        )
        contentId = viewModel.remarkId()
        successStr = "编辑成功"
    }
    // The dialog is dismissed before the outcome is reported, on both the success and failure
    // paths.
    LoadingDialogManager.getInstance().postDismiss()
    // Posts null rather than false when the request produced no model.
    viewModel.postStatusLiveData().postValue(baseModel?.success())
    if (baseModel != null && baseModel.success()) {
        // 保存成功：通过 Activity result 把内容 ID 返回前一页
        val intent = Intent()
        val json = JSONObject()
        json.put("contentId", contentId)
        intent.putExtra("resultData", json.toString())
        ToastUtil.showToast(activity, successStr, Toast.LENGTH_LONG)
        // The previous screen receives result code 103 and a resultData extra such as
        // {"contentId":"42"}.
        activity.setResult(103, intent)
        activity.finish()
    } else {
        // 请求失败：提示错误信息
        viewModel.onPostFailed()
        ToastUtil.showToast(activity, baseModel?.msg, Toast.LENGTH_LONG)
    }
}
