package com.belvodex.ths.base.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.belvodex.ths.base.bean.CommentDialogParam;

import kotlin.Metadata;

import app.callback.CommentDialogActionListener;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J \u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a8\u0006\n"}, d2 = {"Lcom/belvodex/ths/base/service/ICommentDialogService;", "Lcom/alibaba/android/arouter/facade/template/IProvider;", "Landroid/app/Activity;", "activity", "Lcom/belvodex/ths/base/bean/CommentDialogParam;", "param", "Lt2/a;", "listener", "Lkotlin/u1;", "f", "base_release"}, k = 1, mv = {1, 5, 1})
public interface ICommentDialogService extends IProvider {
    void showCommentDialog(@NonNull2 Activity activity, @NonNull2 CommentDialogParam param, @NonNull2 CommentDialogActionListener listener);
}
