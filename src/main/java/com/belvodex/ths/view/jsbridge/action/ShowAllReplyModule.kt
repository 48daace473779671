/*
 * Opens a reply screen for a comment tapped in the web page and picks the route from the JSON
 * "type" field. Circle and dynamic comments go through ARouter with user, article and comment ids
 * as strings. Any other type goes through Router with the whole comment parsed into a parcelable
 * bean. Both paths start the screen for a result with request code 100.
 */
package com.belvodex.ths.view.jsbridge.action

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.core.bean.CommentResponse
import org.json.JSONObject

/**
 * 展示圈子评论的回复页面
 */
class ShowAllReplyModule : JsCommonAction {

    companion object {
        private const val COMMENT_TYPE_CIRCLE = "circle"
        private const val COMMENT_TYPE_DYNAMIC = "dynamic"
    }

    override fun parseAction(view: View?, scriptInterface: BaseJavaScriptInterface?, dataJson: JSONObject?) {
        if (dataJson == null) {
            return
        }

        // The parsed bean is only used in the else branch, where it is passed as a Parcelable.
        val data = GsonUtils.fromJsonType(
            dataJson.toString(),
            CommentResponse.ArticleCommentBean::class.java
        ) as CommentResponse.ArticleCommentBean?
        //动态的articleId 可能拿的是动态的文章ID，所以动态拿的commentId
        val articleId = dataJson.optString("articleId")
        // optString gives an empty string for a missing key, so the emptiness checks below decide
        // which id is used.
        val commentId = dataJson.optString("id")
        val commentIdDy = dataJson.optString("commentId")
        val type = dataJson.optString("type")
        val activityContext = view?.context ?: YSApplication.getApplication()
        val bundle = Bundle()
        if (type == COMMENT_TYPE_DYNAMIC || type == COMMENT_TYPE_CIRCLE) {
            val userName = dataJson.optString("user_name")
            val userId = dataJson.optString("user_id")
            bundle.apply {
                putString("userName", userName)
                putString("userId", userId)
                putString("articleId", articleId)
                // Prefers "id" and falls back to "commentId", so
                // {"type":"dynamic","commentId":"88"} with no "id" sends "88".
                putString(
                    "commentId",
                    if (commentId.isNullOrEmpty()) commentIdDy else commentId
                )
                putString("type", type)
            }
            // activityContext must be an Activity here because the screen is started for a result
            // with request code 100.
            ARouter.getInstance().build("/social/comment_reply").with(bundle).withTransition(
                R.anim.activity_right_in, R.anim.anim_no
            ).navigation(activityContext as Activity, 100)
        } else {
            bundle.apply {
                putParcelable("comment", data)
                // A blank articleId falls back to the comment's "id" value.
                putString("articleId", if (articleId.isBlank()) commentId else articleId)
            }
            Router.getInstance().startForResult("CommentReplyAllActivity", bundle, activityContext, 100)
        }
    }
}
