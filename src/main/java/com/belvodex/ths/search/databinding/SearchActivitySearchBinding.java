/*
 * Binds the search_activity_search layout: three FrameLayout containers, plus the input area
 * wrapped in its own SearchViewSearchInputBinding. inflate goes through bind, which checks each id
 * in turn and throws a NullPointerException naming the first one that is missing.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

public final class SearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDefaultContainer;

  @NonNull
  public final FrameLayout flSearchResultContainer;

  @NonNull
  public final FrameLayout flSearchingAssociationContainer;

  /**
   * A nested binding rather than a raw view, so callers reach the input's child views through it.
   */
  @NonNull
  public final SearchViewSearchInputBinding searchInputBinding;

  private SearchActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDefaultContainer, @NonNull FrameLayout flSearchResultContainer,
      @NonNull FrameLayout flSearchingAssociationContainer,
      @NonNull SearchViewSearchInputBinding searchInputBinding) {
    this.rootView = rootView;
    this.flDefaultContainer = flDefaultContainer;
    this.flSearchResultContainer = flSearchResultContainer;
    this.flSearchingAssociationContainer = flSearchingAssociationContainer;
    this.searchInputBinding = searchInputBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params, and attached later by
    // addView, so bind always receives the layout's own root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view and the message names it.
    missingId: {
      id = R.id.flDefaultContainer;
      FrameLayout flDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultContainer == null) {
        break missingId;
      }

      id = R.id.flSearchResultContainer;
      FrameLayout flSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.flSearchingAssociationContainer;
      FrameLayout flSearchingAssociationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchingAssociationContainer == null) {
        break missingId;
      }

      id = R.id.vInputView;
      // Found as a plain View because only its id is checked here; its children are resolved by
      // SearchViewSearchInputBinding.bind.
      View vInputView = ViewBindings.findChildViewById(rootView, id);
      if (vInputView == null) {
        break missingId;
      }
      SearchViewSearchInputBinding searchInputBinding = SearchViewSearchInputBinding.bind(vInputView);

      // rootView must itself be a ConstraintLayout, or this cast fails.
      return new SearchActivitySearchBinding((ConstraintLayout) rootView, flDefaultContainer,
          flSearchResultContainer, flSearchingAssociationContainer, searchInputBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
