/*
 * Binds the zx_display_image layout, a RelativeLayout holding a save Button, a status TextView and
 * a ViewPager, to typed fields. inflate builds the tree and passes its root to bind. bind resolves
 * the three children by id and stores them with the root in final fields. If a child is absent,
 * bind throws a NullPointerException naming it, so callers never receive a binding with a null
 * view.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;

public final class ZxDisplayImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button zxImageSave;

  @NonNull
  public final TextView zxImageStatus;

  @NonNull
  public final ViewPager zxViewpager;

  private ZxDisplayImageBinding(@NonNull RelativeLayout rootView, @NonNull Button zxImageSave,
      @NonNull TextView zxImageStatus, @NonNull ViewPager zxViewpager) {
    this.rootView = rootView;
    this.zxImageSave = zxImageSave;
    this.zxImageStatus = zxImageStatus;
    this.zxViewpager = zxViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the view is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.zx_display_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxDisplayImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go save button, then status text, then pager. If the status and pager are both
    // missing, the message names zx_image_status.
    missingId: {
      id = R.id.zx_image_save;
      Button zxImageSave = ViewBindings.findChildViewById(rootView, id);
      if (zxImageSave == null) {
        break missingId;
      }

      id = R.id.zx_image_status;
      TextView zxImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (zxImageStatus == null) {
        break missingId;
      }

      id = R.id.zx_viewpager;
      ViewPager zxViewpager = ViewBindings.findChildViewById(rootView, id);
      if (zxViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ZxDisplayImageBinding((RelativeLayout) rootView, zxImageSave, zxImageStatus,
          zxViewpager);
    }
    // getResourceName converts the id left by the failed step into its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
