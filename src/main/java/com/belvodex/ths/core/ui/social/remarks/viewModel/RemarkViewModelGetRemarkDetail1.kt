/*
 * Loads a remark's detail by id and copies its fields into the editor views and the view model's
 * state and LiveData. A null or unsuccessful result leaves everything unchanged.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.widget.EditText

import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText

internal suspend fun applyRemarkDetail(
    remarkType: Int,
    viewModel: RemarkViewModel,
    intentId: String,
    editText: RichRemarkEditText,
    activity: Activity,
    titleEditText: EditText
) {
    // Type 0 outside edit mode uses fetchRemarkDetail; any other type, or edit mode, uses the
    // compat fetch.
    val contentDetail =
        if (remarkType == 0 && !viewModel.isEditMode) {
            viewModel.fetchRemarkDetail(intentId)
        } else {
            viewModel.fetchRemarkDetailCompat(intentId)
        }
    contentDetail?.let {
        if (it.success()) {
            val bean = it.data
            viewModel.setRichContent(editText, bean?.content, activity)
            titleEditText.setText(bean?.title)
            viewModel.commentStatusLiveData.postValue(bean?.isCommentStatus == true)
            viewModel.typeLiveData.postValue(bean?.type)
            viewModel.circleInfoLiveData.postValue(bean?.circleInfo)
            // -1 stands for no circle when the detail has no circle info.
            viewModel.circleId = bean?.circleInfo?.circleId ?: -1
            viewModel.showType = bean?.showType ?: ""
            viewModel.showTypeLiveData.postValue(bean?.showType)
            val list = bean?.picList?.toMutableList()
            // Nine is the picture limit, so four existing pictures post 5 remaining and none posts
            // 9.
            viewModel.remainingPicCountLiveData.postValue(9 - (list?.size ?: 0))
            // The view model's picList gets the real pictures before the empty entry is added, so
            // only the displayed list holds it.
            viewModel.picList.addAll(list ?: emptyList())
            // With fewer than nine pictures an empty entry is appended to the shown list
            if (list != null && list.size < 9) {
                list.add("")
            }
            list?.let { list1 -> viewModel.applyPicList(list1) }
        }
    }
}
