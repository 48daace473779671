/*
 * Butter Knife binding that fills MessageCenterFragment's pull-to-refresh field from the inflated
 * view and clears it again on unbind.
 */
package com.belvodex.ths.core.ui.msgcenter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public final class MessageCenterFragment_ViewBinding implements Unbinder {
    private MessageCenterFragment target;

    @UiThread
    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        // This is an optional lookup, so if the layout has no view with this id the field is set
        // to null instead of failing.
        target.vPullToRefreshPage = Utils.findOptionalViewAsType(source,
                R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);
    }

    @Override
    public void unbind() {
        MessageCenterFragment target = this.target;
        // Unbinding may happen only once, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vPullToRefreshPage = null;
    }
}
