/*
 * Gives typed access to the views of the dialog_privacy_policy_new layout. Both inflate overloads
 * end in bind, which looks up eight child views by ID in a fixed order and throws on the first one
 * it cannot find. If all are found, bind wraps them with the LinearLayout root in a new instance.
 * The instance holds only these final references.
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

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;

public final class DialogPrivacyPolicyNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view type under cb_check; callers must cast to use
     * anything more specific.
     */
    @NonNull
    public final View cbCheck;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView dialogLeftTv;

    @NonNull
    public final TextView dialogMiddleTv;

    @NonNull
    public final TextView dialogRightTv;

    /**
     * If the view with ID sl_shadow is not a ShadowLayout, bind throws ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public final ShadowLayout slShadow;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvContent;

    private DialogPrivacyPolicyNewBinding(@NonNull LinearLayout rootView,
        @NonNull View cbCheck, @NonNull TextView contentTv, @NonNull TextView dialogLeftTv,
        @NonNull TextView dialogMiddleTv, @NonNull TextView dialogRightTv,
        @NonNull ShadowLayout slShadow, @NonNull TextView titleTv, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.contentTv = contentTv;
        this.dialogLeftTv = dialogLeftTv;
        this.dialogMiddleTv = dialogMiddleTv;
        this.dialogRightTv = dialogRightTv;
        this.slShadow = slShadow;
        this.titleTv = titleTv;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, so the root's layout_
     * attributes do not take effect.
     */
    @NonNull
    public static DialogPrivacyPolicyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static DialogPrivacyPolicyNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not parent; parent is
        // still used to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_privacy_policy_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if content_tv is absent, the cb_check lookup has already passed, the break leaves
     * id as R.id.content_tv, and the exception message ends with that ID's resource name in
     * package:id/content_tv form. When several views are missing, only the first in this order is
     * reported.
     */
    @NonNull
    public static DialogPrivacyPolicyNewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.cb_check;
            View cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.dialog_left_tv;
            TextView dialogLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogLeftTv == null) {
                break missingId;
            }

            id = R.id.dialog_middle_tv;
            TextView dialogMiddleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogMiddleTv == null) {
                break missingId;
            }

            id = R.id.dialog_right_tv;
            TextView dialogRightTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogRightTv == null) {
                break missingId;
            }

            id = R.id.sl_shadow;
            ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
            if (slShadow == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogPrivacyPolicyNewBinding((LinearLayout) rootView, cbCheck, contentTv,
                dialogLeftTv, dialogMiddleTv, dialogRightTv, slShadow, titleTv, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
