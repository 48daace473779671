/*
 * Binds a dialog layout with a LinearLayout root holding a title text, a content text, and left,
 * middle and right texts. inflate builds the view and passes it to bind. bind resolves the five
 * text view ids in a fixed order and throws a NullPointerException naming the first one missing. A
 * returned binding therefore has all five fields set.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiDialogApplicationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView dialogLeftTv;

    @NonNull
    public final TextView dialogMiddleTv;

    @NonNull
    public final TextView dialogRightTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances come only from bind once all five lookups have succeeded.
     */
    private CommonuiDialogApplicationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView dialogLeftTv,
            @NonNull TextView dialogMiddleTv, @NonNull TextView dialogRightTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.dialogLeftTv = dialogLeftTv;
        this.dialogMiddleTv = dialogMiddleTv;
        this.dialogRightTv = dialogRightTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonuiDialogApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonuiDialogApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the new root, not
        // the parent, and the root is added to the parent by hand.
        View root = inflater.inflate(R.layout.commonui_dialog_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonuiDialogApplicationBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block leaves id holding the failing id for the error after
        // it.
        missingId: {
            // Field names are camel-case forms of the snake-case ids, so content_tv becomes
            // contentTv and dialog_left_tv becomes dialogLeftTv.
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

            // The title is looked up last, so it is reported only when the four ids before it were
            // all found.
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CommonuiDialogApplicationBinding((LinearLayout) rootView, contentTv,
                    dialogLeftTv, dialogMiddleTv, dialogRightTv, titleTv);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
