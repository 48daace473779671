/*
 * Inflates the item_comment_reply layout, or wraps a view already inflated from it, and gives
 * typed access to its root ConstraintLayout plus nine views found by id: four ImageViews and five
 * TextViews. bind searches for them in a fixed order and throws at the first one that is missing,
 * naming its id. A returned binding therefore holds every view non-null. Both inflate overloads
 * end in bind, and the constructor is private, so bind is the only way to build an instance.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView ivCommentLabel;

  @NonNull
  public final ImageView ivCommentUserIcon;

  @NonNull
  public final ImageView ivReplyUserMore;

  /**
   * The id name tv_child_comment also appears in the other comment layouts. bind searches only
   * beneath this binding's own root, so views with the same id in other items do not interfere.
   */
  @NonNull
  public final TextView tvChildComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvReplyCommentPraise;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthentication, @NonNull ImageView ivCommentLabel,
      @NonNull ImageView ivCommentUserIcon, @NonNull ImageView ivReplyUserMore,
      @NonNull TextView tvChildComment, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvReplyCommentPraise) {
    this.rootView = rootView;
    this.imgAuthentication = imgAuthentication;
    this.ivCommentLabel = ivCommentLabel;
    this.ivCommentUserIcon = ivCommentUserIcon;
    this.ivReplyUserMore = ivReplyUserMore;
    this.tvChildComment = tvChildComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvReplyCommentPraise = tvReplyCommentPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view for bind to search. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if iv_reply_user_more is absent, the three ImageView lookups before it succeed, id stays at
    // R.id.iv_reply_user_more, and the five TextView lookups after it never run.
    missingId: {
      id = R.id.img_authentication;
      // The generic lookup is typed by this assignment. A view with this id that is not an
      // ImageView throws ClassCastException here instead of reaching the missing-id error.
      ImageView imgAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_comment_label;
      ImageView ivCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLabel == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_icon;
      ImageView ivCommentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_reply_user_more;
      ImageView ivReplyUserMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyUserMore == null) {
        break missingId;
      }

      id = R.id.tv_child_comment;
      TextView tvChildComment = ViewBindings.findChildViewById(rootView, id);
      if (tvChildComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment_praise;
      TextView tvReplyCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentPraise == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a root of the
      // wrong type fails here with ClassCastException.
      return new ItemCommentReplyBinding((ConstraintLayout) rootView, imgAuthentication,
          ivCommentLabel, ivCommentUserIcon, ivReplyUserMore, tvChildComment, tvCommentContent,
          tvCommentTime, tvCommentUserName, tvReplyCommentPraise);
    }
    // getResourceName returns the full package:id/entry name, so the exception names the exact
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
