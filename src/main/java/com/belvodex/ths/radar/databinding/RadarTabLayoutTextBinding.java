/*
 * Binds the radar_tab_layout_text layout: a LinearLayout root with the view tabIndicator and the
 * text view tvTab. inflate builds the tree and calls bind, which looks up tab_indicator and then
 * tv_tab and throws, naming the first one not found.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.radar.R;

public final class RadarTabLayoutTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tvTab;

  private RadarTabLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root. A parent, if given, supplies only
    // layout params, and addView attaches the root only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.radar_tab_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarTabLayoutTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names tab_indicator rather than
      // tv_tab.
      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the top-level view is not a
      // LinearLayout.
      return new RadarTabLayoutTextBinding((LinearLayout) rootView, tabIndicator, tvTab);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
