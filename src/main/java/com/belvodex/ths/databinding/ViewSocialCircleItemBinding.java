/*
 * Binds the view_social_circle_item layout: a ConstraintLayout with a photo image and two text
 * views. Rows are made through inflate, which inflates the layout and forwards the root to bind.
 * bind finds each child by id and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException carrying the absent id's resource name. Callers fill the row
 * through the public final fields and add getRoot to the screen.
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

public final class ViewSocialCircleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCirclePhoto;

  @NonNull
  public final TextView tvCircleFocus;

  @NonNull
  public final TextView tvCircleName;

  /**
   * Private, so every instance passes through bind's checks and none of its fields is null.
   */
  private ViewSocialCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCirclePhoto, @NonNull TextView tvCircleFocus,
      @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.imgCirclePhoto = imgCirclePhoto;
    this.tvCircleFocus = tvCircleFocus;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; any container layout params must be
    // supplied by whoever adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the item's root and not the
    // parent. The parent argument only affects the layout params created.
    View root = inflater.inflate(R.layout.view_social_circle_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialCircleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Children are checked in this order. If both img_circle_photo and tv_circle_name are absent,
    // only img_circle_photo is reported.
    missingId: {
      id = R.id.img_circle_photo;
      ImageView imgCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCirclePhoto == null) {
        break missingId;
      }

      id = R.id.tv_circle_focus;
      TextView tvCircleFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleFocus == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ViewSocialCircleItemBinding((ConstraintLayout) rootView, imgCirclePhoto,
          tvCircleFocus, tvCircleName);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
