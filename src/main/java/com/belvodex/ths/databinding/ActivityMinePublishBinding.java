/*
 * Binds the layout whose one required view is a PullToRefreshPage with id pull_refresh_index_page,
 * keeping it together with the LinearLayout root. Both inflate overloads lead to bind, so every
 * way of making this binding checks that the page is present.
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

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

/**
 * Holds the single pull-to-refresh page of my posts, with a LinearLayout root.
 */
public final class ActivityMinePublishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PullToRefreshPage pullRefreshIndexPage;

    private ActivityMinePublishBinding(@NonNull LinearLayout rootView, @NonNull PullToRefreshPage pullRefreshIndexPage) {
        this.rootView = rootView;
        this.pullRefreshIndexPage = pullRefreshIndexPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same root that was passed to bind, typed as LinearLayout.
        return this.rootView;
    }

    @NonNull
    public static ActivityMinePublishBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied by the
        // inflater.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMinePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root; attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_mine_publish, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMinePublishBinding bind(@NonNull View rootView) {
        int missingId = R.id.pull_refresh_index_page;
        // findChildViewById searches the views under rootView, not rootView itself, and returns
        // null when none has the id.
        PullToRefreshPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, R.id.pull_refresh_index_page);
        if (pullRefreshIndexPage != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMinePublishBinding((LinearLayout) rootView, pullRefreshIndexPage);
        }
        // Only one view is looked up, so missingId always names pull_refresh_index_page when this
        // is reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
