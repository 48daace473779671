/*
 * Binds the optional pull-to-refresh page of a ReadRecordsActivity on top of the superclass
 * bindings, and clears it on unbind. Once unbound, the activity reference is null and another
 * unbind throws.
 */
package com.belvodex.ths.core.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity_ViewBinding;

public final class ReadRecordsActivity_ViewBinding extends PullToRefreshActivity_ViewBinding {
    private ReadRecordsActivity activity;

    @UiThread
    public ReadRecordsActivity_ViewBinding(ReadRecordsActivity target) {
        // The window's decor view is the search root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadRecordsActivity_ViewBinding(ReadRecordsActivity target, View source) {
        super(target, source);

        this.activity = target;

        // The lookup is optional, so the field stays null when the layout has no view with this
        // id.
        target.vPullToRefreshPage = Utils.findOptionalViewAsType(source,
                R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);

    }

    @Override
    public void unbind() {
        ReadRecordsActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        target.vPullToRefreshPage = null;

        // The subclass field is cleared before the superclass releases its own bindings.
        super.unbind();
    }
}
