/*
 * Inflates the item_comment_parent layout, or wraps a view already inflated from it, and gives
 * typed access to its root ConstraintLayout and nineteen views inside it. Every one of those views
 * is found by id; none of them is the root. bind looks them up in a fixed order and throws at the
 * first one that is absent, so a returned binding holds every view non-null. Both inflate
 * overloads end in bind, and the constructor is private, so bind is the only way an instance gets
 * built.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCommentParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentLabel;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass-specific method.
   */
  @NonNull
  public final View ivCommentTitle;

  @NonNull
  public final ImageView ivCommentUserIcon;

  @NonNull
  public final ImageView ivUserMore;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final RelativeLayout rlCommentTop;

  /**
   * bind only locates this RecyclerView. Nothing in this class sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvChildComment;

  @NonNull
  public final TextView tvChildComment;

  @NonNull
  public final TextView tvChildCommentPraise;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every argument arrives from bind, which has already checked each one for null.
   */
  private ItemCommentParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentLabel, @NonNull View ivCommentTitle,
      @NonNull ImageView ivCommentUserIcon, @NonNull ImageView ivUserMore,
      @NonNull LinearLayout llChildComment, @NonNull RelativeLayout rlCommentTop,
      @NonNull RecyclerView rvChildComment, @NonNull TextView tvChildComment,
      @NonNull TextView tvChildCommentPraise, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvCommentUserName, @NonNull TextView tvFeatured, @NonNull TextView tvLatest,
      @NonNull TextView tvMoreComment, @NonNull TextView tvTag, @NonNull TextView tvTop,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCommentLabel = ivCommentLabel;
    this.ivCommentTitle = ivCommentTitle;
    this.ivCommentUserIcon = ivCommentUserIcon;
    this.ivUserMore = ivUserMore;
    this.llChildComment = llChildComment;
    this.rlCommentTop = rlCommentTop;
    this.rvChildComment = rvChildComment;
    this.tvChildComment = tvChildComment;
    this.tvChildCommentPraise = tvChildCommentPraise;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommentUserName = tvCommentUserName;
    this.tvFeatured = tvFeatured;
    this.tvLatest = tvLatest;
    this.tvMoreComment = tvMoreComment;
    this.tvTag = tvTag;
    this.tvTop = tvTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, which bind needs to search beneath.
    // A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_comment_parent, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentParentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first missing view. For
    // example, if tv_comment_time is absent, the ten lookups before it succeed, id equals
    // R.id.tv_comment_time at the break, and the eight lookups after it never run.
    missingId: {
      id = R.id.iv_comment_label;
      ImageView ivCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLabel == null) {
        break missingId;
      }

      id = R.id.iv_comment_title;
      View ivCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTitle == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_icon;
      ImageView ivCommentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_more;
      ImageView ivUserMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMore == null) {
        break missingId;
      }

      id = R.id.ll_child_comment;
      LinearLayout llChildComment = ViewBindings.findChildViewById(rootView, id);
      if (llChildComment == null) {
        break missingId;
      }

      id = R.id.rl_comment_top;
      RelativeLayout rlCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentTop == null) {
        break missingId;
      }

      id = R.id.rv_child_comment;
      // findChildViewById is generic, so the assignment fixes the type. A view with this id that
      // is not a RecyclerView throws ClassCastException here, not the missing-id error below.
      RecyclerView rvChildComment = ViewBindings.findChildViewById(rootView, id);
      if (rvChildComment == null) {
        break missingId;
      }

      id = R.id.tv_child_comment;
      TextView tvChildComment = ViewBindings.findChildViewById(rootView, id);
      if (tvChildComment == null) {
        break missingId;
      }

      id = R.id.tv_child_comment_praise;
      TextView tvChildCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCommentPraise == null) {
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

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_featured;
      TextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups. A root that is not a
      // ConstraintLayout but contains every id therefore fails with ClassCastException at this
      // point rather than at the top of bind.
      return new ItemCommentParentBinding((ConstraintLayout) rootView, ivCommentLabel, ivCommentTitle,
          ivCommentUserIcon, ivUserMore, llChildComment, rlCommentTop, rvChildComment, tvChildComment,
          tvChildCommentPraise, tvCommentContent, tvCommentTime, tvCommentTitle, tvCommentUserName,
          tvFeatured, tvLatest, tvMoreComment, tvTag, tvTop, viewLine);
    }
    // The message carries the full package:id/entry name of the first missing view, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
