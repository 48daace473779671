/*
 * Holds typed references to the views of the fragment_index_social layout: the root
 * ConstraintLayout plus two ConstraintLayouts, two ImageViews, a TabLayout, two TextViews and a
 * ViewPager. Instances come only from inflate or bind, since the constructor is private. inflate
 * builds the view tree and hands it to bind, which looks up each child by id and fails at once if
 * any is absent. Every field is final and set once, so a binding always reflects the tree it was
 * built from.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

public final class FragmentIndexSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageCenter;

  @NonNull
  public final ConstraintLayout clPublish;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final TabLayout tlBar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final ViewPager viewpagerIndex;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentIndexSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageCenter, @NonNull ConstraintLayout clPublish,
      @NonNull ImageView imgPublish, @NonNull ImageView ivMessageCenter, @NonNull TabLayout tlBar,
      @NonNull TextView tvPublish, @NonNull TextView tvUnread, @NonNull ViewPager viewpagerIndex) {
    this.rootView = rootView;
    this.clMessageCenter = clMessageCenter;
    this.clPublish = clPublish;
    this.imgPublish = imgPublish;
    this.ivMessageCenter = ivMessageCenter;
    this.tlBar = tlBar;
    this.tvPublish = tvPublish;
    this.tvUnread = tvUnread;
    this.viewpagerIndex = viewpagerIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // deferred to the lines below; when attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so when several views are
    // missing the error names the first in this order; for example, if both tl_bar and tvUnread
    // are absent, tl_bar is reported.
    missingId: {
      id = R.id.clMessageCenter;
      ConstraintLayout clMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (clMessageCenter == null) {
        break missingId;
      }

      id = R.id.cl_publish;
      ConstraintLayout clPublish = ViewBindings.findChildViewById(rootView, id);
      if (clPublish == null) {
        break missingId;
      }

      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.ivMessageCenter;
      ImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
        break missingId;
      }

      id = R.id.tl_bar;
      TabLayout tlBar = ViewBindings.findChildViewById(rootView, id);
      if (tlBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.viewpager_index;
      ViewPager viewpagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndex == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentIndexSocialBinding((ConstraintLayout) rootView, clMessageCenter, clPublish,
          imgPublish, ivMessageCenter, tlBar, tvPublish, tvUnread, viewpagerIndex);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
