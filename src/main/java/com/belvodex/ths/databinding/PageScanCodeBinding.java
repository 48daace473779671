/*
 * Binds the scan-code page, rooted in a ConstraintLayout, to its QR image, its image-picker icon,
 * its QRCodeScan view and an included title bar. inflate builds the tree from
 * R.layout.page_scan_code and passes it to bind. bind looks up each child in order, wraps the
 * title bar in its own TitleBarWithBackBinding, and throws an exception naming the first missing
 * id.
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
import com.belvodex.ths.qrcode.QRCodeScan;

public final class PageScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView ivImagePicker;

  @NonNull
  public final QRCodeScan qrCodeScanView;

  /**
   * Holds a nested binding for the included title bar rather than its bare view, so the title
   * bar's children are reached through this object.
   */
  @NonNull
  public final TitleBarWithBackBinding titleBar;

  private PageScanCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgQrcode,
      @NonNull ImageView ivImagePicker, @NonNull QRCodeScan qrCodeScanView,
      @NonNull TitleBarWithBackBinding titleBar) {
    this.rootView = rootView;
    this.imgQrcode = imgQrcode;
    this.ivImagePicker = ivImagePicker;
    this.qrCodeScanView = qrCodeScanView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.page_scan_code, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageScanCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // The id and local are named ivImagePiker; the view is stored in the ivImagePicker field.
      id = R.id.ivImagePiker;
      ImageView ivImagePiker = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePiker == null) {
        break missingId;
      }

      id = R.id.qrCodeScanView;
      QRCodeScan qrCodeScanView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View, because only the included root's presence is checked here
      // before it is bound separately.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar is found, so a missing include is reported under the title_bar
      // id.
      TitleBarWithBackBinding binding_titleBar = TitleBarWithBackBinding.bind(titleBar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PageScanCodeBinding((ConstraintLayout) rootView, imgQrcode, ivImagePiker,
          qrCodeScanView, binding_titleBar);
    }
    // The reported name is the first id, in lookup order, that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
