/*
 * Binds the index-all fragment layout rooted in a LinearLayout. It exposes a header, a TabLayout,
 * a ViewPager, a FrameLayout, three ImageViews, a TextView and a LinearLayout as public final
 * fields. Both inflate overloads end in bind, which looks up these nine children in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find, so a built instance never
 * carries a null field.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

/**
 * The binding class for the layout R.layout.fragment_index_all. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentIndexAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView birdImage;

  @NonNull
  public final ImageView fireworkImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView noDataRefreshIcon;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TabLayout indexTabLayout;

  @NonNull
  public final FrameLayout titleBarSearchLayout;

  @NonNull
  public final ViewPager indexViewPager;

  /**
   * Fields are renamed from the layout ids, for example ivBird to birdImage and
   * newsNodataRefreshIcon to noDataRefreshIcon. This constructor is the only place that mapping is
   * written.
   */
  private FragmentIndexAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBird,
      @NonNull ImageView ivFirework, @NonNull LinearLayout llNoData,
      @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText,
      @NonNull RelativeLayout rlHeader, @NonNull TabLayout tablayoutIndex,
      @NonNull FrameLayout titlebarSearch, @NonNull ViewPager viewpagerIndex) {
    this.root = rootView;
    this.birdImage = ivBird;
    this.fireworkImage = ivFirework;
    this.noDataLayout = llNoData;
    this.noDataRefreshIcon = newsNodataRefreshIcon;
    this.noDataText = noDataText;
    this.headerLayout = rlHeader;
    this.indexTabLayout = tablayoutIndex;
    this.titleBarSearchLayout = titlebarSearch;
    this.indexViewPager = viewpagerIndex;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIndexAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only giving layout params. attachToParent true requires a
    // non-null parent, since the add below calls it directly.
    View root = inflater.inflate(R.layout.fragment_index_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for error reporting. If both iv_bird and tablayout_index are absent, the
      // break happens at iv_bird and only that name is reported.
      id = R.id.iv_bird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.id.iv_firework;
      ImageView ivFirework = ViewBindings.findChildViewById(rootView, id);
      if (ivFirework == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tablayout_index;
      TabLayout tablayoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIndex == null) {
        break missingId;
      }

      id = R.id.titlebarSearch;
      // This id is camel-case, unlike its neighbours. R.id field names keep the layout's spelling
      // exactly, so it must match the XML.
      FrameLayout titlebarSearch = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSearch == null) {
        break missingId;
      }

      id = R.id.viewpager_index;
      ViewPager viewpagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndex == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root element is
      // some other type.
      return new FragmentIndexAllBinding((LinearLayout) rootView, ivBird, ivFirework, llNoData,
          newsNodataRefreshIcon, noDataText, rlHeader, tablayoutIndex, titlebarSearch, viewpagerIndex);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
