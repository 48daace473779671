/*
 * Binds the landscape comment item layout, R.layout.video_item_comment_land_scape, to four typed
 * child views under a RelativeLayout root. inflate creates the tree and bind checks, in a fixed
 * order, that each child exists. bind either returns a binding with every field set or throws,
 * naming the first child that is missing.
 */
package com.belvodex.ths.video.databinding;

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

import com.belvodex.ths.video.R;

public final class VideoItemCommentLandScapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivVideoHead;

  /**
   * Found by its own ID, so unlike the root-based fields in other item bindings it is a separate
   * child, not getRoot().
   */
  @NonNull
  public final RelativeLayout rlVideoCommentBg;

  @NonNull
  public final TextView tvCommentLandScape;

  private VideoItemCommentLandScapeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivVideoHead, @NonNull RelativeLayout rlVideoCommentBg,
      @NonNull TextView tvCommentLandScape) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivVideoHead = ivVideoHead;
    this.rlVideoCommentBg = rlVideoCommentBg;
    this.tvCommentLandScape = tvCommentLandScape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemCommentLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static VideoItemCommentLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_comment_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only at construction, so a root of another type passes all
   * four lookups and then throws ClassCastException.
   */
  @NonNull
  public static VideoItemCommentLandScapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // id always holds the last ID tried, so a jump out of this block identifies exactly which
    // child was missing.
    missingId: {
      // Lookups run in this order; if divider and a later view are both absent, only divider is
      // reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_video_head;
      ImageView ivVideoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHead == null) {
        break missingId;
      }

      id = R.id.rl_video_comment_bg;
      RelativeLayout rlVideoCommentBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoCommentBg == null) {
        break missingId;
      }

      id = R.id.tv_comment_land_scape;
      TextView tvCommentLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLandScape == null) {
        break missingId;
      }

      // Reached only when divider, iv_video_head, rl_video_comment_bg and tv_comment_land_scape
      // all exist.
      return new VideoItemCommentLandScapeBinding((RelativeLayout) rootView, divider, ivVideoHead,
          rlVideoCommentBg, tvCommentLandScape);
    }
    // Example: with divider and iv_video_head present but rl_video_comment_bg absent, the name of
    // R.id.rl_video_comment_bg is looked up here and added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
