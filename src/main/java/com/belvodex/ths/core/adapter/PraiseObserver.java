/*
 * On a delivered response, applies the praise toggle to the row captured by its listener, then
 * shows the response message as a toast.
 */
package com.belvodex.ths.core.adapter;

import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.bean.CommentPraiseResponse;

import toast.ToastUtil;

class PraiseObserver extends BaseObserver<CommentPraiseResponse> {
    final PraiseClickListener listener;

    PraiseObserver(final PraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dealOnNext(CommentPraiseResponse commentPraiseResponse) {

        // The local flag, icon and count change only here, after the response arrives, not at the
        // moment of the click.
        listener.adapter.updatePraiseState(listener.bean, listener.praiseView, listener.drawableUnliked, listener.drawableLiked);
        // Uses the adapter's activity as the toast context and passes the response message with
        // duration 0.
        ToastUtil.showToast(listener.adapter.activity, commentPraiseResponse.getMsg(), 0);
    }
}
