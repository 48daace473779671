/*
 * Binds the dialog_update_friendly layout, whose root view is an UpdateDialog. It holds a close
 * icon, tip and detail texts, cancel, ok and update-now texts, a progress section and a bottom
 * bar. bind finds eleven children by ID in declaration order, throws on the first absent one, and
 * casts the root to UpdateDialog, so this binding only works for layouts whose root is that class.
 * getRoot hands back that same UpdateDialog instance.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.update.UpdateDialog;

public final class DialogUpdateFriendlyBinding implements ViewBinding {
    /**
     * Typed UpdateDialog, so getRoot returns it as that class and callers need no further cast.
     */
    @NonNull
    private final UpdateDialog rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound from the ID ll_Friendly with its capital F; IDs are case-sensitive, so ll_friendly
     * would be a different resource.
     */
    @NonNull
    public final LinearLayout llFriendly;

    @NonNull
    public final TextView processTip;

    /**
     * processbar is the ProgressBar widget, while progressBar is a LinearLayout; the two names
     * differ only in case, so pick the field by type when changing the progress display.
     */
    @NonNull
    public final ProgressBar processbar;

    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUpdateNow;

    private DialogUpdateFriendlyBinding(@NonNull UpdateDialog rootView,
        @NonNull LinearLayout bottomBar, @NonNull ImageView ivClose,
        @NonNull LinearLayout llFriendly, @NonNull TextView processTip,
        @NonNull ProgressBar processbar, @NonNull LinearLayout progressBar,
        @NonNull TextView tvCancel, @NonNull TextView tvDetail, @NonNull TextView tvOk,
        @NonNull TextView tvTips, @NonNull TextView tvUpdateNow) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.ivClose = ivClose;
        this.llFriendly = llFriendly;
        this.processTip = processTip;
        this.processbar = processbar;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDetail = tvDetail;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
        this.tvUpdateNow = tvUpdateNow;
    }

    @Override
    @NonNull
    public UpdateDialog getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateFriendlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the layout is always inflated detached first
     * and then added, so bind receives the layout root.
     */
    @NonNull
    public static DialogUpdateFriendlyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update_friendly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if process_tip is missing, bottom_bar, iv_close and ll_Friendly are found, id
     * becomes R.id.process_tip, the break skips the remaining seven lookups, and the exception
     * names the process_tip resource. The view under processbar must be a ProgressBar and the one
     * under progress_bar a LinearLayout; a mismatch throws ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static DialogUpdateFriendlyBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_Friendly;
            LinearLayout llFriendly = ViewBindings.findChildViewById(rootView, id);
            if (llFriendly == null) {
                break missingId;
            }

            id = R.id.process_tip;
            TextView processTip = ViewBindings.findChildViewById(rootView, id);
            if (processTip == null) {
                break missingId;
            }

            id = R.id.processbar;
            ProgressBar processbar = ViewBindings.findChildViewById(rootView, id);
            if (processbar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_update_now;
            TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateNow == null) {
                break missingId;
            }

            // The root cast requires the inflated root to be an UpdateDialog; any other root class
            // throws ClassCastException here.
            return new DialogUpdateFriendlyBinding((UpdateDialog) rootView, bottomBar, ivClose,
                llFriendly, processTip, processbar, progressBar, tvCancel, tvDetail, tvOk, tvTips,
                tvUpdateNow);
        }
        // Reached only via break, with id left at the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
