/*
 * Binds a layout whose ConstraintLayout root holds add, fold and unfold buttons and a
 * FlowLayoutMore view. inflate builds the view and hands it to bind, which checks the four ids in
 * order and throws at the first one missing. A returned binding therefore has all four fields set.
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
import com.belvodex.ths.commonui.flow.FlowLayoutMore;

public final class CommonuiDialogFlowlayoutmoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnFold;

    @NonNull
    public final Button btnUnFold;

    /**
     * The lookup result is cast to this custom class, so a view of another type under this id
     * fails with ClassCastException, not with the missing-id error.
     */
    @NonNull
    public final FlowLayoutMore vFlowLayoutMore;

    /**
     * Private, so a binding exists only after bind has found all four views.
     */
    private CommonuiDialogFlowlayoutmoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAdd, @NonNull Button btnFold, @NonNull Button btnUnFold,
            @NonNull FlowLayoutMore vFlowLayoutMore) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnFold = btnFold;
        this.btnUnFold = btnUnFold;
        this.vFlowLayoutMore = vFlowLayoutMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonuiDialogFlowlayoutmoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonuiDialogFlowlayoutmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root; a given parent still
        // supplies layout params, and the root is added to it afterwards.
        View root = inflater.inflate(R.layout.commonui_dialog_flowlayoutmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonuiDialogFlowlayoutmoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnFold;
            Button btnFold = ViewBindings.findChildViewById(rootView, id);
            if (btnFold == null) {
                break missingId;
            }

            id = R.id.btnUnFold;
            Button btnUnFold = ViewBindings.findChildViewById(rootView, id);
            if (btnUnFold == null) {
                break missingId;
            }

            id = R.id.vFlowLayoutMore;
            FlowLayoutMore vFlowLayoutMore = ViewBindings.findChildViewById(rootView, id);
            if (vFlowLayoutMore == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new CommonuiDialogFlowlayoutmoreBinding((ConstraintLayout) rootView, btnAdd,
                    btnFold, btnUnFold, vFlowLayoutMore);
        }
        // getResourceName turns the failing numeric id into its resource name, and that name ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
