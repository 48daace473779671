/*
 * Gives typed access to the title_bar_with_back layout, a RelativeLayout root with two ImageViews
 * and two TextViews. inflate builds the view tree, and bind resolves the four children in a fixed
 * order. bind takes the root itself as rlTitleBar between the second and third lookups. Any absent
 * child stops bind with a NullPointerException naming its resource. Otherwise bind returns an
 * immutable holder with six non-null references.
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

public final class TitleBarWithBackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView rightView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvRightView;

    @NonNull
    public final TextView tvTitle;

    private TitleBarWithBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView rightView, @NonNull RelativeLayout rlTitleBar,
            @NonNull TextView tvRightView, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.back = back;
        this.rightView = rightView;
        this.rlTitleBar = rlTitleBar;
        this.tvRightView = tvRightView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarWithBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarWithBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the layout root rather than parent. Attaching
        // via the flag needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar_with_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarWithBackBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Lookup order is back, right_view, tv_right_view, tv_title. For example, if right_view
        // and tv_title are both absent, the error names right_view.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.right_view;
            ImageView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // rlTitleBar needs no lookup because it is the root, so this step never breaks out. It
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlTitleBar = (RelativeLayout) rootView;

            id = R.id.tv_right_view;
            TextView tvRightView = ViewBindings.findChildViewById(rootView, id);
            if (tvRightView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and rlTitleBar are the same object, so getRoot() and rlTitleBar return one
            // view.
            return new TitleBarWithBackBinding((RelativeLayout) rootView, back, rightView, rlTitleBar,
                    tvRightView, tvTitle);
        }
        // id still holds the failed lookup's ID, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
