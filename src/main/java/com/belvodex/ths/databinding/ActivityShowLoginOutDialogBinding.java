/*
 * Wraps the activity_show_login_out_dialog layout, whose binding needs no child lookups: the root
 * view is the only view exposed, and it is stored both as rootView and as constraintDialog.
 * inflate builds the layout and hands the root to bind, which checks it for null and casts it.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

import java.util.Objects;

public final class ActivityShowLoginOutDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintDialog;

    private ActivityShowLoginOutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintDialog) {
        this.rootView = rootView;
        this.constraintDialog = constraintDialog;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityShowLoginOutDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityShowLoginOutDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_show_login_out_dialog, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since the attach is done by hand
        // here.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowLoginOutDialogBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The same ConstraintLayout fills both fields, so constraintDialog and getRoot() always
        // return one object.
        return new ActivityShowLoginOutDialogBinding(constraintLayout, constraintLayout);
    }
}
