/*
 * Wraps R.layout.view_mine_comment_no_data, a RelativeLayout holding one image and one text view.
 * inflate builds the tree, and bind checks that both iv_no_data and tv_no_data are present,
 * otherwise throwing with the missing id's name.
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

public final class ViewMineCommentNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataText;

  private ViewMineCommentNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull TextView tvNoData) {
    this.root = rootView;
    this.noDataImage = ivNoData;
    this.noDataText = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMineCommentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, so a null parent is accepted
   * only with false.
   */
  @NonNull
  public static ViewMineCommentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_comment_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineCommentNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The return inside ends the success path. A break falls through to the throw with id set to
    // the view not found, for example R.id.tv_no_data when only the image exists.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass.
      return new ViewMineCommentNoDataBinding((RelativeLayout) rootView, ivNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
