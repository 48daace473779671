/*
 * Binds IndexAllFragment's seven view fields by resource id from its root view and clears them
 * again on unbind. Each lookup goes through ButterKnife's required-view helpers, so a missing id,
 * or a view of the wrong class where a type is asked for, fails at bind time with the field name
 * in the message rather than later in the fragment.
 */
package com.belvodex.ths.core.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

public class IndexAllFragment_ViewBinding implements Unbinder {
    private IndexAllFragment target;

    @UiThread
    public IndexAllFragment_ViewBinding(IndexAllFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_index, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_index, "field 'tabLayout'", TabLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.titlebarSearch = Utils.findRequiredView(source, R.id.titlebarSearch, "field 'titlebarSearch'");
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.ivBird = Utils.findRequiredView(source, R.id.iv_bird, "field 'ivBird'");
        target.ivFireWork = Utils.findRequiredView(source, R.id.iv_firework, "field 'ivFireWork'");
    }

    /**
     * Usable once: target is cleared first, so a second call throws, and the fragment's view
     * fields read null afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        IndexAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.llNoData = null;
        target.titlebarSearch = null;
        target.rlHeader = null;
        target.ivBird = null;
        target.ivFireWork = null;
    }
}
