/*
 * Binds the radar_search_company_item layout, a ConstraintLayout row. The row holds a photo
 * ImageView, a default-logo view and TextView, a LinearLayout, a RecyclerView of tags, and name
 * and focus TextViews. Both inflate paths end in bind, which looks up each id in turn and throws
 * at the first one missing, so a returned binding never has a null field. Its fields repeat those
 * of RadarSearchItemBinding and add middleLayout and searchTagList.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.radar.R;

public final class RadarSearchCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id img_radar_photo, and middleLayout is bound from ll_middle. Field names here
   * do not follow the ids one to one, so find these views in the layout by id rather than by field
   * name.
   */
  @NonNull
  public final ImageView radarPhoto;

  @NonNull
  public final View ivDefaultLogo;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RecyclerView searchTagList;

  @NonNull
  public final TextView tvDefaultLogo;

  @NonNull
  public final TextView tvRadarFocus;

  @NonNull
  public final TextView tvRadarName;

  private RadarSearchCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radarPhoto, @NonNull View ivDefaultLogo,
      @NonNull LinearLayout middleLayout, @NonNull RecyclerView searchTagList,
      @NonNull TextView tvDefaultLogo, @NonNull TextView tvRadarFocus,
      @NonNull TextView tvRadarName) {
    this.rootView = rootView;
    this.radarPhoto = radarPhoto;
    this.ivDefaultLogo = ivDefaultLogo;
    this.middleLayout = middleLayout;
    this.searchTagList = searchTagList;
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
  public static RadarSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, because the addView call below
    // does the attaching; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.radar_search_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if several ids are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.img_radar_photo;
      ImageView radarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (radarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_default_logo;
      // ivDefaultLogo is typed as a plain View, so any view type under iv_default_logo satisfies the
      // lookup.
      View ivDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultLogo == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_tag;
      RecyclerView searchTagList = ViewBindings.findChildViewById(rootView, id);
      if (searchTagList == null) {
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

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new RadarSearchCompanyItemBinding((ConstraintLayout) rootView, radarPhoto, ivDefaultLogo,
          middleLayout, searchTagList, tvDefaultLogo, tvRadarFocus, tvRadarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
