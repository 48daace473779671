/*
 * Holds typed references to a layout's root ConstraintLayout and its two buttons. Both inflate
 * forms end in bind, which resolves each required id in turn and throws if one is missing, so a
 * binding it returns has every field set.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogNormal;

    @NonNull
    public final Button btnShowLoadingView;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private CommonuiActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDialogNormal, @NonNull Button btnShowLoadingView) {
        this.rootView = rootView;
        this.btnDialogNormal = btnDialogNormal;
        this.btnShowLoadingView = btnShowLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonuiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonuiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the new root, not
        // the parent; a given parent still supplies layout params, and the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.commonui_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonuiActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block leaves id holding the id that failed, which the code
        // after the block turns into a resource name for the error.
        missingId: {
            id = R.id.btnDialogNormal;
            Button btnDialogNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNormal == null) {
                break missingId;
            }

            id = R.id.btnShowLoadingView;
            Button btnShowLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLoadingView == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException here.
            return new CommonuiActivityMainBinding((ConstraintLayout) rootView, btnDialogNormal,
                    btnShowLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
