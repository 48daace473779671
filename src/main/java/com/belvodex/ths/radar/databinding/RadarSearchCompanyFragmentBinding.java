/*
 * Binds the radar_search_company_fragment layout, rooted at a ConstraintLayout, to typed fields.
 * These cover a no-data panel, a recommendation area inside a NestedScrollView, two RecyclerViews,
 * a PullToRefreshPage, several TextViews and an embedded hot-company section. The embedded section
 * is not stored as a raw View: bind finds its root by id, hands it to
 * RadarSearchHotCompanyLayoutBinding.bind and keeps the nested binding in
 * radarSearchHotCompanyLayout. Both inflate methods end in bind, which checks the ids one after
 * another and throws for the first absent view, so a returned binding has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.radar.R;

public final class RadarSearchCompanyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clRecommendData;

  @NonNull
  public final ImageView ivNoDataIcon;

  @NonNull
  public final NestedScrollView nsRecommend;

  /**
   * Holds a nested binding, so views of the included section are reached as
   * radarSearchHotCompanyLayout.ivHotIcon and so on, not as fields of this class.
   */
  @NonNull
  public final RadarSearchHotCompanyLayoutBinding radarSearchHotCompanyLayout;

  @NonNull
  public final RecyclerView rlInterest;

  @NonNull
  public final RecyclerView rlRecommend;

  @NonNull
  public final PullToRefreshPage rvSearchResult;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvRecommend;

  private RadarSearchCompanyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ConstraintLayout clRecommendData,
      @NonNull ImageView ivNoDataIcon, @NonNull NestedScrollView nsRecommend,
      @NonNull RadarSearchHotCompanyLayoutBinding radarSearchHotCompanyLayout,
      @NonNull RecyclerView rlInterest, @NonNull RecyclerView rlRecommend,
      @NonNull PullToRefreshPage rvSearchResult, @NonNull View split, @NonNull TextView tvInterest,
      @NonNull TextView tvNoDataTip, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.clRecommendData = clRecommendData;
    this.ivNoDataIcon = ivNoDataIcon;
    this.nsRecommend = nsRecommend;
    this.radarSearchHotCompanyLayout = radarSearchHotCompanyLayout;
    this.rlInterest = rlInterest;
    this.rlRecommend = rlRecommend;
    this.rvSearchResult = rvSearchResult;
    this.split = split;
    this.tvInterest = tvInterest;
    this.tvNoDataTip = tvNoDataTip;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater never attaches. The addView below
    // attaches only when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.radar_search_company_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchCompanyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and breaks out here. For example, if
    // cl_recommend_data were absent, cl_no_data would pass, id would be set to
    // R.id.cl_recommend_data, and the message would name that resource.
    missingId: {
      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.cl_recommend_data;
      ConstraintLayout clRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendData == null) {
        break missingId;
      }

      id = R.id.ivNoDataIcon;
      ImageView ivNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataIcon == null) {
        break missingId;
      }

      id = R.id.ns_recommend;
      NestedScrollView nsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (nsRecommend == null) {
        break missingId;
      }

      id = R.id.radar_search_hot_company_layout;
      // Found as a plain View because only its id is checked here; the typed lookups of its
      // children happen in the nested bind call.
      View radarSearchHotCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarSearchHotCompanyLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and throws with its own missing id if
      // one of its children is absent. Such a failure surfaces from here, and the ids after this
      // point are never checked.
      RadarSearchHotCompanyLayoutBinding binding_radarSearchHotCompanyLayout = RadarSearchHotCompanyLayoutBinding.bind(radarSearchHotCompanyLayout);

      id = R.id.rl_interest;
      RecyclerView rlInterest = ViewBindings.findChildViewById(rootView, id);
      if (rlInterest == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RecyclerView rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      PullToRefreshPage rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passes
      // every lookup and then ends in ClassCastException.
      return new RadarSearchCompanyFragmentBinding((ConstraintLayout) rootView, clNoData,
          clRecommendData, ivNoDataIcon, nsRecommend, binding_radarSearchHotCompanyLayout, rlInterest,
          rlRecommend, rvSearchResult, split, tvInterest, tvNoDataTip, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
