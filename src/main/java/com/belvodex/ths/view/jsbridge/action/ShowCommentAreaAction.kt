/*
 * Opens a native comment input dialog when a web page asks for one, sends the typed comment or
 * reply to the server, and reports results back to the page through the JavaScript bridge.
 * parseAction reads the page's JSON, sets listeners on one shared CommentDialog, then shows it.
 * The submit listener hands text to commendSend, whose server response goes back to the dialog
 * through onReplyResult. The finish listeners build an action message for commonH5Handler, and the
 * cancel listener returns unsent text so the page can keep a draft. Each parseAction call sets the
 * listeners again on the same dialog.
 */
package com.belvodex.ths.view.jsbridge.action

import android.app.Activity
import android.view.View
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.core.bean.ReplyRequest
import com.belvodex.ths.core.model.CommentModel
import com.belvodex.ths.emotion.widget.CommentDialog
import com.belvodex.ths.view.jsbridge.WebViewEx
import io.reactivex.Observable
import org.json.JSONObject
import java.net.URLEncoder

class ShowCommentAreaAction : JsCommonAction {
    //帖子评论区输入框
    private val emotionsKeyBoardDialog: CommentDialog by lazy {
        CommentDialog()
    }

    companion object {
        private const val COMMENT_TYPE_DYNAMIC = "dynamic"
        private const val COMMENT_TYPE_CIRCLE = "circle"
    }

    /**
     * Sends {"action":"userInputContentWithoutSubmit","data":{"content","commentId"}},
     * URL-encoded, to the page's commonH5Handler. It does nothing when the view is not a
     * WebViewEx. An empty inputStr clears the page's draft after a submit.
     */
    private fun changeInputText(view: View, inputStr: String, commentId: String) {
        val queryMonitor = JSONObject()
        queryMonitor.put("action", "userInputContentWithoutSubmit")
        val dataJson = JSONObject()
        dataJson.put("content", inputStr)
        dataJson.put("commentId", commentId)
        queryMonitor.put("data", dataJson)
        (view as? WebViewEx)?.webViewJavaScriptBridge?.callHandler<Any>("commonH5Handler", URLEncoder.encode(queryMonitor.toString())) {}
    }

    /**
     * Chooses one of four CommentModel calls by type and by whether commentId is empty. For
     * example, type "circle" with commentId "" calls postSocialComment, while commentId "15" calls
     * postSocialReply. Any other type leaves observable null, so nothing is sent and callback
     * never runs.
     */
    private fun commendSend(content: String, contentId: String, commentId: String?, toUserId: String?, replyId: String?, type: String, callback: (BaseModel<ReplyRequest>?) -> Unit) {
        var observable: Observable<BaseModel<ReplyRequest>>? = null
        if (type == COMMENT_TYPE_DYNAMIC) {
            if (commentId.isNullOrEmpty()) {//动态评论
                observable = CommentModel.getInstance().postCircleComment(content, contentId)
            } else {//动态回复
                observable = CommentModel.getInstance().replyToComment(content, contentId, commentId, toUserId, replyId)
            }
        } else if (type == COMMENT_TYPE_CIRCLE) {
            if (commentId.isNullOrEmpty()) {//帖子评论
                observable = CommentModel.getInstance().postSocialComment(content, contentId)
            } else {//帖子回复
                observable = CommentModel.getInstance().postSocialReply(content, contentId, commentId, toUserId, replyId)
            }
        }
        // callback receives whatever model dealOnNext is given.
        observable?.subscribe(object : BaseObserver<BaseModel<ReplyRequest>>() {
            override fun dealOnNext(model: BaseModel<ReplyRequest>?) {
                callback(model)
            }
        })
    }

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        // Stops here, without opening the dialog, when the bind-phone dialog is shown instead.
        if (UserAccountUtils.showBindPhoneDialogIfNeeded(view?.context)) return
        if (view != null && dataJson != null) {
            // optString gives "" for missing keys, so commentId is never null. An empty commentId
            // means a new comment rather than a reply.
            val userName = dataJson.optString("userName")
            val type = dataJson.optString("type")
            val replyTitle = dataJson.optString("content")
            val articleId = dataJson.optString("articleId")
            val commentId = dataJson.optString("commentId")
            if (type == COMMENT_TYPE_DYNAMIC || type == COMMENT_TYPE_CIRCLE) {
                var replyId = dataJson.optString("replyId")
                val userId = dataJson.optString("userId")
                val contentId = dataJson.optString("contentId")
                // The submit listener is installed only for the two known types.
                emotionsKeyBoardDialog.setSubmitListener {
                    // replyId is a captured var, so once it is set to "0" it stays "0" for later
                    // submits from this dialog.
                    if (replyId.isNullOrEmpty()) {
                        replyId = "0"
                    }
                    // contentId wins when present. For example, articleId "100" with contentId ""
                    // sends "100", while contentId "7" sends "7".
                    var realContentId = articleId
                    if (!contentId.isNullOrEmpty()) {
                        realContentId = contentId
                    }
                    commendSend(it, realContentId, commentId, userId, replyId, type) {
                        emotionsKeyBoardDialog.onReplyResult(it)
                    }
                }
            }

            //评论提交后通知H5
            emotionsKeyBoardDialog.setSocialInputFinishReturnStringListener {
                // For a new comment, the whole returned string is parsed as the comment JSON, and
                // a parse failure leaves data null. For a reply, only commentId is sent, with
                // action userChangedReply.
                if (it.isNullOrBlank()) return@setSocialInputFinishReturnStringListener
                var action = "userSubmitComment"
                var commentJson: JSONObject? = null
                if (commentId.isNullOrBlank()) {
                    try {
                        commentJson = JSONObject(it)
                    } catch (e: Exception) {
                        LogUtils.printStackTrace(e)
                    }
                } else {
                    commentJson = JSONObject()
                    commentJson.put("commentId", commentId)
                    action = "userChangedReply"
                }
                val returnQueryMonitor = JSONObject()
                returnQueryMonitor.put("action", action)
                returnQueryMonitor.put("data", commentJson)
                // Clears the page's draft before sending the submit notice.
                changeInputText(view, "", commentId)
                (view as? WebViewEx)?.webViewJavaScriptBridge?.callHandler<Any>("commonH5Handler", URLEncoder.encode(returnQueryMonitor.toString())) {}
            }
            emotionsKeyBoardDialog.setInputFinishReturnStringListener {
                if (it.isNullOrBlank()) return@setInputFinishReturnStringListener
                var action = "userSubmitComment"
                var commentJson: JSONObject? = null
                if (commentId.isNullOrBlank()) {
                    try {
                        val commentObj = JSONObject(it)
                        // Unlike the social listener, this takes the first element of
                        // data.articleComment. If that path is missing, data is null.
                        commentJson = commentObj.optJSONObject("data")?.optJSONArray("articleComment")?.optJSONObject(0)
                    } catch (e: Exception) {
                        LogUtils.printStackTrace(e)
                    }
                } else {
                    commentJson = JSONObject()
                    commentJson.put("commentId", commentId)
                    action = "userChangedReply"
                }
                val returnQueryMonitor = JSONObject()
                returnQueryMonitor.put("action", action)
                returnQueryMonitor.put("data", commentJson)
                changeInputText(view, "", commentId)
                (view as? WebViewEx)?.webViewJavaScriptBridge?.callHandler<Any>("commonH5Handler", URLEncoder.encode(returnQueryMonitor.toString())) {}
            }

            // Returns the unsent text so the page can show it again as the draft.
            emotionsKeyBoardDialog.setInputCancelListener {
                changeInputText(view, it, commentId)
            }
            // The view's context must be an Activity. Otherwise this cast throws before the dialog
            // opens.
            emotionsKeyBoardDialog.showCommentDialog((view.context as Activity).fragmentManager, articleId, commentId, userName, replyTitle)
        }
    }
}
