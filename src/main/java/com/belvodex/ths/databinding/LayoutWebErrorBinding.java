/*
 * Binds the web error layout, a LinearLayout root with one image and two text views, into an
 * object with direct references to them. inflate builds the tree unattached, optionally adds it to
 * the parent, and passes it to bind. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutWebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  private LayoutWebErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndex,
      @NonNull TextView tvError, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_error, parent, false);
    // A true attachToParent needs a non-null parent. The root is added only after inflation so
    // that inflate can return the root itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebErrorBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If img_index is present but tv_error is not, id still holds R.id.tv_error when the block
      // is left, and that name goes into the message.
      id = R.id.img_index;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new LayoutWebErrorBinding((LinearLayout) rootView, imgIndex, tvError, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
