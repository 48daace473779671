/*
 * Binds dialog_comment_own_action, exposing TextViews for tv_comment_copy, tv_comment_delete and
 * tv_comment_reply beneath a ConstraintLayout root. inflate turns the layout into a view tree and
 * hands it to bind. bind looks up each id under that root and returns a binding whose three fields
 * are all non-null, or throws a NullPointerException naming the first missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class DialogCommentOwnActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentCopy;

  @NonNull
  public final TextView tvCommentDelete;

  @NonNull
  public final TextView tvCommentReply;

  private DialogCommentOwnActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentCopy, @NonNull TextView tvCommentDelete,
      @NonNull TextView tvCommentReply) {
    this.rootView = rootView;
    this.tvCommentCopy = tvCommentCopy;
    this.tvCommentDelete = tvCommentDelete;
    this.tvCommentReply = tvCommentReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOwnActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params. The caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOwnActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching makes inflate return this layout's root.
    // attachToParent is then applied by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_own_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOwnActionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // tv_comment_copy and tv_comment_reply are the same ids DialogCommentOtherActionBinding looks
    // up. Each search is confined to its own rootView, so the two layouts do not interfere. Order
    // is copy, delete, reply, and the first miss ends the block.
    missingId: {
      id = R.id.tv_comment_copy;
      TextView tvCommentCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCopy == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete;
      TextView tvCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, even though all three
      // children were found.
      return new DialogCommentOwnActionBinding((ConstraintLayout) rootView, tvCommentCopy,
          tvCommentDelete, tvCommentReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
