/*
 * Binds the commonui_layout_pull_nodata_view layout: a RelativeLayout root with an ImageView child
 * and a TextView child, both exposed as fields. inflate loads the layout and delegates to bind.
 * bind looks up the image first and the text second, stopping at the first missing one with a
 * NullPointerException that names its resource.
 */
package com.belvodex.ths.commonui.databinding;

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

import com.belvodex.ths.commonui.R;

public final class CommonuiLayoutPullNodataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsNodataRefreshIcon;

  @NonNull
  public final TextView noDataText;

  private CommonuiLayoutPullNodataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.newsNodataRefreshIcon = newsNodataRefreshIcon;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiLayoutPullNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiLayoutPullNodataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent so it gets layout params, but it is not attached, so bind
    // receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.commonui_layout_pull_nodata_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiLayoutPullNodataViewBinding bind(@NonNull View rootView) {
    int id;
    // If news_nodata_refresh_icon is missing, no_data_text is never checked and the error names
    // the icon's id.
    missingId: {
      id = R.id.news_nodata_refresh_icon;
      ImageView newsNodataRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsNodataRefreshIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new CommonuiLayoutPullNodataViewBinding((RelativeLayout) rootView, newsNodataRefreshIcon,
          noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
