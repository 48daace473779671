/*
 * Binds the dialog_search_stock layout: a ConstraintLayout root with a text input, title, cancel
 * and clear texts, a RecyclerView, a RelativeLayout, and a LinearLayout plus an image and text.
 * bind checks all nine IDs in declaration order and fails on the first absent one, so a returned
 * binding has every field set. The fields are final and public, shared directly with whatever code
 * holds the binding.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class DialogSearchStockBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final ImageView newsNodataRefreshIcon;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RecyclerView recyclerStock;

    @NonNull
    public final RelativeLayout rlStockList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvClear;

    /**
     * Declared EditText despite the tv prefix; bind throws ClassCastException if the view under
     * tv_input is not an EditText.
     */
    @NonNull
    public final EditText tvInput;

    @NonNull
    public final TextView tvTitle;

    private DialogSearchStockBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout llNoData, @NonNull ImageView newsNodataRefreshIcon,
        @NonNull TextView noDataText, @NonNull RecyclerView recyclerStock,
        @NonNull RelativeLayout rlStockList, @NonNull TextView tvCancel, @NonNull TextView tvClear,
        @NonNull EditText tvInput, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.newsNodataRefreshIcon = newsNodataRefreshIcon;
        this.noDataText = noDataText;
        this.recyclerStock = recyclerStock;
        this.rlStockList = rlStockList;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvInput = tvInput;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false, so the returned root
     * is detached and has no parent-derived layout params.
     */
    @NonNull
    public static DialogSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchStockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching by hand afterwards keeps the return value
        // the layout root even when parent is given, so bind receives the right view.
        View root = inflater.inflate(R.layout.dialog_search_stock, parent, false);
        // Requires a non-null parent here; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views below rootView. Example: with only tv_clear missing, the
     * first six lookups succeed, id is set to R.id.tv_clear, the null check breaks out, and the
     * error gives the package:id/tv_clear resource name; tv_input and tv_title are never looked
     * up.
     */
    @NonNull
    public static DialogSearchStockBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID for the error below.
        int id;
        missingId: {
            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.news_nodata_refresh_icon;
            ImageView newsNodataRefreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (newsNodataRefreshIcon == null) {
                break missingId;
            }

            id = R.id.no_data_text;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.recycler_stock;
            RecyclerView recyclerStock = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStock == null) {
                break missingId;
            }

            id = R.id.rl_stock_list;
            RelativeLayout rlStockList = ViewBindings.findChildViewById(rootView, id);
            if (rlStockList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_input;
            EditText tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast to ConstraintLayout matches getRoot's return type and fails with
            // ClassCastException for any other root.
            return new DialogSearchStockBinding((ConstraintLayout) rootView, llNoData,
                newsNodataRefreshIcon, noDataText, recyclerStock, rlStockList, tvCancel, tvClear,
                tvInput, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
