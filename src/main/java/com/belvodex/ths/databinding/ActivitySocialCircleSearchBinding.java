/*
 * Gives typed access to the views of the activity_social_circle_search layout: a search field, a
 * close icon, two RecyclerViews, a no-data panel with an icon and two tip texts, a divider and
 * several labels. Callers either inflate the layout through one of the inflate overloads, which
 * always finish in bind, or pass an existing hierarchy straight to bind. bind resolves every
 * required child by id before it builds the object, so each child field of a returned binding is
 * non-null. The first id that cannot be found stops the process with an exception naming that id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivitySocialCircleSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout clNoData;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView ivNoDataIcon;
    @NonNull
    public final RecyclerView rlInterest;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvNoDataRecommendTip;
    @NonNull
    public final TextView tvNoDataTip;
    @NonNull
    public final TextView tvSearch;

    /**
     * Private, so bind is the only way to create an instance, and bind has already checked every
     * argument for null before calling it.
     */
    private ActivitySocialCircleSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ConstraintLayout clNoData, @NonNull EditText etSearch, @NonNull ImageView imgClose, @NonNull ImageView ivNoDataIcon, @NonNull RecyclerView rlInterest, @NonNull RecyclerView rvSearchResult, @NonNull View split, @NonNull TextView tvInterest, @NonNull TextView tvNoDataRecommendTip, @NonNull TextView tvNoDataTip, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.back = back;
        this.clNoData = clNoData;
        this.etSearch = etSearch;
        this.imgClose = imgClose;
        this.ivNoDataIcon = ivNoDataIcon;
        this.rlInterest = rlInterest;
        this.rvSearchResult = rvSearchResult;
        this.split = split;
        this.tvInterest = tvInterest;
        this.tvNoDataRecommendTip = tvNoDataRecommendTip;
        this.tvNoDataTip = tvNoDataTip;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocialCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivitySocialCircleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false and any attach is done by hand below; a non-null
        // parent still lets the inflater build matching layout params for the root.
        View view = inflater.inflate(R.layout.activity_social_circle_search, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so a missing child still throws even though the
        // view may already be attached to parent.
        return bind(view);
    }

    @NonNull
    public static ActivitySocialCircleSearchBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.back;
        // Each lookup searches the views below rootView, not rootView itself, and runs only if the
        // one before it succeeded; missingId is moved forward just before each lookup so it names
        // the view currently being sought.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.cl_no_data;
            ConstraintLayout clNoData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_no_data);
            if (clNoData != null) {
                missingId = R.id.et_search;
                EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_search);
                if (etSearch != null) {
                    missingId = R.id.img_close;
                    ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
                    if (imgClose != null) {
                        missingId = R.id.ivNoDataIcon;
                        ImageView ivNoDataIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNoDataIcon);
                        if (ivNoDataIcon != null) {
                            missingId = R.id.rl_interest;
                            RecyclerView rlInterest = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rl_interest);
                            if (rlInterest != null) {
                                missingId = R.id.rv_search_result;
                                RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search_result);
                                if (rvSearchResult != null) {
                                    missingId = R.id.split;
                                    // split is kept as a plain View, so no cast is applied and any
                                    // view type with this id is accepted.
                                    View split = ViewBindings.findChildViewById(rootView, R.id.split);
                                    if (split != null) {
                                        missingId = R.id.tv_interest;
                                        TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_interest);
                                        if (tvInterest != null) {
                                            missingId = R.id.tvNoDataRecommendTip;
                                            TextView tvNoDataRecommendTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoDataRecommendTip);
                                            if (tvNoDataRecommendTip != null) {
                                                missingId = R.id.tvNoDataTip;
                                                TextView tvNoDataTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoDataTip);
                                                if (tvNoDataTip != null) {
                                                    missingId = R.id.tv_search;
                                                    TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
                                                    if (tvSearch != null) {
                                                        // Reached only when all twelve lookups succeed; a
                                                        // root that is not a ConstraintLayout fails here
                                                        // with ClassCastException rather than with the
                                                        // NullPointerException below.
                                                        return new ActivitySocialCircleSearchBinding((ConstraintLayout) rootView, back, clNoData, etSearch, imgClose, ivNoDataIcon, rlInterest, rvSearchResult, split, tvInterest, tvNoDataRecommendTip, tvNoDataTip, tvSearch);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if back and cl_no_data are found but et_search is not, missingId holds
        // R.id.et_search and the message ends with that id's full resource name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
