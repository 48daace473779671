/*
 * Wraps the view_radar_focus_empty layout so callers get typed references to its parts. The
 * inflate methods build the view tree and pass its root to bind. bind finds the button, the image,
 * the ShadowLayout and the two text views by id and stores them in final fields. Because bind
 * either returns a binding with every field filled or throws a NullPointerException naming the
 * first absent id, code that reads the fields or getRoot never sees a partly built binding.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;

public final class ViewRadarFocusEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final ImageView ivFocusNodata;

  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final TextView tvFocusNodataTip;

  @NonNull
  public final TextView tvTip;

  private ViewRadarFocusEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFocus,
      @NonNull ImageView ivFocusNodata, @NonNull ShadowLayout slShadow,
      @NonNull TextView tvFocusNodataTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.ivFocusNodata = ivFocusNodata;
    this.slShadow = slShadow;
    this.tvFocusNodataTip = tvFocusNodataTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarFocusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarFocusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params suited to it. Attaching is
    // always false here, so the call returns the layout root itself rather than the parent, and
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.view_radar_focus_empty, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarFocusEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.iv_focus_nodata;
      ImageView ivFocusNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusNodata == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tv_focus_nodata_tip;
      TextView tvFocusNodataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNodataTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even if
      // all five children were found.
      return new ViewRadarFocusEmptyBinding((ConstraintLayout) rootView, btnFocus, ivFocusNodata,
          slShadow, tvFocusNodataTip, tvTip);
    }
    // id still holds the value from the step that failed. For example, if btn_focus and
    // iv_focus_nodata are found but sl_shadow is not, the message carries sl_shadow's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
