/*
 * Binds the dialog_publish_action layout, whose ConstraintLayout root holds two required text
 * views, tv_post_delete and tv_post_edit. inflate always routes through bind. bind either returns
 * a binding holding both views or throws a NullPointerException naming the first one missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class DialogPublishActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPostDelete;

    @NonNull
    public final TextView tvPostEdit;

    private DialogPublishActionBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvPostDelete, @NonNull TextView tvPostEdit) {
        this.rootView = rootView;
        this.tvPostDelete = tvPostDelete;
        this.tvPostEdit = tvPostEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds root to parent only when attachToParent is true; a
     * null parent with true fails at addView.
     */
    @NonNull
    public static DialogPublishActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_publish_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tv_post_delete is checked before tv_post_edit, so if both are missing the message names
     * tv_post_delete. A root that is not a ConstraintLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static DialogPublishActionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.tv_post_delete;
            TextView tvPostDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvPostDelete == null) {
                break missingId;
            }

            id = R.id.tv_post_edit;
            TextView tvPostEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvPostEdit == null) {
                break missingId;
            }

            return new DialogPublishActionBinding((ConstraintLayout) rootView, tvPostDelete,
                tvPostEdit);
        }
        // Only a break reaches here, so id is the ID of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
