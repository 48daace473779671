/*
 * Fills a TitleBar's left, right and middle LinearLayout fields with views looked up by id under a
 * source view, and nulls them again on unbind. One unbind is allowed per binding; a second one
 * throws.
 */
package com.belvodex.ths.view.titlebar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;

public class TitleBar_ViewBinding implements Unbinder {
    private TitleBar target;

    @UiThread
    public TitleBar_ViewBinding(TitleBar target) {
        // The title bar itself serves as the view tree searched for the containers.
        this(target, target);
    }

    @UiThread
    public TitleBar_ViewBinding(TitleBar target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a LinearLayout.
        target.leftContainer = Utils.findRequiredViewAsType(source, R.id.include_title_bar_leftview_ll, "field 'leftContainer'", LinearLayout.class);
        target.rightContainer = Utils.findRequiredViewAsType(source, R.id.include_title_bar_rightview_ll, "field 'rightContainer'", LinearLayout.class);
        target.middleContainer = Utils.findRequiredViewAsType(source, R.id.include_title_bar_middleview_ll, "field 'middleContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target here makes any later unbind fail the null check above.
        this.target = null;

        target.leftContainer = null;
        target.rightContainer = null;
        target.middleContainer = null;
    }
}
