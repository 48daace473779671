/*
 * Maps the search_fragment_search_result_article layout to typed fields: a FrameLayout, a
 * PullToRefreshPage and a nested binding for the time-sort view, all under a ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind resolves the children by id
 * and wraps the time-sort view through the nested class's own bind. The holder is returned only
 * when every lookup succeeds; the first missing id ends in a NullPointerException naming it.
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

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.search.R;

public final class SearchFragmentSearchResultArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final PullToRefreshPage pullToRefreshPage;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the time-sort view's children
   * through this field.
   */
  @NonNull
  public final SearchViewSearchResultArticleDropdowmSelectBinding timeSortBinding;

  private SearchFragmentSearchResultArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout noDataContainer, @NonNull PullToRefreshPage pullToRefreshPage,
      @NonNull SearchViewSearchResultArticleDropdowmSelectBinding timeSortBinding) {
    this.rootView = rootView;
    this.noDataContainer = noDataContainer;
    this.pullToRefreshPage = pullToRefreshPage;
    this.timeSortBinding = timeSortBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchResultArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root afterwards and therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_search_result_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchResultArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first child that was
    // absent.
    missingId: {
      id = R.id.vNoDataContainer;
      FrameLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.vPullToRefreshPage;
      PullToRefreshPage pullToRefreshPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPage == null) {
        break missingId;
      }

      id = R.id.vTimeSort;
      // Found as a plain View first so the null check runs before the nested bind receives it.
      View timeSortView = ViewBindings.findChildViewById(rootView, id);
      if (timeSortView == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly and skips the
      // missingId path below.
      SearchViewSearchResultArticleDropdowmSelectBinding timeSortBinding = SearchViewSearchResultArticleDropdowmSelectBinding.bind(timeSortView);

      // The cast requires the layout root to be a ConstraintLayout.
      return new SearchFragmentSearchResultArticleBinding((ConstraintLayout) rootView, noDataContainer,
          pullToRefreshPage, timeSortBinding);
    }
    // A layout without vPullToRefreshPage, for example, passes vNoDataContainer and then reports
    // the vPullToRefreshPage id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
