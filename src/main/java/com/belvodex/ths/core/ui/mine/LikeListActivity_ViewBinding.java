/*
 * Binds the optional pull-to-refresh page of a LikeListActivity on top of the bindings its
 * PullToRefreshActivity superclass makes, and clears that field on unbind. The instance works
 * once: after unbind the activity reference is null, and a second unbind throws.
 */
package com.belvodex.ths.core.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity_ViewBinding;

public final class LikeListActivity_ViewBinding extends PullToRefreshActivity_ViewBinding {
    private LikeListActivity activity;

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target) {
        // The window's decor view is the search root, so the whole activity layout is searched for
        // the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
        super(target, source);

        this.activity = target;

        // The lookup is optional, so vPullToRefreshPage stays null when the layout has no view
        // with this id.
        target.vPullToRefreshPage = Utils.findOptionalViewAsType(source,
                R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);

    }

    @Override
    public void unbind() {
        LikeListActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        target.vPullToRefreshPage = null;

        // The subclass field is cleared first, and then the superclass clears its own bindings.
        super.unbind();
    }
}
