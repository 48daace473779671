/*
 * Binds the activity_simple_web layout, whose one required child is a WebView found by ID under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind returns a
 * binding only when the WebView is present and throws otherwise.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivitySimpleWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebView webView;

    private ActivitySimpleWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached during inflation; a supplied viewGroup only provides layout params, and it
        // must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_simple_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleWebBinding bind(@NonNull View view) {
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView != null) {
            // The root is cast to ConstraintLayout only after the WebView is found; a root of
            // another type throws ClassCastException.
            return new ActivitySimpleWebBinding((ConstraintLayout) view, webView);
        }
        // With a single lookup, no id variable is kept; R.id.webView is named directly in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
    }
}
