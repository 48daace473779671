/*
 * Inflates the item_comment_header layout, or wraps a view already inflated from it, and gives
 * typed access to its root and the views inside it. bind uses the root itself as the head
 * container and looks up the other seven views by id, one after another. It stops and throws at
 * the first view that is missing. Both inflate overloads end in bind, so every path goes through
 * the same checks.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ItemCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to it rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout clyCommentHead;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass-specific method.
   */
  @NonNull
  public final View ivCommentTitle;

  @NonNull
  public final RelativeLayout rlCommentTop;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewLine;

  private ItemCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyCommentHead, @NonNull View ivCommentTitle,
      @NonNull RelativeLayout rlCommentTop, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvFeatured, @NonNull TextView tvLatest, @NonNull TextView tvTag,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clyCommentHead = clyCommentHead;
    this.ivCommentTitle = ivCommentTitle;
    this.rlCommentTop = rlCommentTop;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFeatured = tvFeatured;
    this.tvLatest = tvLatest;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, which bind casts to the head
    // container. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_comment_header, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before trying it, so a break leaves id on the first missing view. For
    // example, if tv_featured is absent, the three lookups before it succeed, the error names
    // tv_featured, and tv_latest, tv_tag and view_line are never tried.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-id check can run.
      ConstraintLayout clyCommentHead = (ConstraintLayout) rootView;
      id = R.id.iv_comment_title;
      View ivCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTitle == null) {
        break missingId;
      }

      id = R.id.rl_comment_top;
      RelativeLayout rlCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and clyCommentHead receive the same object, so both getRoot and clyCommentHead
      // return the root.
      return new ItemCommentHeaderBinding((ConstraintLayout) rootView, clyCommentHead,
          ivCommentTitle, rlCommentTop, tvCommentTitle, tvFeatured, tvLatest, tvTag, viewLine);
    }
    // getResourceName gives the full package:id/entry name, so the message shows which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
