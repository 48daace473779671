/*
 * Wraps the activity_guide layout: a RelativeLayout root holding a ViewPager and a LinearLayout
 * named llGuildDot. The inflate overloads build the view tree and pass it to bind, which looks up
 * both children by id. bind builds the binding only if both are found, so its fields are never
 * null. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGuildDot;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGuildDot, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llGuildDot = llGuildDot;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root equal to the layout root that bind casts; parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ll_guild_dot is missing, the break leaves id on it, so vp_guide is never searched and
      // the message names ll_guild_dot.
      id = R.id.ll_guild_dot;
      LinearLayout llGuildDot = ViewBindings.findChildViewById(rootView, id);
      if (llGuildDot == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityGuideBinding((RelativeLayout) rootView, llGuildDot, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
