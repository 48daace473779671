/*
 * Binds the views of the activity_social_square layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the tree and passes it to bind. bind looks up all nine children in
 * declaration order and builds the binding only if none is missing; otherwise it throws with the
 * first missing ID.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

/**
 * All fields are non-null once built, because bind is the only path to the private constructor.
 * The PullToRefreshPage is located like any other child.
 */
public final class ActivitySocialSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView newsNodataRefreshIcon;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final PullToRefreshPage pullToRefreshPage;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvProfess;

  @NonNull
  public final TextView tvTitle;

  private ActivitySocialSquareBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText,
      @NonNull PullToRefreshPage pullToRefreshPage, @NonNull TextView tvIndustry,
      @NonNull TextView tvProfess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.newsNodataRefreshIcon = newsNodataRefreshIcon;
    this.noDataText = noDataText;
    this.pullToRefreshPage = pullToRefreshPage;
    this.tvIndustry = tvIndustry;
    this.tvProfess = tvProfess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root carries no
   * layout parameters from the XML.
   */
  @NonNull
  public static ActivitySocialSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so that bind always receives the inflated
    // LinearLayout rather than parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_social_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated activity_social_square root. The final cast to LinearLayout
   * throws ClassCastException for any other root type, even when every child is found.
   */
  @NonNull
  public static ActivitySocialSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding that view's ID. For example, a missing
    // iv_share leaves id equal to R.id.iv_share, and the later IDs are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.pull_to_refresh_page;
      PullToRefreshPage pullToRefreshPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPage == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_profess;
      TextView tvProfess = ViewBindings.findChildViewById(rootView, id);
      if (tvProfess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ActivitySocialSquareBinding((LinearLayout) rootView, back, ivSearch, ivShare,
          newsNodataRefreshIcon, noDataText, pullToRefreshPage, tvIndustry, tvProfess, tvTitle);
    }
    // The numeric ID is resolved to its resource name so the exception message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
