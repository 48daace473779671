/*
 * Gives typed access to the view_radar_focus_head layout: a FlowLayout, a ScrollView, two
 * RelativeLayout rows and four text views under a RelativeLayout root. inflate creates the tree
 * and forwards its root to bind, which resolves the eight children by id in a fixed order. Only
 * after all of them resolve does bind call the private constructor. The resulting binding holds
 * final references that stay tied to that one inflated tree. A missing child aborts construction
 * with a NullPointerException, so holders of a binding can use every field without null checks.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.FlowLayout;

/**
 * getRoot returns a RelativeLayout, so bind requires the inflated root to be one.
 */
public final class ViewRadarFocusHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flFocus;

  @NonNull
  public final RelativeLayout rlAnnouncement;

  @NonNull
  public final RelativeLayout rlInformation;

  @NonNull
  public final ScrollView slFocus;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, which calls it only once all eight lookups have returned non-null
   * views.
   */
  private ViewRadarFocusHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flFocus, @NonNull RelativeLayout rlAnnouncement,
      @NonNull RelativeLayout rlInformation, @NonNull ScrollView slFocus,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvFold, @NonNull TextView tvInformation,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flFocus = flFocus;
    this.rlAnnouncement = rlAnnouncement;
    this.rlInformation = rlInformation;
    this.slFocus = slFocus;
    this.tvAnnouncement = tvAnnouncement;
    this.tvFold = tvFold;
    this.tvInformation = tvInformation;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarFocusHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarFocusHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater always returns the layout root. Attaching, when
    // requested, is done separately below, so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.view_radar_focus_head, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarFocusHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // The lookups run in the order of the constructor's parameters. When several children are
    // absent, only the first in this order is reported; for example, missing both rl_information
    // and tv_tip reports rl_information.
    missingId: {
      id = R.id.fl_focus;
      FlowLayout flFocus = ViewBindings.findChildViewById(rootView, id);
      if (flFocus == null) {
        break missingId;
      }

      id = R.id.rl_announcement;
      RelativeLayout rlAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rlAnnouncement == null) {
        break missingId;
      }

      id = R.id.rl_information;
      RelativeLayout rlInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlInformation == null) {
        break missingId;
      }

      id = R.id.sl_focus;
      ScrollView slFocus = ViewBindings.findChildViewById(rootView, id);
      if (slFocus == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is detected only after every child
      // lookup has passed. In that case it throws ClassCastException instead of the missing-view
      // error.
      return new ViewRadarFocusHeadBinding((RelativeLayout) rootView, flFocus, rlAnnouncement,
          rlInformation, slFocus, tvAnnouncement, tvFold, tvInformation, tvTip);
    }
    // getResourceName turns the numeric id from the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
