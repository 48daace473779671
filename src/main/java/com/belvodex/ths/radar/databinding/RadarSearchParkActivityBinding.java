/*
 * Holds direct references to the root and sixteen child views of the radar_search_park_activity
 * layout, so callers reach them without repeated lookups. A binding comes from inflate, which
 * builds the view tree and then hands it to bind, or from bind alone on a tree that already
 * exists. bind looks up each required child id in a fixed order and either passes all of them to
 * the private constructor or throws, naming the first id it could not find. Every field is final
 * and set once, so the references stay tied to the tree they were found in.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.radar.R;

public final class RadarSearchParkActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the top-level view only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clRecommendData;

  @NonNull
  public final View classifySplit;

  @NonNull
  public final ImageView ivNoDataIcon;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final RecyclerView rlInterest;

  @NonNull
  public final RecyclerView rlRecommend;

  @NonNull
  public final PullToRefreshPage rvSearchResult;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvProfess;

  @NonNull
  public final TextView tvRecommend;

  private RadarSearchParkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ConstraintLayout clRecommendData,
      @NonNull View classifySplit, @NonNull ImageView ivNoDataIcon, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llNum,
      @NonNull RecyclerView rlInterest, @NonNull RecyclerView rlRecommend,
      @NonNull PullToRefreshPage rvSearchResult, @NonNull View split,
      @NonNull TextView tvIndustry, @NonNull TextView tvInterest, @NonNull TextView tvNoDataTip,
      @NonNull TextView tvProfess, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.clRecommendData = clRecommendData;
    this.classifySplit = classifySplit;
    this.ivNoDataIcon = ivNoDataIcon;
    this.llArea = llArea;
    this.llClassify = llClassify;
    this.llNum = llNum;
    this.rlInterest = rlInterest;
    this.rlRecommend = rlRecommend;
    this.rvSearchResult = rvSearchResult;
    this.split = split;
    this.tvIndustry = tvIndustry;
    this.tvInterest = tvInterest;
    this.tvNoDataTip = tvNoDataTip;
    this.tvProfess = tvProfess;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchParkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchParkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent, if given, only supplies layout params here,
    // and the addView below does the attaching. This way inflate returns the new root rather than
    // the parent, and bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.radar_search_park_activity, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static RadarSearchParkActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; reaching
    // the return means all sixteen lookups succeeded.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // Example: if tv_industry is absent, the eleven earlier lookups succeed, id is left as
      // R.id.tv_industry, and the message names that resource.
      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.cl_recommend_data;
      ConstraintLayout clRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendData == null) {
        break missingId;
      }

      id = R.id.classify_split;
      View classifySplit = ViewBindings.findChildViewById(rootView, id);
      if (classifySplit == null) {
        break missingId;
      }

      id = R.id.ivNoDataIcon;
      ImageView ivNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataIcon == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_classify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.rl_interest;
      RecyclerView rlInterest = ViewBindings.findChildViewById(rootView, id);
      if (rlInterest == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RecyclerView rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      PullToRefreshPage rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_profess;
      TextView tvProfess = ViewBindings.findChildViewById(rootView, id);
      if (tvProfess == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new RadarSearchParkActivityBinding((ConstraintLayout) rootView, clNoData,
          clRecommendData, classifySplit, ivNoDataIcon, llArea, llClassify, llNum, rlInterest,
          rlRecommend, rvSearchResult, split, tvIndustry, tvInterest, tvNoDataTip, tvProfess,
          tvRecommend);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
