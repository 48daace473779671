/*
 * Inflates the picture-show layout and finds its one required child, a PictureImageView, then
 * returns both as a binding whose root is the layout's ConstraintLayout. Call inflate to create
 * the views, or bind when the view tree already exists. Both routes end in bind, which throws if
 * the child is missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.PictureImageView;

/**
 * Binding for R.layout.activity_picture_show: the picture view img_url.
 */
public final class ActivityPictureShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PictureImageView imgUrl;

  private ActivityPictureShowBinding(@NonNull ConstraintLayout rootView, @NonNull PictureImageView imgUrl) {
    this.rootView = rootView;
    this.imgUrl = imgUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added to the parent by hand
    // only when asked. This way bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_picture_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureShowBinding bind(@NonNull View rootView) {
    int id = R.id.img_url;
    PictureImageView imgUrl = ViewBindings.findChildViewById(rootView, id);
    // A missing child means the layout does not match this binding. The exception message carries
    // the id's resource name so the mismatch can be read.
    if (imgUrl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
    // with ClassCastException.
    return new ActivityPictureShowBinding((ConstraintLayout) rootView, imgUrl);
  }
}
