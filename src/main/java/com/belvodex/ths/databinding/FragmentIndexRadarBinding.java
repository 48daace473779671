/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager, both found by id in bind and
 * exposed as final fields. inflate creates the root detached, adds it to the parent if asked, then
 * calls bind. bind reports the first missing id through a NullPointerException. tablayout_index is
 * checked before viewpager_index, so if both are absent only the tab id is named.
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

/**
 * The binding class for the layout R.layout.fragment_index_radar. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentIndexRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout indexTabLayout;

  @NonNull
  public final ViewPager indexViewPager;

  /**
   * Private. bind is the only caller, and it calls only after both lookups have returned non-null
   * views.
   */
  private FragmentIndexRadarBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutIndex, @NonNull ViewPager viewpagerIndex) {
    this.root = rootView;
    this.indexTabLayout = tablayoutIndex;
    this.indexViewPager = viewpagerIndex;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIndexRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent is used only for
    // layout params. The parent must be non-null if the add below runs.
    View root = inflater.inflate(R.layout.fragment_index_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexRadarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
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

      // Reached only when both children exist. A root of another type fails this cast.
      return new FragmentIndexRadarBinding((LinearLayout) rootView, tablayoutIndex,
          viewpagerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
