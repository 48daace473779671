/*
 * Binds the search_fragment_search_input_empty layout, whose NestedScrollView root holds three
 * FrameLayout containers. inflate creates the layout and passes its root to bind, which resolves
 * the three containers by id. bind returns the holder only when all three are present and
 * otherwise throws, naming the first missing id.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

public final class SearchFragmentSearchInputEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, so callers need no cast to use scroll-specific
   * methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout searchFindContainer;

  @NonNull
  public final FrameLayout searchHistoryContainer;

  @NonNull
  public final FrameLayout searchHotContainer;

  private SearchFragmentSearchInputEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout searchFindContainer, @NonNull FrameLayout searchHistoryContainer,
      @NonNull FrameLayout searchHotContainer) {
    this.rootView = rootView;
    this.searchFindContainer = searchFindContainer;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchHotContainer = searchHotContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchInputEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchInputEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_search_input_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchInputEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still holding the id that failed, so the error below
    // names the right view.
    missingId: {
      id = R.id.flSearchFind;
      FrameLayout searchFindContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFindContainer == null) {
        break missingId;
      }

      id = R.id.flSearchHistory;
      FrameLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.flSearchHot;
      FrameLayout searchHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHotContainer == null) {
        break missingId;
      }

      // Built only after the three lookups succeed; the cast requires the layout root to be a
      // NestedScrollView.
      return new SearchFragmentSearchInputEmptyBinding((NestedScrollView) rootView, searchFindContainer,
          searchHistoryContainer, searchHotContainer);
    }
    // For example, a layout missing flSearchHistory stops after flSearchFind and reports the
    // flSearchHistory id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
