/*
 * Binds the radar_search_item layout, a ConstraintLayout row with a photo ImageView, a
 * default-logo View with its TextView, and name and focus TextViews. Its ids are those of
 * RadarSearchCompanyItemBinding without ll_middle and rv_search_tag, so this row has no tag list
 * or middle layout. inflate always routes through bind, which checks the ids in order and throws
 * at the first one missing.
 */
package com.belvodex.ths.radar.databinding;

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

import com.belvodex.ths.radar.R;

public final class RadarSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id img_radar_photo, not radar_photo.
   */
  @NonNull
  public final ImageView radarPhoto;

  @NonNull
  public final View ivDefaultLogo;

  @NonNull
  public final TextView tvDefaultLogo;

  @NonNull
  public final TextView tvRadarFocus;

  @NonNull
  public final TextView tvRadarName;

  private RadarSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radarPhoto, @NonNull View ivDefaultLogo,
      @NonNull TextView tvDefaultLogo, @NonNull TextView tvRadarFocus,
      @NonNull TextView tvRadarName) {
    this.rootView = rootView;
    this.radarPhoto = radarPhoto;
    this.ivDefaultLogo = ivDefaultLogo;
    this.tvDefaultLogo = tvDefaultLogo;
    this.tvRadarFocus = tvRadarFocus;
    this.tvRadarName = tvRadarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent by hand only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.radar_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.img_radar_photo;
      ImageView radarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (radarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_default_logo;
      View ivDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultLogo == null) {
        break missingId;
      }

      id = R.id.tv_default_logo;
      TextView tvDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLogo == null) {
        break missingId;
      }

      id = R.id.tv_radar_focus;
      TextView tvRadarFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarFocus == null) {
        break missingId;
      }

      id = R.id.tv_radar_name;
      TextView tvRadarName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarName == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type passes every lookup and then fails with
      // ClassCastException.
      return new RadarSearchItemBinding((ConstraintLayout) rootView, radarPhoto, ivDefaultLogo,
          tvDefaultLogo, tvRadarFocus, tvRadarName);
    }
    // The resource name, not the raw int, goes into the message, so a missing tv_radar_name is
    // reported by its package:id/tv_radar_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
