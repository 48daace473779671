/*
 * Connects the bound widgets to ComplaintFeedbackViewModel. Type taps, the commit button and the
 * description go to the view model, and the model's LiveData drive the type grid, the commit
 * button state, the comment preview, toasts and closing. setParams hands the commented item to the
 * view model, and setCloseCallback lets the host dismiss the surrounding dialog. Closing with the
 * X reports false, and closing after a submit reports true. The loading dialog follows the model's
 * resultCallback, which this view installs when it starts observing.
 */
package com.belvodex.ths.core.ui.commend.feedback

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.belvodex.ths.R
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmConstraintLayout
import com.belvodex.ths.databinding.ViewComplaintFeedbackBinding
import com.belvodex.ths.databinding.ViewComplaintTypeItemBinding
import toast.ToastUtil

/**
 * 评论投诉：选择 1 到 2 种投诉类型，可填写说明，提交后关闭
 */
class ComplaintFeedbackView(context: Context, attributeSet: AttributeSet?) :
    BaseMvvmConstraintLayout<ViewComplaintFeedbackBinding, ComplaintFeedbackViewModel>(context, attributeSet) {

    companion object {
        private const val SPAN_COUNT = 3
        private const val MAX_DESCRIPTION = 200
    }

    private var closeCallback: ((Boolean) -> Unit)? = null
    private val typeAdapter = ComplaintTypeAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding.vLabelList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        viewBinding.vLabelList.adapter = typeAdapter
        // Only the tapped index is forwarded; the view model changes the selection, and the grid
        // redraws only when complaintTypeList is posted again.
        typeAdapter.onBaseItemClickListener = ItemBinder { _, _, index -> viewModel.toggleComplaintType(index) }
        viewBinding.ivClose.setOnClickListener { closeCallback?.invoke(false) }
        viewBinding.btnCommit.setOnClickListener {
            // The description is read at tap time, so the text as last typed is what gets sent.
            viewModel.onCommitClicked(viewBinding.etDescription.text.toString())
        }
        // The counter starts at 0/200 because afterTextChanged fires only on edits.
        viewBinding.tvWordCount.text = "0/$MAX_DESCRIPTION"
        viewBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts every character, spaces included; with 15 typed it shows 15/200.
                viewBinding.tvWordCount.text = "${s?.length ?: 0}/$MAX_DESCRIPTION"
            }
        })
        observeModel()
    }

    private fun observeModel() {
        val model = viewModel.complaintFeedbackModel
        // notifyDataSetChanged redraws every cell because a toggle can change any cell's
        // background.
        model.complaintTypeList.observe(this) {
            typeAdapter.dataList = it
            typeAdapter.notifyDataSetChanged()
        }
        // A null value disables the button, since only true enables it.
        model.submitEnabled.observe(this) { enabled ->
            viewBinding.btnCommit.isEnabled = enabled == true
        }
        model.commentInfo.observe(this) { viewBinding.tvCommentContent.text = it }
        model.toastMessage.observe(this) {
            // Null or empty messages are ignored, so clearing toastMessage shows nothing.
            if (!it.isNullOrEmpty()) {
                ToastUtil.showToast(context, it, Toast.LENGTH_SHORT)
            }
        }
        // Only true closes the view; false or null is ignored.
        model.dismissEvent.observe(this) { if (it == true) closeCallback?.invoke(true) }
        // true shows the shared loading dialog when a submit starts; false hides it when the
        // submit ends.
        model.resultCallback = { loading ->
            if (loading) LoadingDialogManager.getInstance().show() else LoadingDialogManager.getInstance().postDismiss()
        }
    }

    /**
     * type 为空时提交到信息流评论投诉，2（评论）或 3（回复）时提交到动态/圈子评论投诉
     */
    fun setParams(commentId: String?, userName: String?, content: String?, type: Int? = null) {
        // Nulls become empty strings before they reach the view model, while type passes through
        // unchanged and may stay null.
        viewModel.setCommentInfo(commentId ?: "", userName ?: "", content ?: "", type)
    }

    /**
     * 关闭时回调；参数表示是否已提交投诉
     */
    fun setCloseCallback(callback: (Boolean) -> Unit) {
        closeCallback = callback
    }

    private class ComplaintTypeAdapter : BaseRecycleViewAdapter<ComplaintTypeBean, ViewComplaintTypeItemBinding>() {
        override fun bindItem(viewBinding: ViewComplaintTypeItemBinding, data: ComplaintTypeBean, index: Int) {
            viewBinding.tvContent.text = data.typeName
            // Marking the text view selected lets its state follow the choice, and the background
            // is also swapped explicitly.
            viewBinding.tvContent.isSelected = data.isSelected
            viewBinding.tvContent.setBackgroundResource(
                if (data.isSelected) R.drawable.complaint_type_selected_bg else R.drawable.complaint_type_bg
            )
        }
    }
}
