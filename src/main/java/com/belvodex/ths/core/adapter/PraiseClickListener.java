/*
 * Click handler for a praise count in MineCommentAdapter. It keeps the row's bean, text view and
 * both icons from bind time. On click it sends a cancelCommentPraise request carrying the bean's
 * comment id and subscribes a PraiseObserver. That observer reads the stored fields to update the
 * row once the response arrives.
 */
package com.belvodex.ths.core.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belvodex.ths.core.bean.CommentPraiseRequest;
import com.belvodex.ths.core.bean.MineCommentResponse;
import com.belvodex.ths.core.model.CommentModel;

/**
 * Fields are package-private so PraiseObserver can pass them to updatePraiseState.
 */
class PraiseClickListener implements View.OnClickListener {
    final MineCommentAdapter adapter;
    final MineCommentResponse.MineCommentBean bean;
    final TextView praiseView;
    final Drawable drawableUnliked;
    final Drawable drawableLiked;

    PraiseClickListener(final MineCommentAdapter adapter, final MineCommentResponse.MineCommentBean bean, final TextView praiseView,
                        final Drawable drawableUnliked, final Drawable drawableLiked) {
        this.adapter = adapter;
        this.bean = bean;
        this.praiseView = praiseView;
        this.drawableUnliked = drawableUnliked;
        this.drawableLiked = drawableLiked;
    }

    @Override
    public void onClick(View v) {
        // The request carries only the comment id taken from the captured bean.
        final CommentPraiseRequest request = new CommentPraiseRequest();
        request.setCommentId(bean.getCommentId());
        CommentModel.getInstance().cancelCommentPraise(request).subscribe(new PraiseObserver(this));
    }
}
