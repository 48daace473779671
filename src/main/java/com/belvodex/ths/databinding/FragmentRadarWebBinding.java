/*
 * Binds the fragment_radar_web layout: a RelativeLayout root with a plain View, an ImageView and a
 * BridgeWebView. bind resolves the three children by id and either returns a binding holding them
 * all or throws a NullPointerException naming the first id it could not find, so callers never see
 * a partly filled binding.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

public final class FragmentRadarWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView ivLoadingAnimation;

  @NonNull
  public final BridgeWebView webView;

  private FragmentRadarWebBinding(@NonNull RelativeLayout rootView, @NonNull View coverView,
      @NonNull ImageView ivLoadingAnimation, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // The lookup order is cover_view, ivLoadingAnimation, webView; the first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.ivLoadingAnimation;
      ImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentRadarWebBinding((RelativeLayout) rootView, coverView, ivLoadingAnimation,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, an unchecked exception, so nothing forces callers
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
