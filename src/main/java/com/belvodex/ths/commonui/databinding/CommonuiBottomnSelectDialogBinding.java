/*
 * Binds a layout with a RelativeLayout root holding a container, a guideline, a close icon, a
 * RecyclerView, cancel, confirm and title texts, and a divider. inflate builds the view tree and
 * passes it to bind. bind resolves the eight ids in a fixed order and throws at the first one
 * missing. Only when all eight are found is the private constructor called, so every public field
 * of a returned binding is set.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiBottomnSelectDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    /**
     * A Guideline is still a View, so it is looked up like the other children.
     */
    @NonNull
    public final Guideline glTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so a view of any class under this id is accepted.
     */
    @NonNull
    public final View vDivider;

    /**
     * Only stores the references; all checks have already run in bind.
     */
    private CommonuiBottomnSelectDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clBottomContainer, @NonNull Guideline glTop,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.clBottomContainer = clBottomContainer;
        this.glTop = glTop;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonuiBottomnSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonuiBottomnSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the new root; a
        // given parent still supplies layout params before the root is added by hand.
        View root = inflater.inflate(R.layout.commonui_bottomn_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonuiBottomnSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        missingId: {
            id = R.id.clBottomContainer;
            ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContainer == null) {
                break missingId;
            }

            id = R.id.glTop;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Lookups run in field order, so when several ids are missing the error names the
            // earliest one: tvCancel is reported before tvTitle.
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new CommonuiBottomnSelectDialogBinding((RelativeLayout) rootView,
                    clBottomContainer, glTop, ivClose, recyclerView, tvCancel, tvConfirm, tvTitle,
                    vDivider);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
