/*
 * Binds the activity_ys layout, a CoordinatorLayout root holding an InterceptTabLayout and a
 * TabViewPager. inflate creates the tree and passes its root to bind, which looks up the tab
 * layout and then the pager and keeps both with the root in one immutable holder. If either is
 * missing, bind throws a NullPointerException naming the first absent id instead of returning a
 * partly filled object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.tab.InterceptTabLayout;
import com.belvodex.ths.view.TabViewPager;

public final class ActivityYsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InterceptTabLayout tablayout;

  @NonNull
  public final TabViewPager viewpager;

  private ActivityYsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InterceptTabLayout tablayout, @NonNull TabViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_ys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both views are missing the message names tablayout and viewpager is
      // never looked up.
      id = R.id.tablayout;
      InterceptTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this id but another class makes this assignment throw ClassCastException.
      TabViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; any other root class throws ClassCastException.
      return new ActivityYsBinding((CoordinatorLayout) rootView, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
