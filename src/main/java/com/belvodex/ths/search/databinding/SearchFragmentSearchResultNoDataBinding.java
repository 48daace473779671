/*
 * Holds the two frame containers of one inflated no-result page as typed fields. inflate always
 * routes through bind, which checks the recommend container first and the hot container second. It
 * throws on the first one missing, so a returned binding never holds a null view.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_fragment_search_result_no_data: the containers of the recommend and hot panels.
 */
public final class SearchFragmentSearchResultNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vNoDataRecommendContainer;

  @NonNull
  public final FrameLayout vHotContainer;

  private SearchFragmentSearchResultNoDataBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vNoDataRecommendContainer, @NonNull FrameLayout vHotContainer) {
    this.rootView = rootView;
    this.vNoDataRecommendContainer = vNoDataRecommendContainer;
    this.vHotContainer = vHotContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are dropped and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets parent-based layout params even when not attached. Setting
    // attachToParent to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.search_fragment_search_result_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchResultNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNoDataRecommendContainer;
      FrameLayout vNoDataRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (vNoDataRecommendContainer == null) {
        break missingId;
      }

      id = R.id.vHotContainer;
      FrameLayout vHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (vHotContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new SearchFragmentSearchResultNoDataBinding((LinearLayout) rootView, vNoDataRecommendContainer, vHotContainer);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
