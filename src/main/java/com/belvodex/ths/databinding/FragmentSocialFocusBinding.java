/*
 * Binds the fragment_social_focus layout: a ConstraintLayout root with a constraint Group, an
 * ImageView, two TextViews and a BridgeWebView. inflate produces the tree and delegates to bind,
 * which resolves the five children by id in declaration order. The first missing child aborts
 * binding with a NullPointerException carrying its resource name. The Group is bound like the
 * other views, so it must appear as a child in the layout even though it draws nothing itself.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

public final class FragmentSocialFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that controls the visibility of the views it references rather than
   * displaying content.
   */
  @NonNull
  public final Group gpNoData;

  @NonNull
  public final ImageView newsNodataRefreshIcon;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final BridgeWebView webView;

  private FragmentSocialFocusBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpNoData,
      @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText,
      @NonNull TextView tvLogin, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.gpNoData = gpNoData;
    this.newsNodataRefreshIcon = newsNodataRefreshIcon;
    this.noDataText = noDataText;
    this.tvLogin = tvLogin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params matching the container, while attachToRoot
    // false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_social_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialFocusBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // The order is gp_no_data, news_nodata_refresh_icon, no_data_text, tv_login, webView; if, say,
    // tv_login and webView are both missing, only tv_login is reported.
    missingId: {
      id = R.id.gp_no_data;
      Group gpNoData = ViewBindings.findChildViewById(rootView, id);
      if (gpNoData == null) {
        break missingId;
      }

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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new FragmentSocialFocusBinding((ConstraintLayout) rootView, gpNoData,
          newsNodataRefreshIcon, noDataText, tvLogin, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
