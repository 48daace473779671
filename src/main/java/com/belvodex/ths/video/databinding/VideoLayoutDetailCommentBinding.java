/*
 * Binds the comment section layout, R.layout.video_layout_detail_comment: a ConstraintLayout
 * holding a RecyclerView for comments and a group of empty-state views. inflate builds the tree
 * and passes it to bind. bind looks up four children by ID and returns a binding only if all of
 * them exist; otherwise it throws, naming the first one missing.
 */
package com.belvodex.ths.video.databinding;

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

import com.belvodex.ths.video.R;

public final class VideoLayoutDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The empty-state container; ivNoData and tvNoData are found by their own IDs, and bind does not
   * check whether they are inside this container.
   */
  @NonNull
  public final LinearLayout llNoCommentData;

  /**
   * Looked up like any other child; bind does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvNoData;

  private VideoLayoutDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoCommentData,
      @NonNull RecyclerView rvComment, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoCommentData = llNoCommentData;
    this.rvComment = rvComment;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView; false uses the parent only
   * for layout params.
   */
  @NonNull
  public static VideoLayoutDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView, so the iv_no_data and tv_no_data IDs, which other layouts also
   * use, resolve only inside this tree.
   */
  @NonNull
  public static VideoLayoutDetailCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // A jump out of this block always leaves id set to the ID that was not found.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_comment_data;
      LinearLayout llNoCommentData = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentData == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups, so a root that is not a
      // ConstraintLayout fails at this point.
      return new VideoLayoutDetailCommentBinding((ConstraintLayout) rootView, ivNoData,
          llNoCommentData, rvComment, tvNoData);
    }
    // Example: if rv_comment is missing, id holds R.id.rv_comment, tv_no_data is never searched,
    // and the message names rv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
