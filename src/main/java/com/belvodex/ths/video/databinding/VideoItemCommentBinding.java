/*
 * Binds a comment list item layout: inflate builds R.layout.video_item_comment, and bind fills
 * three typed fields after checking that the image and text children exist. The root LinearLayout
 * doubles as llComment, so only two IDs are actually looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

public final class VideoItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, taken from the cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final TextView tvComment;

  private VideoItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComment, @NonNull ImageView ivComment,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.ivComment = ivComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; with false, the parent is only used for
   * layout params.
   */
  @NonNull
  public static VideoItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the first cast fails with ClassCastException before
   * any ID is checked.
   */
  @NonNull
  public static VideoItemCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Casting the root comes first and has no null check, because the root passed in is a view
      // that already exists.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only after both iv_comment and tv_comment were found.
      return new VideoItemCommentBinding((LinearLayout) rootView, llComment, ivComment, tvComment);
    }
    // Example: if iv_comment is absent, id still holds R.id.iv_comment and its resource name goes
    // into the message; tv_comment is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
