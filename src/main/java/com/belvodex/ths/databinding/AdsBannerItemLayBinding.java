/*
 * Binds the ads_banner_item_lay layout, a RelativeLayout root holding a banner image and a title
 * text. inflate builds the tree and hands its root to bind, which finds the image first and then
 * the title and keeps both with the root. A missing child ends binding with a NullPointerException
 * naming the first absent id, so a returned instance always has both views set.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class AdsBannerItemLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adsBannerImg;

  @NonNull
  public final TextView adsBannerTitle;

  private AdsBannerItemLayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adsBannerImg, @NonNull TextView adsBannerTitle) {
    this.rootView = rootView;
    this.adsBannerImg = adsBannerImg;
    this.adsBannerTitle = adsBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static AdsBannerItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBannerItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent for layout params without attaching lets the caller decide on attachment;
    // addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_banner_item_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBannerItemLayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up before the title, so when both are missing the message names ads_banner_img.
      id = R.id.ads_banner_img;
      ImageView adsBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerImg == null) {
        break missingId;
      }

      id = R.id.ads_banner_title;
      TextView adsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new AdsBannerItemLayBinding((RelativeLayout) rootView, adsBannerImg, adsBannerTitle);
    }
    // For a missing title, id holds R.id.ads_banner_title here, so the message ends with
    // id/ads_banner_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
