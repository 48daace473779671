/*
 * Wraps the layout_flash_news tree, whose root is a FlashNewsView, with direct references to its
 * image and its ViewFlipperTextView. inflate builds the tree, and bind resolves flash_news_img and
 * then tv_viewFlipper, throwing a NullPointerException with the resource name of the first id not
 * found.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.index.flashnews.FlashNewsView;
import com.belvodex.ths.view.ViewFlipperTextView;

public final class LayoutFlashNewsBinding implements ViewBinding {
  @NonNull
  private final FlashNewsView rootView;

  @NonNull
  public final ImageView flashNewsImg;

  @NonNull
  public final ViewFlipperTextView tvViewFlipper;

  private LayoutFlashNewsBinding(@NonNull FlashNewsView rootView, @NonNull ImageView flashNewsImg,
      @NonNull ViewFlipperTextView tvViewFlipper) {
    this.rootView = rootView;
    this.flashNewsImg = flashNewsImg;
    this.tvViewFlipper = tvViewFlipper;
  }

  @Override
  @NonNull
  public FlashNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attaching inflate would return the parent;
    // addView below does that step instead.
    View root = inflater.inflate(R.layout.layout_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flash_news_img;
      ImageView flashNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (flashNewsImg == null) {
        break missingId;
      }

      // Overwriting id here means a failure at this lookup reports tv_viewFlipper, while a failure
      // above would already have left with flash_news_img.
      id = R.id.tv_viewFlipper;
      ViewFlipperTextView tvViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFlipper == null) {
        break missingId;
      }

      return new LayoutFlashNewsBinding((FlashNewsView) rootView, flashNewsImg, tvViewFlipper);
    }
    // getResourceName gives the package, type and entry name, so the message identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
