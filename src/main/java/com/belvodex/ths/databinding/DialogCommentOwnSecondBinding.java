/*
 * Binds dialog_comment_own_second, which holds two TextViews, tv_comment_copy and
 * tv_comment_delete, under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves both ids against that root and returns a binding only when both exist, otherwise
 * throwing with the missing id's resource name.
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

public final class DialogCommentOwnSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentCopy;

  @NonNull
  public final TextView tvCommentDelete;

  private DialogCommentOwnSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentCopy, @NonNull TextView tvCommentDelete) {
    this.rootView = rootView;
    this.tvCommentCopy = tvCommentCopy;
    this.tvCommentDelete = tvCommentDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOwnSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOwnSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root itself is returned for bind. The optional addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_comment_own_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOwnSecondBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // copy is looked up before delete. If both are absent, the message names only tv_comment_copy.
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

      // Both children must be present before this cast. A non-ConstraintLayout root still fails
      // here with ClassCastException.
      return new DialogCommentOwnSecondBinding((ConstraintLayout) rootView, tvCommentCopy,
          tvCommentDelete);
    }
    // getResourceName expands the int id into package:id/name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
