/*
 * Looks up the three views FlashNewsFragment needs from the given root and assigns them to its
 * fields. unbind nulls those fields so the fragment no longer holds the views.
 */
package com.belvodex.ths.core.ui.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.news.titlebar.NewsTitleBarLeft;

public class FlashNewsFragment_ViewBinding implements Unbinder {
    private FlashNewsFragment target;

    @UiThread
    public FlashNewsFragment_ViewBinding(FlashNewsFragment target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field when the id is missing or its
        // view has another type.
        target.newsTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.news_title_left, "field 'newsTitleBarLeft'", NewsTitleBarLeft.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_index, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashNewsFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsTitleBarLeft = null;
        target.ivSearch = null;
        target.viewPager = null;
    }
}
