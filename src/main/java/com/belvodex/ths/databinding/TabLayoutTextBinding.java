/*
 * Gives typed access to the tab_layout_text layout, a LinearLayout root with a plain View and a
 * TextView. inflate builds the tree, and bind looks up tab_indicator and then tv_tab. bind returns
 * an immutable holder, or throws a NullPointerException named after the first absent ID.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class TabLayoutTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed only as View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View tabIndicator;

    @NonNull
    public final TextView tvTab;

    private TabLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull View tabIndicator,
            @NonNull TextView tvTab) {
        this.root = rootView;
        this.tabIndicator = tabIndicator;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root. Attaching through the flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_layout_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutTextBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id is set before each lookup so a break leaves it on the failed one. With both views
        // missing, the error names tab_indicator.
        missingId: {
            id = R.id.tab_indicator;
            View tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new TabLayoutTextBinding((LinearLayout) rootView, tabIndicator, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
