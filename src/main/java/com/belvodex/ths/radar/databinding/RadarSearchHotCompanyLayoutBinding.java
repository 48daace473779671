/*
 * Binds the radar_search_hot_company_layout section, a ConstraintLayout holding three ImageViews,
 * two TextViews and a RecyclerView. It is used on its own through inflate, and it is also embedded
 * when RadarSearchCompanyFragmentBinding passes the included root view to bind. On every path bind
 * checks the six ids in order and throws for the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.radar.R;

public final class RadarSearchHotCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivHotMore;

  @NonNull
  public final ImageView ivTitleBarBg;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView tvHotMore;

  @NonNull
  public final TextView tvTitleHot;

  private RadarSearchHotCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotIcon, @NonNull ImageView ivHotMore, @NonNull ImageView ivTitleBarBg,
      @NonNull RecyclerView rvContentList, @NonNull TextView tvHotMore,
      @NonNull TextView tvTitleHot) {
    this.rootView = rootView;
    this.ivHotIcon = ivHotIcon;
    this.ivHotMore = ivHotMore;
    this.ivTitleBarBg = ivTitleBarBg;
    this.rvContentList = rvContentList;
    this.tvHotMore = tvHotMore;
    this.tvTitleHot = tvTitleHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchHotCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchHotCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.radar_search_hot_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the fragment binding, rootView is the view found under
   * radar_search_hot_company_layout, so that view must itself be a ConstraintLayout holding these
   * six children.
   */
  @NonNull
  public static RadarSearchHotCompanyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids in this layout are camelCase and match the field names, so R.id.ivHotIcon and the
      // field ivHotIcon share one spelling.
      id = R.id.ivHotIcon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.ivHotMore;
      ImageView ivHotMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMore == null) {
        break missingId;
      }

      id = R.id.ivTitleBarBg;
      ImageView ivTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarBg == null) {
        break missingId;
      }

      id = R.id.rvContentList;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.tvHotMore;
      TextView tvHotMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotMore == null) {
        break missingId;
      }

      id = R.id.tvTitleHot;
      TextView tvTitleHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHot == null) {
        break missingId;
      }

      return new RadarSearchHotCompanyLayoutBinding((ConstraintLayout) rootView, ivHotIcon,
          ivHotMore, ivTitleBarBg, rvContentList, tvHotMore, tvTitleHot);
    }
    // If the lookup of rvContentList fails, for example, the message reads Missing required view
    // with ID: followed by the resource name for rvContentList, and no binding is made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
