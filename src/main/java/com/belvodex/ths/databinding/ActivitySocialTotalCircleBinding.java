/*
 * Binds the TabLayout and ViewPager of the activity_social_total_circle layout, whose root is a
 * LinearLayout. inflate produces the tree and hands it to bind, which requires both views and
 * throws naming the first missing one. Nothing here links the tab layout to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

public final class ActivitySocialTotalCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutIndex;

  @NonNull
  public final ViewPager viewpagerIndex;

  private ActivitySocialTotalCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutIndex, @NonNull ViewPager viewpagerIndex) {
    this.rootView = rootView;
    this.tablayoutIndex = tablayoutIndex;
    this.viewpagerIndex = viewpagerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialTotalCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialTotalCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so bind sees the inflated root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social_total_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialTotalCircleBinding bind(@NonNull View rootView) {
    int id;
    // tablayout_index is checked before viewpager_index, so if both are absent the message names
    // tablayout_index.
    missingId: {
      id = R.id.tablayout_index;
      TabLayout tablayoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIndex == null) {
        break missingId;
      }

      id = R.id.viewpager_index;
      ViewPager viewpagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndex == null) {
        break missingId;
      }

      return new ActivitySocialTotalCircleBinding((LinearLayout) rootView, tablayoutIndex,
          viewpagerIndex);
    }
    // Reached only by a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
