/*
 * Wraps the activity_appointment_list layout, whose root is a ConstraintLayout, and exposes its
 * TabLayout and ViewPager. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.R;

public final class ActivityAppointmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbList;

  @NonNull
  public final ViewPager vpList;

  private ActivityAppointmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tbList, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.tbList = tbList;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means root is always the layout's own root and never the
    // parent, so bind can cast it. parent, if given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_appointment_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing one. For
    // example, if tb_list is found but vp_list is not, the message names vp_list.
    missingId: {
      id = R.id.tb_list;
      TabLayout tbList = ViewBindings.findChildViewById(rootView, id);
      if (tbList == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      return new ActivityAppointmentListBinding((ConstraintLayout) rootView, tbList, vpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
