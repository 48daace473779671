/*
 * Holds typed references to the seventeen child views of the search_activity_ys_hot_list_container
 * layout, whose root is a FrameLayout. Among them are image and text views, a TabLayout with a
 * ViewPager, a TouchNestedScrollView, and several FrameLayout and plain View containers. Callers
 * get an instance from inflate or bind. bind resolves every id in field order and throws on the
 * first one not found, so a returned binding has every field set.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.commonui.scrollview.TouchNestedScrollView;
import com.belvodex.ths.search.R;

public final class SearchActivityYsHotListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivGoback;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the same holds
   * for vTitleReplaceBarLine and vTopLine.
   */
  @NonNull
  public final View vListTop;

  /**
   * Typed as TouchNestedScrollView, so the layout must declare that class under the id
   * vNestedScrollView.
   */
  @NonNull
  public final TouchNestedScrollView vNestedScrollView;

  @NonNull
  public final FrameLayout vTabbarReplaceContainer;

  @NonNull
  public final View vTitleReplaceBarLine;

  @NonNull
  public final ConstraintLayout vTopContainer;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final FrameLayout vTopReplaceContainer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SearchActivityYsHotListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivGoback,
      @NonNull ImageView ivMore, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivTopIcon, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateDate, @NonNull View vListTop,
      @NonNull TouchNestedScrollView vNestedScrollView,
      @NonNull FrameLayout vTabbarReplaceContainer, @NonNull View vTitleReplaceBarLine,
      @NonNull ConstraintLayout vTopContainer, @NonNull View vTopLine,
      @NonNull FrameLayout vTopReplaceContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivGoback = ivGoback;
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.ivTopIcon = ivTopIcon;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvUpdateDate = tvUpdateDate;
    this.vListTop = vListTop;
    this.vNestedScrollView = vNestedScrollView;
    this.vTabbarReplaceContainer = vTabbarReplaceContainer;
    this.vTitleReplaceBarLine = vTitleReplaceBarLine;
    this.vTopContainer = vTopContainer;
    this.vTopLine = vTopLine;
    this.vTopReplaceContainer = vTopReplaceContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static SearchActivityYsHotListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityYsHotListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true the layout is
    // added with addView afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.search_activity_ys_hot_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityYsHotListContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the labelled block with id still
    // set to that view, so only the first missing id is reported, even when several are absent.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivGoback;
      ImageView ivGoback = ViewBindings.findChildViewById(rootView, id);
      if (ivGoback == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so the result is cast to TabLayout on assignment. A view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateDate;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.vListTop;
      View vListTop = ViewBindings.findChildViewById(rootView, id);
      if (vListTop == null) {
        break missingId;
      }

      id = R.id.vNestedScrollView;
      TouchNestedScrollView vNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vNestedScrollView == null) {
        break missingId;
      }

      id = R.id.vTabbarReplaceContainer;
      FrameLayout vTabbarReplaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTabbarReplaceContainer == null) {
        break missingId;
      }

      id = R.id.vTitleReplaceBarLine;
      View vTitleReplaceBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleReplaceBarLine == null) {
        break missingId;
      }

      id = R.id.vTopContainer;
      ConstraintLayout vTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTopContainer == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.vTopReplaceContainer;
      FrameLayout vTopReplaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTopReplaceContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup; reaching the return means all seventeen views were found.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException here, even after every child was found.
      return new SearchActivityYsHotListContainerBinding((FrameLayout) rootView, clContainer,
          ivGoback, ivMore, ivTitle, ivTopBg, ivTopIcon, tabLayout, tvTitle, tvUpdateDate,
          vListTop, vNestedScrollView, vTabbarReplaceContainer, vTitleReplaceBarLine, vTopContainer,
          vTopLine, vTopReplaceContainer, viewpager);
    }
    // Example: if tvUpdateDate is absent, the block is left after tvTitle has succeeded.
    // getResourceName then gives a name of the form package:id/tvUpdateDate, and the exception
    // reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
