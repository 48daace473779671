/*
 * Binds a tab item layout whose LinearLayout root holds an indicator view and a text label.
 * inflate creates the view detached, attaches it only on request, and passes it to bind. bind
 * resolves the indicator and then the label, and fails with the missing ID if either is absent.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

public final class VideoTabLayoutTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tvTab;

  private VideoTabLayoutTextBinding(@NonNull LinearLayout root, @NonNull View tabIndicator,
      @NonNull TextView tvTab) {
    this.root = root;
    this.tabIndicator = tabIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item itself is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.video_tab_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabLayoutTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout.
      return new VideoTabLayoutTextBinding((LinearLayout) rootView, tabIndicator, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
