/*
 * Keeps the ViewPager and its FrameLayout container from the layout_ads_banner layout, with the
 * root typed as AdBanner. inflate creates the tree and passes it to bind, which looks up both
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.index.banner.AdBanner;

public final class LayoutAdsBannerBinding implements ViewBinding {
  @NonNull
  private final AdBanner rootView;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final FrameLayout viewpagerLay;

  private LayoutAdsBannerBinding(@NonNull AdBanner rootView, @NonNull ViewPager viewpager,
      @NonNull FrameLayout viewpagerLay) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.viewpagerLay = viewpagerLay;
  }

  @Override
  @NonNull
  public AdBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so root stays the inflated
    // view and not the parent.
    View root = inflater.inflate(R.layout.layout_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_lay;
      FrameLayout viewpagerLay = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is an AdBanner; any other root type fails here
      // with a ClassCastException.
      return new LayoutAdsBannerBinding((AdBanner) rootView, viewpager, viewpagerLay);
    }
    // Reached only by a break, with id set to the lookup that returned null: viewpager is checked
    // first, then viewpager_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
