/*
 * Binds the dialog_update_detail layout, a LinearLayout root with title and detail text views.
 * inflate hands the fresh root to bind, which finds both text views by ID and throws if either is
 * absent, so the fields are never null in a returned binding.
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

public final class DialogUpdateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvUpdateDetail;

    @NonNull
    public final TextView tvUpdateTitle;

    private DialogUpdateDetailBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvUpdateDetail, @NonNull TextView tvUpdateTitle) {
        this.rootView = rootView;
        this.tvUpdateDetail = tvUpdateDetail;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied and the view is not
     * attached anywhere.
     */
    @NonNull
    public static DialogUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's root view; the addView call
        // below does the attaching instead.
        View root = inflater.inflate(R.layout.dialog_update_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tv_update_detail is searched first, then tv_update_title; id tracks the lookup in progress
     * so the error names the exact view. If the root is not a LinearLayout the cast throws
     * ClassCastException.
     */
    @NonNull
    public static DialogUpdateDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.tv_update_detail;
            TextView tvUpdateDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateDetail == null) {
                break missingId;
            }

            id = R.id.tv_update_title;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            return new DialogUpdateDetailBinding((LinearLayout) rootView, tvUpdateDetail,
                tvUpdateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
