/*
 * Binds the required praise list page into MineCommentPraiseFragment and clears it on unbind. The
 * target reference is set to null, so a second unbind throws.
 */
package com.belvodex.ths.core.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class MineCommentPraiseFragment_ViewBinding implements Unbinder {
    private MineCommentPraiseFragment target;

    @UiThread
    public MineCommentPraiseFragment_ViewBinding(MineCommentPraiseFragment target, View source) {
        this.target = target;

        // The lookup is required, so ButterKnife throws when the layout lacks this id, and
        // indexPage is never left null by a successful bind.
        target.indexPage = Utils.findRequiredViewAsType(source, R.id.pull_refresh_comment_page, "field 'indexPage'", PullToRefreshPage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCommentPraiseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexPage = null;

    }
}
