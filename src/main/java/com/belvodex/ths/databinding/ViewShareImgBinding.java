/*
 * Wraps view_share_img, a ConstraintLayout holding a QR-code image, a title and a plain view.
 * inflate builds the tree and passes its root to bind. bind finds those three children by id and
 * exposes the root twice: through getRoot and as clRoot. A missing child makes bind throw a
 * NullPointerException naming the absent id, so a returned binding always has every field filled.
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

public final class ViewShareImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ViewShareImgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivQrCode, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivQrCode = ivQrCode;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflater return the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.view_share_img, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // clRoot is taken from the root itself rather than looked up by id. That cast runs first, so
      // a root that is not a ConstraintLayout throws ClassCastException before any child is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view id is typed as plain View, so any class of view with that id satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewShareImgBinding((ConstraintLayout) rootView, clRoot, ivQrCode, tvTitle, view);
    }
    // id is left at the lookup that failed. For example, if iv_qr_code and tv_title exist but view
    // does not, the message names view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
