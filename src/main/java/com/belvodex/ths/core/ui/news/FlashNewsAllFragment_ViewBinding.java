/*
 * Butter Knife binding for FlashNewsAllFragment: the constructor finds the list page, the two gray
 * views and the new-items tip in the inflated view, and unbind nulls them so the fragment drops
 * its view references.
 */
package com.belvodex.ths.core.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class FlashNewsAllFragment_ViewBinding implements Unbinder {
    private FlashNewsAllFragment target;

    @UiThread
    public FlashNewsAllFragment_ViewBinding(FlashNewsAllFragment target, View source) {
        this.target = target;

        // These are required lookups, which throw if the id is absent or the view has the wrong
        // type, so the fragment can use these fields without null checks after binding.
        target.pullToRefreshPage = Utils.findRequiredViewAsType(source,
                R.id.pull_to_refresh_news_page, "field 'pullToRefreshPage'", PullToRefreshPage.class);
        target.vGrayLeft = Utils.findRequiredView(source, R.id.vGrayLeft, "field 'vGrayLeft'");
        target.vGrayRight = Utils.findRequiredView(source, R.id.vGrayRight, "field 'vGrayRight'");
        target.tvHaveNewTips = Utils.findRequiredViewAsType(source,
                R.id.tv_have_new_tips, "field 'tvHaveNewTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashNewsAllFragment target = this.target;
        // unbind may run only once, because the second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pullToRefreshPage = null;
        target.vGrayLeft = null;
        target.vGrayRight = null;
        target.tvHaveNewTips = null;
    }
}
