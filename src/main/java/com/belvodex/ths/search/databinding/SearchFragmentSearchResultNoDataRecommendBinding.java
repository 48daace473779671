/*
 * Binds one inflated recommend tip layout, whose single required child is the tip text. Either
 * inflate overload ends in bind, which returns a binding holding a non-null text view or throws.
 * Callers therefore need no null checks on noDataRecommendTip.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_fragment_search_result_no_data_recommend: the tip with the recommended word.
 */
public final class SearchFragmentSearchResultNoDataRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noDataRecommendTip;

  private SearchFragmentSearchResultNoDataRecommendBinding(@NonNull FrameLayout rootView, @NonNull TextView noDataRecommendTip) {
    this.rootView = rootView;
    this.noDataRecommendTip = noDataRecommendTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment_search_result_no_data_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view must carry the id tvNoDataRecommendTip in the layout; changing that id means
      // changing this constant, not the field name.
      id = R.id.tvNoDataRecommendTip;
      TextView noDataRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataRecommendTip == null) {
        break missingId;
      }

      // bind accepts any view with a child of this id, but the root itself must be a FrameLayout
      // for the cast.
      return new SearchFragmentSearchResultNoDataRecommendBinding((FrameLayout) rootView, noDataRecommendTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
