/*
 * Binds one inflated article filter bar so callers reach its type filter and time filter texts as
 * typed fields. inflate produces the root, and bind resolves tvTypeSort, then tvTimeSort. A
 * binding is returned only when both exist, so typeSortView and timeSortView are never null.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_view_search_result_article_dropdowm_select: the type and time filters of the article results.
 */
public final class SearchViewSearchResultArticleDropdowmSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeSortView;

  @NonNull
  public final TextView timeSortView;

  private SearchViewSearchResultArticleDropdowmSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView typeSortView, @NonNull TextView timeSortView) {
    this.rootView = rootView;
    this.typeSortView = typeSortView;
    this.timeSortView = timeSortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewSearchResultArticleDropdowmSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewSearchResultArticleDropdowmSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.search_view_search_result_article_dropdowm_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewSearchResultArticleDropdowmSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTypeSort;
      TextView typeSortView = ViewBindings.findChildViewById(rootView, id);
      if (typeSortView == null) {
        break missingId;
      }

      id = R.id.tvTimeSort;
      TextView timeSortView = ViewBindings.findChildViewById(rootView, id);
      if (timeSortView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind throws ClassCastException for a view tree
      // whose root has another type.
      return new SearchViewSearchResultArticleDropdowmSelectBinding((LinearLayout) rootView, typeSortView, timeSortView);
    }
    // id here is whichever of the two lookups failed; tvTypeSort is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
