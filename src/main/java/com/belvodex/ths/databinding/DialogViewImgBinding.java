/*
 * Binds the dialog_view_img layout: a RelativeLayout root with three ImageViews and four
 * TextViews, one of them a cancel text. bind looks up all seven by ID, images first and then
 * texts, and throws on the first one absent. A returned binding therefore has every field filled,
 * and getRoot gives back the same root view.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class DialogViewImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDingding;

    @NonNull
    public final ImageView ivMoments;

    @NonNull
    public final ImageView ivWeChat;

    /**
     * R.id.tv_cancel is the same constant used by the search-stock and update-friendly layouts;
     * bind searches only under this layout's root, so the shared ID does not clash.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDingding;

    @NonNull
    public final TextView tvMoments;

    @NonNull
    public final TextView tvWeChat;

    private DialogViewImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDingding,
        @NonNull ImageView ivMoments, @NonNull ImageView ivWeChat, @NonNull TextView tvCancel,
        @NonNull TextView tvDingding, @NonNull TextView tvMoments, @NonNull TextView tvWeChat) {
        this.rootView = rootView;
        this.ivDingding = ivDingding;
        this.ivMoments = ivMoments;
        this.ivWeChat = ivWeChat;
        this.tvCancel = tvCancel;
        this.tvDingding = tvDingding;
        this.tvMoments = tvMoments;
        this.tvWeChat = tvWeChat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: no parent and no attach, so the root's layout_ attributes are not
     * applied.
     */
    @NonNull
    public static DialogViewImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the root is added to it after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static DialogViewImgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_view_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is iv_dingding, iv_moments, iv_we_chat, tv_cancel, tv_dingding, tv_moments,
     * tv_we_chat. Example: if both iv_we_chat and tv_we_chat are missing, the first two lookups
     * pass, the break fires at iv_we_chat, and only that ID appears in the error.
     */
    @NonNull
    public static DialogViewImgBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.iv_dingding;
            ImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
            if (ivDingding == null) {
                break missingId;
            }

            id = R.id.iv_moments;
            ImageView ivMoments = ViewBindings.findChildViewById(rootView, id);
            if (ivMoments == null) {
                break missingId;
            }

            id = R.id.iv_we_chat;
            ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChat == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_dingding;
            TextView tvDingding = ViewBindings.findChildViewById(rootView, id);
            if (tvDingding == null) {
                break missingId;
            }

            id = R.id.tv_moments;
            TextView tvMoments = ViewBindings.findChildViewById(rootView, id);
            if (tvMoments == null) {
                break missingId;
            }

            id = R.id.tv_we_chat;
            TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
            if (tvWeChat == null) {
                break missingId;
            }

            // Expects a RelativeLayout root; any other root class throws ClassCastException here.
            return new DialogViewImgBinding((RelativeLayout) rootView, ivDingding, ivMoments,
                ivWeChat, tvCancel, tvDingding, tvMoments, tvWeChat);
        }
        // getResourceName gives the package:id/name form of the ID left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
