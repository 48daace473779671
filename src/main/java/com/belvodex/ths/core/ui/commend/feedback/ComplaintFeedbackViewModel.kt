/*
 * Runs a complaint form: it loads the complaint types when initialised, lets the user select at
 * most two of them, and submits the selected type ids with free text for the comment given to
 * setCommentInfo. Every value the view observes lives in complaintFeedbackModel and is written on
 * the main dispatcher. The network calls run blocking on the IO dispatcher and give null on any
 * exception. setCommentInfo should come before onCommitClicked, because the stored comment type
 * decides which request is sent.
 */
package com.belvodex.ths.core.ui.commend.feedback

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplaintFeedbackViewModel : BaseViewModel() {

    companion object {

        /**
         * Limit enforced in toggleComplaintType: selecting one more type past this count shows a
         * tip instead.
         */
        const val TIP_MAX_SELECT_NUMBER = 2

    }

    // viewmodel->View
    var complaintFeedbackModel = ComplaintFeedbackModel()

    private var commentId: String? = null

    /**
     * When non-null, submission sends the social complaint request; when null, it sends the plain
     * complaint request.
     */
    private var commentType: Int? = null

    override fun onInit() {
        viewModelScope.launch(Dispatchers.Main) {
            complaintFeedbackModel.complaintTypeList.value = requestComplaintTypeList()
            // Submit starts disabled and only toggleComplaintType turns it on.
            complaintFeedbackModel.submitEnabled.value = false
        }
    }

    fun toggleComplaintType(position: Int) {
        complaintFeedbackModel.complaintTypeList.value?.run {
            // Out-of-range positions are ignored, so position 5 on a five-item list does nothing.
            if (position < 0 || position > size - 1) {
                return
            }
            with(getSelectedComplaintTypes()) {
                // Only blocks selecting a new type: with two selected, tapping a third shows the
                // tip, while tapping a selected one still deselects it.
                if (!this@run[position].isSelected && this.size >= TIP_MAX_SELECT_NUMBER) {
                    complaintFeedbackModel.toastMessage.value =
                        context.resources.getString(R.string.tv_commend_commit_max_tip)
                    return
                }
            }

            this[position].isSelected = !this[position].isSelected
            // The same list is assigned again so observers hear about the changed selection flag.
            complaintFeedbackModel.complaintTypeList.value = this
            complaintFeedbackModel.submitEnabled.value = getSelectedComplaintTypes().isNotEmpty()
        }
    }

    fun setCommentInfo(
        commentId: String,
        commentName: String,
        commentContent: String,
        type: Int?
    ) {
        this.commentId = commentId
        // Joined with a full-width colon, so name "A" and content "B" give "A：B".
        complaintFeedbackModel.commentInfo.value = "$commentName：$commentContent"
        this.commentType = type
    }

    fun onCommitClicked(complaintContent: String) {
        val selectedComplaintTypes = getSelectedComplaintTypes()
        if (selectedComplaintTypes.isEmpty()) {
            complaintFeedbackModel.toastMessage.value =
                context.resources.getString(R.string.tv_commend_commit_error_tip)
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            val typeIdList = ArrayList<String>()
            // Types without an id are left out of the request but still count as selected for the
            // empty check above.
            selectedComplaintTypes.forEach { item ->
                if (item.isSelected && !item.typeId.isNullOrEmpty()) {
                    typeIdList.add(item.typeId)
                }
            }
            // true marks the request as started and the false call below marks it as finished,
            // whatever the outcome.
            complaintFeedbackModel.resultCallback?.invoke(true)

            val id = commentId
            val type = commentType
            val ret = if (type != null) {
                val socialCommitBean =
                    SocialComplaintCommitBean(typeIdList, id, type, complaintContent)
                socialCommitComplaint(socialCommitBean)
            } else {
                val commitBean = ComplaintCommitBean(typeIdList, complaintContent, id)
                commitComplaint(commitBean)
            }

            // A missing body or a failed request counts as failure.
            val success: Boolean = ret?.success() ?: false
            // On failure the server message is preferred, and the fallback string is used only
            // when no response body came back.
            val msg =
                if (success) context.resources.getString(R.string.tv_commend_complaint_succeed) else ret?.msg
                    ?: context.resources.getString(R.string.tv_commend_complaint_fail)
            complaintFeedbackModel.resultCallback?.invoke(false)
            complaintFeedbackModel.toastMessage.value = msg

            if (success) {
                // Dismissal waits one second so the success toast can be seen first.
                MainThreadRunner.postDelayed(Runnable { complaintFeedbackModel.dismissEvent.value = true },1000)
            }
        }
    }


    private suspend fun requestComplaintTypeList(): List<ComplaintTypeBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val ret = RetrofitClient.getBaseApi().getComplaintTypes().execute()
                // Null when the body or its nested data is missing; onInit then stores null, so
                // toggling does nothing and submission stops at the empty-selection tip.
                return@withContext ret?.body()?.data?.dataList
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            return@withContext null
        }
    }

    private fun getSelectedComplaintTypes(): List<ComplaintTypeBean> {
        // Empty while the type list has not loaded.
        return complaintFeedbackModel.complaintTypeList.value?.run {
            filter { it.isSelected }
        } ?: emptyList()
    }

    private suspend fun commitComplaint(complaintCommitBean: ComplaintCommitBean): BaseModel<Any>? {
        return withContext(Dispatchers.IO) {
            try {
                val ret = RetrofitClient.getBaseApi().submitComplaint(complaintCommitBean).execute()
                return@withContext ret?.body()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            return@withContext null
        }
    }

    private suspend fun socialCommitComplaint(complainCommitSocialBean: SocialComplaintCommitBean):BaseModel<Any>? {
        return withContext(Dispatchers.IO) {
            try {
                val ret = RetrofitClient.getBaseApi().complainPublish(complainCommitSocialBean).execute()
                return@withContext ret?.body()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            return@withContext null
        }
    }
}
