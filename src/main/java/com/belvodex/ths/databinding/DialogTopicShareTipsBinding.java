/*
 * Binds the dialog_topic_share_tips layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. Both inflate overloads lead to bind, which does no ID lookups
 * and so has no missing-view error.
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

public final class DialogTopicShareTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogTopicShareTipsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopicShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent is non-null whenever attachToParent is true.
     */
    @NonNull
    public static DialogTopicShareTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_topic_share_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopicShareTipsBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with message rootView here; a root that is
        // not a ConstraintLayout throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new DialogTopicShareTipsBinding((ConstraintLayout) rootView);
    }
}
