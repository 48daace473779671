/*
 * Wraps the fragment_news layout, whose root must be a LinearLayout, and exposes its search icon
 * and view pager. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each required child by id and throws with the resource name of the first child it cannot
 * find. A binding built through inflate holds the same views as one built by calling bind
 * directly.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager viewpagerIndex;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ViewPager viewpagerIndex) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.viewpagerIndex = viewpagerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the root is added by hand, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup. If
    // ivSearch is found but viewpager_index is not, id holds R.id.viewpager_index when control
    // reaches the throw below.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.viewpager_index;
      ViewPager viewpagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndex == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNewsBinding((LinearLayout) rootView, ivSearch, viewpagerIndex);
    }
    // getResourceName turns the int id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
