/*
 * Binds the activity_social_focus layout, a LinearLayout root that must contain a TabLayout and a
 * ViewPager. bind looks up the tab layout first and then the pager, and builds the binding only
 * when both exist; otherwise it throws with the id of the first one missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

public final class ActivitySocialFocusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tablayoutIndex;
    @NonNull
    public final ViewPager viewpagerIndex;

    private ActivitySocialFocusBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayoutIndex, @NonNull ViewPager viewpagerIndex) {
        this.rootView = rootView;
        this.tablayoutIndex = tablayoutIndex;
        this.viewpagerIndex = viewpagerIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocialFocusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySocialFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added by
        // hand, so parent must be non-null.
        View view = inflater.inflate(R.layout.activity_social_focus, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySocialFocusBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.tablayout_index;
        // The pager is sought only after the tab layout is found, so if both are missing the
        // message names tablayout_index.
        TabLayout tablayoutIndex = ViewBindings.findChildViewById(rootView, R.id.tablayout_index);
        if (tablayoutIndex != null) {
            missingId = R.id.viewpager_index;
            ViewPager viewpagerIndex = ViewBindings.findChildViewById(rootView, R.id.viewpager_index);
            if (viewpagerIndex != null) {
                // The root is cast to LinearLayout only after both lookups succeed, so a wrong
                // root type surfaces only when both children are present.
                return new ActivitySocialFocusBinding((LinearLayout) rootView, tablayoutIndex, viewpagerIndex);
            }
        }
        // missingId still names the last id searched for, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
