/*
 * Registered under an ARouter path as the comment-dialog service, it builds a fresh
 * VideoCommentPopup for each request, attaches the caller's listener and shows the popup over the
 * given activity.
 */
package com.belvodex.ths.base.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.base.bean.CommentDialogParam
import com.belvodex.ths.emotion.widget.VideoCommentPopup
import app.callback.CommentDialogActionListener

@Route(path = "/comment/comment_dialog_service")
class CommentDialogService : ICommentDialogService {
    override fun init(context: Context?) {
    }

    override fun showCommentDialog(activity: Activity, param: CommentDialogParam, listener: CommentDialogActionListener) {
        val popup = VideoCommentPopup()
        popup.setListener(listener)
        popup.showPopup(activity)
    }
}
