/*
 * Builds the index page header from layout_index_page_head, a LinearLayout holding two included
 * sub-layouts. bind finds each included root by id and hands it to the matching child binding. The
 * header's binding therefore owns a LayoutAdsBannerBinding and a LayoutFlashNewsBinding rather
 * than raw views.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutIndexPageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included banner; its own root and children are reached through it.
   */
  @NonNull
  public final LayoutAdsBannerBinding indexBanner;

  @NonNull
  public final LayoutFlashNewsBinding indexFlashNews;

  private LayoutIndexPageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAdsBannerBinding indexBanner,
      @NonNull LayoutFlashNewsBinding indexFlashNews) {
    this.rootView = rootView;
    this.indexBanner = indexBanner;
    this.indexFlashNews = indexFlashNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexPageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView so that bind receives the inflated header, not the parent.
    View root = inflater.inflate(R.layout.layout_index_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexPageHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.index_banner;
      View indexBanner = ViewBindings.findChildViewById(rootView, id);
      if (indexBanner == null) {
        break missingId;
      }
      // The child bind repeats the lookup for that sub-layout's own views, so a missing viewpager
      // inside the banner throws from there, before index_flash_news is even checked.
      LayoutAdsBannerBinding binding_indexBanner = LayoutAdsBannerBinding.bind(indexBanner);

      id = R.id.index_flash_news;
      View indexFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (indexFlashNews == null) {
        break missingId;
      }
      LayoutFlashNewsBinding binding_indexFlashNews = LayoutFlashNewsBinding.bind(indexFlashNews);

      return new LayoutIndexPageHeadBinding((LinearLayout) rootView, binding_indexBanner,
          binding_indexFlashNews);
    }
    // Only ids at this level reach here, meaning a missing index_banner or index_flash_news, never
    // an id inside the included layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
