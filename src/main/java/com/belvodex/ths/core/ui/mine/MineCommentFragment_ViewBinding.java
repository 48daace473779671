/*
 * Binds the required comment list page into MineCommentFragment and sets it back to null on
 * unbind, and a second unbind throws because the target is already cleared.
 */
package com.belvodex.ths.core.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class MineCommentFragment_ViewBinding implements Unbinder {
    private MineCommentFragment target;

    @UiThread
    public MineCommentFragment_ViewBinding(MineCommentFragment target, View source) {
        this.target = target;

        // The lookup is required, so ButterKnife throws when the layout has no view with this id,
        // and indexPage is non-null after a successful bind.
        target.indexPage = Utils.findRequiredViewAsType(source, R.id.pull_refresh_comment_page, "field 'indexPage'", PullToRefreshPage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexPage = null;

    }
}
