/*
 * Binds the views of the radar_bottom_select_dialog layout to typed fields. Both inflate overloads
 * end in bind, which looks up nine child views by id and passes them to the private constructor.
 * Callers can inflate a fresh tree or call bind on a tree they already hold. Either way, a layout
 * that lacks any required id fails at the same single point.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvodex.ths.radar.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was present under
 * the root when the binding was made.
 */
public final class RadarBottomSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final RecyclerView recyclerViewCity;

  @NonNull
  public final RecyclerView recyclerViewProvince;

  @NonNull
  public final View split;

  @NonNull
  public final TabLayout tlClassify;

  @NonNull
  public final TextView tvTitle;

  private RadarBottomSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull Guideline glTop,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerViewArea,
      @NonNull RecyclerView recyclerViewCity, @NonNull RecyclerView recyclerViewProvince,
      @NonNull View split, @NonNull TabLayout tlClassify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomContainer = clBottomContainer;
    this.glTop = glTop;
    this.ivClose = ivClose;
    this.recyclerViewArea = recyclerViewArea;
    this.recyclerViewCity = recyclerViewCity;
    this.recyclerViewProvince = recyclerViewProvince;
    this.split = split;
    this.tlClassify = tlClassify;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout that bind received and cast, without searching the tree again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static RadarBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarBottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and root is the
    // layout's own root rather than the parent; the view is added by hand below.
    View root = inflater.inflate(R.layout.radar_bottom_select_dialog, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarBottomSelectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in field order and the first absent one ends the search. If ivClose and
    // tvTitle were both missing, the message would name only ivClose.
    missingId: {
      id = R.id.clBottomContainer;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_area;
      RecyclerView recyclerViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArea == null) {
        break missingId;
      }

      id = R.id.recyclerView_city;
      RecyclerView recyclerViewCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCity == null) {
        break missingId;
      }

      id = R.id.recyclerView_province;
      RecyclerView recyclerViewProvince = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProvince == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tl_classify;
      TabLayout tlClassify = ViewBindings.findChildViewById(rootView, id);
      if (tlClassify == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs a tree of that root type or the cast
      // throws.
      return new RadarBottomSelectDialogBinding((RelativeLayout) rootView, clBottomContainer,
          glTop, ivClose, recyclerViewArea, recyclerViewCity, recyclerViewProvince, split,
          tlClassify, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
