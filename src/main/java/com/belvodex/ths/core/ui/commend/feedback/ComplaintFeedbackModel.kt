/*
 * Holds the LiveData fields that the view observes, plus a plain callback the view installs to
 * show or hide loading around a submit. A true dismissEvent makes the view close with the
 * "submitted" flag set.
 */
package com.belvodex.ths.core.ui.commend.feedback

import androidx.lifecycle.MutableLiveData

/**
 * ComplaintFeedbackViewModel 交给 ComplaintFeedbackView 的状态
 */
class ComplaintFeedbackModel {
    val complaintTypeList = MutableLiveData<List<ComplaintTypeBean>?>()
    val submitEnabled = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val commentInfo = MutableLiveData<String>()
    val dismissEvent = MutableLiveData<Boolean>()

    /**
     * 提交开始时传 true，结束时传 false
     */
    var resultCallback: ((Boolean) -> Unit)? = null
}
