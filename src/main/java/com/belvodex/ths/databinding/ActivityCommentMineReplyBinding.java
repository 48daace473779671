/*
 * Wraps the activity_comment_mine_reply layout: a RelativeLayout root with a back button, a title,
 * a reply list, a bottom reply text and a no-data panel. The inflate overloads build the view tree
 * and pass it to bind. bind resolves nine children by id in a fixed order and reuses the root as a
 * tenth field. It builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so callers never get a binding with
 * a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivityCommentMineReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoDataShield;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlCommentMineReply;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvCommentReply;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvReplyBottomComment;

  private ActivityCommentMineReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoDataShield, @NonNull View line,
      @NonNull RelativeLayout rlCommentMineReply, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvCommentReply, @NonNull TextView tvCommentReply,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvNoData,
      @NonNull TextView tvReplyBottomComment) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoDataShield = ivNoDataShield;
    this.line = line;
    this.rlCommentMineReply = rlCommentMineReply;
    this.rlNoData = rlNoData;
    this.rvCommentReply = rvCommentReply;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTitle = tvCommentTitle;
    this.tvNoData = tvNoData;
    this.tvReplyBottomComment = tvReplyBottomComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentMineReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentMineReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, so bind can cast it to
    // RelativeLayout; a non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_comment_mine_reply, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentMineReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; after a break it holds the first id that was not found. For
      // example, if iv_back and iv_no_data_shield exist but line does not, the error names line.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data_shield;
      ImageView ivNoDataShield = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataShield == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rlCommentMineReply is the root itself, found with no lookup, so it and rootView are the
      // same view. Because id is not changed here, a failure in a later lookup still reports that
      // lookup's id. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlCommentMineReply = (RelativeLayout) rootView;

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_comment_reply;
      RecyclerView rvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_reply_bottom_comment;
      TextView tvReplyBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBottomComment == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is passed twice, as rootView and as
      // rlCommentMineReply.
      return new ActivityCommentMineReplyBinding((RelativeLayout) rootView, ivBack, ivNoDataShield,
          line, rlCommentMineReply, rlNoData, rvCommentReply, tvCommentReply, tvCommentTitle,
          tvNoData, tvReplyBottomComment);
    }
    // Reached only through a break; the id of the failed lookup becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
