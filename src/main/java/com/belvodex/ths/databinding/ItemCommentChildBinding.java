/*
 * Inflates the item_comment_child layout, or wraps a view already inflated from it, and exposes
 * its root ConstraintLayout and one TextView. inflate hands the root to bind, which either finds
 * the TextView beneath the root or throws with the name of the missing id. A constructed binding
 * therefore never holds a null view.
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

public final class ItemCommentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChildComment;

  private ItemCommentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChildComment) {
    this.rootView = rootView;
    this.tvChildComment = tvChildComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view; attaching to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.item_comment_child, parent, false);
    // Needs a non-null parent when true; a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_child_comment;
      TextView tvChildComment = ViewBindings.findChildViewById(rootView, id);
      if (tvChildComment == null) {
        break missingId;
      }

      return new ItemCommentChildBinding((ConstraintLayout) rootView, tvChildComment);
    }
    // Reached only by breaking out of the block. At that point id still holds
    // R.id.tv_child_comment, so the message ends with ":id/tv_child_comment", the full
    // package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
