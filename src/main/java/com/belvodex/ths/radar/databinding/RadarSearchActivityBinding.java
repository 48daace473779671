/*
 * Binds the views of the radar_search_activity layout, whose root must be a ConstraintLayout, to
 * typed final fields: a search EditText, two ImageViews, a divider View, a TabLayout, a TextView
 * and a ViewPager. Callers can inflate the layout through either inflate method, both of which end
 * in bind, or they can pass an already inflated root to bind directly. bind resolves every id in a
 * fixed order and throws on the first one it cannot find, so a constructed binding holds a
 * non-null reference in every field.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.radar.R;

public final class RadarSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View split;

  @NonNull
  public final TabLayout tlWebview;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpWebview;

  private RadarSearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTopBg, @NonNull View split,
      @NonNull TabLayout tlWebview, @NonNull TextView tvSearch, @NonNull ViewPager vpWebview) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTopBg = ivTopBg;
    this.split = split;
    this.tlWebview = tlWebview;
    this.tvSearch = tvSearch;
    this.vpWebview = vpWebview;
  }

  /**
   * Returns the narrower ConstraintLayout type rather than View, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterward. parent
    // therefore only supplies layout parameters, and passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.radar_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchActivityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When any lookup breaks out of the labeled block, the code
    // after it can name exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tl_webview;
      TabLayout tlWebview = ViewBindings.findChildViewById(rootView, id);
      if (tlWebview == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_webview;
      ViewPager vpWebview = ViewBindings.findChildViewById(rootView, id);
      if (vpWebview == null) {
        break missingId;
      }

      return new RadarSearchActivityBinding((ConstraintLayout) rootView, etSearch, ivSearchIcon,
          ivTopBg, split, tlWebview, tvSearch, vpWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
