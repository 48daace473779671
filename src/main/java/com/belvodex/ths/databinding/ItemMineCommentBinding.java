/*
 * Binds the item_mine_comment layout, a ConstraintLayout root with one image and seven text views.
 * Either inflate overload turns the XML into views and passes the root to bind, which searches it
 * for each of the eight children in turn. On success the result is an immutable holder whose
 * public fields are the found views. The first missing child stops the search and raises an
 * exception that names it.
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

public final class ItemMineCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineComment;

  @NonNull
  public final TextView tvMineCommentContent;

  @NonNull
  public final TextView tvMineCommentContentReply;

  @NonNull
  public final TextView tvMineCommentName;

  @NonNull
  public final TextView tvMineCommentPraise;

  @NonNull
  public final TextView tvMineCommentReply;

  @NonNull
  public final TextView tvMineCommentSign;

  @NonNull
  public final TextView tvMineCommentTime;

  /**
   * Reachable only from bind, so every argument has already been checked for null before it is
   * stored.
   */
  private ItemMineCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineComment, @NonNull TextView tvMineCommentContent,
      @NonNull TextView tvMineCommentContentReply, @NonNull TextView tvMineCommentName,
      @NonNull TextView tvMineCommentPraise, @NonNull TextView tvMineCommentReply,
      @NonNull TextView tvMineCommentSign, @NonNull TextView tvMineCommentTime) {
    this.rootView = rootView;
    this.ivMineComment = ivMineComment;
    this.tvMineCommentContent = tvMineCommentContent;
    this.tvMineCommentContentReply = tvMineCommentContentReply;
    this.tvMineCommentName = tvMineCommentName;
    this.tvMineCommentPraise = tvMineCommentPraise;
    this.tvMineCommentReply = tvMineCommentReply;
    this.tvMineCommentSign = tvMineCommentSign;
    this.tvMineCommentTime = tvMineCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root's layout attributes are then
   * not turned into LayoutParams.
   */
  @NonNull
  public static ItemMineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately keeps the return value the layout root
    // in both cases, so bind always gets the right view.
    View root = inflater.inflate(R.layout.item_mine_comment, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if every id is found but the root is not a ConstraintLayout,
   * since the cast is the last step.
   */
  @NonNull
  public static ItemMineCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The check order follows the field order. Changing it changes which view is reported when
      // several are missing.
      id = R.id.iv_mine_comment;
      ImageView ivMineComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMineComment == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_content;
      TextView tvMineCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_content_reply;
      TextView tvMineCommentContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentContentReply == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_name;
      TextView tvMineCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentName == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_praise;
      TextView tvMineCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentPraise == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_reply;
      TextView tvMineCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_sign;
      TextView tvMineCommentSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentSign == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_time;
      TextView tvMineCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentTime == null) {
        break missingId;
      }

      return new ItemMineCommentBinding((ConstraintLayout) rootView, ivMineComment,
          tvMineCommentContent, tvMineCommentContentReply, tvMineCommentName, tvMineCommentPraise,
          tvMineCommentReply, tvMineCommentSign, tvMineCommentTime);
    }
    // Example: if only tv_mine_comment_sign is missing, the first six lookups succeed and the
    // seventh breaks out. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
