/*
 * Gives typed access to the tab_layout layout, a LinearLayout root with an ImageView and a
 * TextView. inflate creates the view tree, and bind looks up img_tab and then tv_tab. bind builds
 * an immutable holder only when both views exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgTab;

    @NonNull
    public final TextView tvTab;

    private TabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
            @NonNull TextView tvTab) {
        this.root = rootView;
        this.imgTab = imgTab;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root and not parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id is reassigned before each lookup so that after a break it identifies the failed one.
        // With both views missing, the message names img_tab.
        missingId: {
            id = R.id.img_tab;
            ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
            if (imgTab == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. A different root type throws
            // ClassCastException.
            return new TabLayoutBinding((LinearLayout) rootView, imgTab, tvTab);
        }
        // Converts the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
