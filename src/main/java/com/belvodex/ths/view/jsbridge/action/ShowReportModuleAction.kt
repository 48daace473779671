/*
 * Opens the complaint sheet for a comment the page names. It reads commentId (falling back to id),
 * type, userName and content from the JSON. A missing view or missing JSON does nothing. When
 * checkLoginOrRedirect returns true, no sheet opens.
 */
package com.belvodex.ths.view.jsbridge.action

import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.core.ui.commend.feedback.BottomFullDialog
import com.belvodex.ths.core.ui.commend.feedback.ComplaintFeedbackView
import org.json.JSONObject

/**
 * 展示评论的投诉弹窗
 */
class ShowReportModuleAction : JsCommonAction {

    companion object {
        private const val COMMENT_TYPE_DYNAMIC = "dynamic"
        private const val COMMENT_TYPE_CIRCLE = "circle"
        private const val COMPLAINT_TYPE_COMMENT = 2
    }

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        if (view == null || dataJson == null) {
            return
        }
        if (UiHelper.checkLoginOrRedirect()) {
            return
        }
        // optString gives an empty string for a missing key. So a page that sends only {"id":"42"}
        // still yields the comment id 42.
        val commentId = dataJson.optString("commentId").ifEmpty { dataJson.optString("id") }
        val type = dataJson.optString("type")
        // Comments on dynamics and circles go to the social complaint endpoint, article comments
        // to the plain one (no type).
        val complaintType = if (type == COMMENT_TYPE_DYNAMIC || type == COMMENT_TYPE_CIRCLE) COMPLAINT_TYPE_COMMENT else null
        // The feedback view is built on the page view's context and placed in the sheet. Its close
        // callback dismisses that same sheet.
        val dialog = BottomFullDialog(view.context)
        val feedbackView = View.inflate(view.context, R.layout.view_complaint_feedback, null) as ComplaintFeedbackView
        feedbackView.setParams(commentId, dataJson.optString("userName"), dataJson.optString("content"), complaintType)
        feedbackView.setCloseCallback { dialog.dismiss() }
        dialog.setContentView(feedbackView)
        dialog.show()
    }
}
