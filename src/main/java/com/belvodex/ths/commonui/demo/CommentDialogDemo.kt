/*
 * Looks up the comment-dialog service through ARouter and, if one is found, shows a comment dialog
 * on the given context with a fixed parameter object and a listener whose callbacks do nothing.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.app.Activity
import android.app.DialogFragment
import android.content.Context
import app.callback.CommentDialogActionListener
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.CommentDialogParam
import com.belvodex.ths.base.service.ICommentDialogService
import com.belvodex.ths.base.utils.LogUtils

class CommentDialogDemo : DemoAction {
    override fun perform(context: Context) {
        // A lookup that throws is logged and treated like a missing service, so perform does not
        // propagate the exception.
        val commentDialogService: ICommentDialogService? =
            try {
                ARouter.getInstance().navigation(ICommentDialogService::class.java)
            } catch (t: Exception) {
                LogUtils.logException(t)
                null
            }

        val commentDialogParam = CommentDialogParam("aaaaa", "bbbb")
        // With a null service the safe call skips this whole expression, cast included; otherwise
        // the context must be an Activity or the cast throws ClassCastException.
        commentDialogService?.showCommentDialog(context as Activity,
            commentDialogParam, CommentDialogCallback())
    }
    class CommentDialogCallback: CommentDialogActionListener {

        override fun onCancel(dialogFragment: DialogFragment) {

        }

        override fun onDismiss(dialogFragment: DialogFragment) {

        }

        override fun onConfirm(content: String) {

        }
    }
}
