/*
 * Gives typed access to the search_fragment_search_result_all layout: a FrameLayout root holding a
 * LinearLayout, a NestedScrollView and another FrameLayout. The inflate overloads build the layout
 * and defer to bind, which finds the three children by id. bind constructs the holder only if all
 * three are found and otherwise throws, naming the first missing id.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

public final class SearchFragmentSearchResultAllBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; noDataContainer has the same type but is a separate view
   * found beneath this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NestedScrollView dataContainer;

  @NonNull
  public final FrameLayout noDataContainer;

  private SearchFragmentSearchResultAllBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull NestedScrollView dataContainer,
      @NonNull FrameLayout noDataContainer) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dataContainer = dataContainer;
    this.noDataContainer = noDataContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating, so attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.search_fragment_search_result_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchResultAllBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being resolved, so a break leaves it set to the child that could not
    // be found.
    missingId: {
      id = R.id.llContainer;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.vDataContainer;
      // Assigning to NestedScrollView casts the result; a view of another type under this id
      // throws ClassCastException.
      NestedScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.vNoDataContainer;
      FrameLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      // Requires all three children and a FrameLayout root; otherwise construction is never
      // reached.
      return new SearchFragmentSearchResultAllBinding((FrameLayout) rootView, containerLayout,
          dataContainer, noDataContainer);
    }
    // A layout without vNoDataContainer, for example, passes the first two lookups and reports
    // that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
