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

/**
 * Binding for radar_search_item, the same row shape as the company item minus the middle layout
 * and the tag list; ids are shared with it.
 */
public final class RadarSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radarPhoto;

  @NonNull
  public final View defaultLogo;

  @NonNull
  public final TextView defaultLogoText;

  @NonNull
  public final TextView radarFocus;

  @NonNull
  public final TextView radarName;

  private RadarSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radarPhoto, @NonNull View defaultLogo,
      @NonNull TextView defaultLogoText, @NonNull TextView radarFocus,
      @NonNull TextView radarName) {
    this.rootView = rootView;
    this.radarPhoto = radarPhoto;
    this.defaultLogo = defaultLogo;
    this.defaultLogoText = defaultLogoText;
    this.radarFocus = radarFocus;
    this.radarName = radarName;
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
    // Inflated detached; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.radar_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the loop breaks with id still set to that view's id.
    missingId: {
      id = R.id.img_radar_photo;
      ImageView radarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (radarPhoto == null) {
        break missingId;
      }

      id = R.id.iv_default_logo;
      // Looked up as a plain View, so any view type under iv_default_logo is accepted.
      View defaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (defaultLogo == null) {
        break missingId;
      }

      id = R.id.tv_default_logo;
      TextView defaultLogoText = ViewBindings.findChildViewById(rootView, id);
      if (defaultLogoText == null) {
        break missingId;
      }

      id = R.id.tv_radar_focus;
      TextView radarFocus = ViewBindings.findChildViewById(rootView, id);
      if (radarFocus == null) {
        break missingId;
      }

      id = R.id.tv_radar_name;
      TextView radarName = ViewBindings.findChildViewById(rootView, id);
      if (radarName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new RadarSearchItemBinding((ConstraintLayout) rootView, radarPhoto, defaultLogo,
          defaultLogoText, radarFocus, radarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
