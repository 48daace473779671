/*
 * Binds the radar_fragment_first_page layout: a ConstraintLayout root containing a search area,
 * header images, a title, a CompatViewFlipper, a TabLayout and a ViewPager. Both inflate overloads
 * pass the tree to bind, which resolves eleven ids in a fixed order. bind constructs the binding
 * only when every view is found, and otherwise throws with the first missing id's name. This file
 * does not connect the tab layout to the pager.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.commonui.text.CompatViewFlipper;
import com.belvodex.ths.radar.R;

/**
 * Instances come only from bind, so each of the eleven public fields is a non-null view under
 * getRoot.
 */
public final class RadarFragmentFirstPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivClSearchBg;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivSlogen;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final View split;

  @NonNull
  public final TabLayout tlWebview;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvSearchCompany;

  @NonNull
  public final CompatViewFlipper vfCompanyName;

  @NonNull
  public final ViewPager vpWebview;

  /**
   * The constructor takes views in the same order bind looks them up, from clSearch through
   * vpWebview.
   */
  private RadarFragmentFirstPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView ivClSearchBg,
      @NonNull ImageView ivHotIcon, @NonNull ImageView ivSlogen, @NonNull LinearLayout llSearch,
      @NonNull View split, @NonNull TabLayout tlWebview, @NonNull TextView tvHotTitle,
      @NonNull TextView tvSearchCompany, @NonNull CompatViewFlipper vfCompanyName,
      @NonNull ViewPager vpWebview) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivClSearchBg = ivClSearchBg;
    this.ivHotIcon = ivHotIcon;
    this.ivSlogen = ivSlogen;
    this.llSearch = llSearch;
    this.split = split;
    this.tlWebview = tlWebview;
    this.tvHotTitle = tvHotTitle;
    this.tvSearchCompany = tvSearchCompany;
    this.vfCompanyName = vfCompanyName;
    this.vpWebview = vpWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; root is always this layout's ConstraintLayout,
    // which bind casts.
    View root = inflater.inflate(R.layout.radar_fragment_first_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentFirstPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first missing id in the sequence ends the search. If both iv_slogen and vp_webview were
    // absent, the message would name iv_slogen and vp_webview would not be looked up.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_cl_search_bg;
      ImageView ivClSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClSearchBg == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.iv_slogen;
      ImageView ivSlogen = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogen == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_company;
      TextView tvSearchCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCompany == null) {
        break missingId;
      }

      id = R.id.vf_company_name;
      CompatViewFlipper vfCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (vfCompanyName == null) {
        break missingId;
      }

      id = R.id.vp_webview;
      ViewPager vpWebview = ViewBindings.findChildViewById(rootView, id);
      if (vpWebview == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw before the binding is
      // built.
      return new RadarFragmentFirstPageBinding((ConstraintLayout) rootView, clSearch, ivClSearchBg,
          ivHotIcon, ivSlogen, llSearch, split, tlWebview, tvHotTitle, tvSearchCompany,
          vfCompanyName, vpWebview);
    }
    // The message shows the package:type/name form of the id, which identifies the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
