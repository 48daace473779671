/*
 * ARouter provider contract for showing a comment dialog on an Activity from a CommentDialogParam,
 * with user actions reported to the listener.
 */
package com.belvodex.ths.base.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.belvodex.ths.base.bean.CommentDialogParam;


import app.callback.CommentDialogActionListener;

import androidx.annotation.NonNull;

public interface ICommentDialogService extends IProvider {
    void showCommentDialog(@NonNull Activity activity, @NonNull CommentDialogParam param, @NonNull CommentDialogActionListener listener);
}
