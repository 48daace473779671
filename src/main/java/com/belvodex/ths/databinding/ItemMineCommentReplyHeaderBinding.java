/*
 * Binds the item_mine_comment_reply_header layout, a ConstraintLayout root with twelve required
 * descendants: four images, a LinearLayout, six text views and a plain view. inflate creates the
 * view tree and bind walks it, fetching each child by id in declaration order. The instance exists
 * only if all twelve are present. Otherwise bind throws with the name of the first absent id, so
 * no holder with a missing view is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ItemMineCommentReplyHeaderBinding implements ViewBinding {
  /**
   * Private; read it through getRoot, which returns the exact root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleImg;

  @NonNull
  public final ImageView ivCommentLabel;

  @NonNull
  public final ImageView ivCommentUserIcon;

  @NonNull
  public final ImageView ivMineHeadMore;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llReplyHeaderContent;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvMineCommentPraise;

  @NonNull
  public final TextView tvMineCommentReplyNum;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which calls it with twelve views already checked
   * for null.
   */
  private ItemMineCommentReplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleImg, @NonNull ImageView ivCommentLabel,
      @NonNull ImageView ivCommentUserIcon, @NonNull ImageView ivMineHeadMore,
      @NonNull LinearLayout llReplyHeaderContent, @NonNull TextView tvArticleContent,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentUserName, @NonNull TextView tvMineCommentPraise,
      @NonNull TextView tvMineCommentReplyNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArticleImg = ivArticleImg;
    this.ivCommentLabel = ivCommentLabel;
    this.ivCommentUserIcon = ivCommentUserIcon;
    this.ivMineHeadMore = ivMineHeadMore;
    this.llReplyHeaderContent = llReplyHeaderContent;
    this.tvArticleContent = tvArticleContent;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvMineCommentPraise = tvMineCommentPraise;
    this.tvMineCommentReplyNum = tvMineCommentReplyNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given parent-specific
   * LayoutParams.
   */
  @NonNull
  public static ItemMineCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. The parent argument
    // still lets the root's layout attributes become LayoutParams.
    View root = inflater.inflate(R.layout.item_mine_comment_reply_header, parent, false);
    // Attaching needs a non-null parent; a null one here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on any view already inflated from this layout. The cast to ConstraintLayout comes
   * after all lookups, so a wrong root type fails only once every child has been found.
   */
  @NonNull
  public static ItemMineCommentReplyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that was not found.
      id = R.id.iv_article_img;
      ImageView ivArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImg == null) {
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

      id = R.id.iv_mine_head_more;
      ImageView ivMineHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadMore == null) {
        break missingId;
      }

      id = R.id.ll_reply_header_content;
      LinearLayout llReplyHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (llReplyHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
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

      id = R.id.tv_mine_comment_praise;
      TextView tvMineCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentPraise == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment_reply_num;
      TextView tvMineCommentReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCommentReplyNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineCommentReplyHeaderBinding((ConstraintLayout) rootView, ivArticleImg,
          ivCommentLabel, ivCommentUserIcon, ivMineHeadMore, llReplyHeaderContent, tvArticleContent,
          tvCommentContent, tvCommentTime, tvCommentUserName, tvMineCommentPraise,
          tvMineCommentReplyNum, viewLine);
    }
    // Example: if ll_reply_header_content and view_line are both missing, the fifth lookup breaks
    // out. Only ll_reply_header_content is reported, and the last seven lookups never run. The
    // message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
