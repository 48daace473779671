/*
 * Binds dialog_comment_reply_all: a back ImageView, a plain View, a RecyclerView, three TextViews,
 * and a RelativeLayout group with its own ImageView and TextView, all under a RelativeLayout root.
 * inflate builds the tree and delegates to bind. bind looks up nine children by id and takes the
 * tenth field from the root itself. The returned binding has every field non-null, or bind throws
 * a NullPointerException naming the first child id it could not find.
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

public final class DialogCommentReplyAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so the lookup accepts any view class the layout uses for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView newsNodataRefreshIcon;

  @NonNull
  public final TextView noDataText;

  /**
   * A RelativeLayout found by id under the root. It is separate from rootView and vContainer.
   */
  @NonNull
  public final RelativeLayout noDataView;

  @NonNull
  public final RecyclerView rvCommentReply;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvReplyBottomComment;

  /**
   * The same object as rootView and getRoot(). bind takes it by casting, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout vContainer;

  private DialogCommentReplyAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull View line, @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText,
      @NonNull RelativeLayout noDataView, @NonNull RecyclerView rvCommentReply,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvReplyBottomComment, @NonNull RelativeLayout vContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.line = line;
    this.newsNodataRefreshIcon = newsNodataRefreshIcon;
    this.noDataText = noDataText;
    this.noDataView = noDataView;
    this.rvCommentReply = rvCommentReply;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTitle = tvCommentTitle;
    this.tvReplyBottomComment = tvReplyBottomComment;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentReplyAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentReplyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets this layout's root. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_comment_reply_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentReplyAllBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // Nine lookups in written order, exiting at the first null. For example, if no_data_view is
    // missing, ivBack, line, newsNodataRefreshIcon and noDataText are found, and the block exits
    // with id = R.id.no_data_view. The last four children are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.news_nodata_refresh_icon;
      ImageView newsNodataRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsNodataRefreshIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      RelativeLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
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

      id = R.id.tv_reply_bottom_comment;
      TextView tvReplyBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBottomComment == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root, so the root's own view is
      // taken by cast. This step can never raise the missing-view error. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout vContainer = (RelativeLayout) rootView;

      // rootView is passed twice, once as the private root and once as vContainer, so both refer
      // to one view.
      return new DialogCommentReplyAllBinding((RelativeLayout) rootView, ivBack, line,
          newsNodataRefreshIcon, noDataText, noDataView, rvCommentReply, tvCommentReply,
          tvCommentTitle, tvReplyBottomComment, vContainer);
    }
    // Only a break reaches here, so id is always the child whose lookup failed. vContainer can
    // never be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
