/*
 * Binds the item_identity layout, a RelativeLayout root holding a FrameLayout, two images and a
 * text view. inflate produces the view and passes it to bind, which finds the four children by id
 * and creates the instance only after that. bind throws if any child is missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ItemIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final TextView tvIdentityTitle;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the four public
   * fields are always set and final.
   */
  private ItemIdentityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView ivChoose, @NonNull ImageView ivIdentity, @NonNull TextView tvIdentityTitle) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivChoose = ivChoose;
    this.ivIdentity = ivIdentity;
    this.tvIdentityTitle = tvIdentityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root. Adding the root by hand
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that carries these ids. The cast below runs only once all
   * four children are found.
   */
  @NonNull
  public static ItemIdentityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      return new ItemIdentityBinding((RelativeLayout) rootView, flBg, ivChoose, ivIdentity,
          tvIdentityTitle);
    }
    // For example, a root that lacks both iv_choose and tv_identity_title reports only iv_choose,
    // the second lookup, because the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
