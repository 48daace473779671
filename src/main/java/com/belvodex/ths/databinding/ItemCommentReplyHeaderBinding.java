/*
 * Holds typed references to the views of the item_comment_reply_header layout, whose
 * ConstraintLayout root has twelve required descendants: four images, seven text views and one
 * plain view. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and builds the object only once every lookup has succeeded. If a child is absent, bind throws
 * instead of returning a partly filled object, so a built instance always has every field set and
 * never changes them.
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

public final class ItemCommentReplyHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView ivCommentLabel;

  @NonNull
  public final ImageView ivCommentUserIcon;

  @NonNull
  public final ImageView ivReplyHeadMore;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentReplyNum;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvReplyComment;

  @NonNull
  public final TextView tvReplyCommentHeaderPraise;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller. Reaching this point means none of the views is null,
   * which is what backs the NonNull annotations on the fields.
   */
  private ItemCommentReplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthentication, @NonNull ImageView ivCommentLabel,
      @NonNull ImageView ivCommentUserIcon, @NonNull ImageView ivReplyHeadMore,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentReplyNum,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvReplyComment, @NonNull TextView tvReplyCommentHeaderPraise,
      @NonNull TextView tvTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAuthentication = imgAuthentication;
    this.ivCommentLabel = ivCommentLabel;
    this.ivCommentUserIcon = ivCommentUserIcon;
    this.ivReplyHeadMore = ivReplyHeadMore;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentReplyNum = tvCommentReplyNum;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvReplyComment = tvReplyComment;
    this.tvReplyCommentHeaderPraise = tvReplyCommentHeaderPraise;
    this.tvTop = tvTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from its XML layout
   * attributes. Use the three-argument overload with a parent when those attributes must take
   * effect.
   */
  @NonNull
  public static ItemCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the returned view is the
    // layout root rather than the parent. The parent is still given so that the root's layout
    // attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_comment_reply_header, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that already holds this layout. The cast to ConstraintLayout comes only after
   * all child lookups pass, so a root of another type that has every child fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ItemCommentReplyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a lookup fails and the block is left,
      // it still names the view that was not found.
      id = R.id.img_authentication;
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

      id = R.id.iv_reply_head_more;
      ImageView ivReplyHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyHeadMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_num;
      TextView tvCommentReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyNum == null) {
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

      id = R.id.tv_reply_comment;
      TextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment_header_praise;
      TextView tvReplyCommentHeaderPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentHeaderPraise == null) {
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

      return new ItemCommentReplyHeaderBinding((ConstraintLayout) rootView, imgAuthentication,
          ivCommentLabel, ivCommentUserIcon, ivReplyHeadMore, tvCommentContent, tvCommentReplyNum,
          tvCommentTime, tvCommentUserName, tvReplyComment, tvReplyCommentHeaderPraise, tvTop,
          viewLine);
    }
    // Example: if tv_comment_time and tv_top are both absent, the block is left at
    // tv_comment_time, the seventh lookup. Only that name is reported, and tv_top is never
    // checked. getResourceName gives the full package, type and entry name, not just the bare id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
