/*
 * Wraps R.layout.view_qrcode_title_right, a ConstraintLayout holding a single image view exposed
 * as imagePicker. inflate builds the tree, and bind requires the ivImagePiker child, throwing with
 * that id's name if it is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewQrcodeTitleRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imagePicker;

  private ViewQrcodeTitleRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImagePiker) {
    this.root = rootView;
    this.imagePicker = ivImagePiker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewQrcodeTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrcodeTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_qrcode_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrcodeTitleRightBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the error.
    int id;
    // With one lookup, a break always means ivImagePiker was not found, so the message always
    // names R.id.ivImagePiker.
    missingId: {
      id = R.id.ivImagePiker;
      ImageView ivImagePiker = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePiker == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once the image view was found.
      return new ViewQrcodeTitleRightBinding((ConstraintLayout) rootView, ivImagePiker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
