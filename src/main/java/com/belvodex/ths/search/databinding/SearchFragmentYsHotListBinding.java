/*
 * Binds one inflated hot list page, whose only required child is a PullToRefreshPage. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the view. Both end
 * in bind, which returns a binding with a non-null pullToRefreshPage or throws.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.search.R;

/**
 * View binding for search_fragment_ys_hot_list: one hot list page.
 */
public final class SearchFragmentYsHotListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshPage pullToRefreshPage;

  private SearchFragmentYsHotListBinding(@NonNull FrameLayout rootView, @NonNull PullToRefreshPage pullToRefreshPage) {
    this.rootView = rootView;
    this.pullToRefreshPage = pullToRefreshPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentYsHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentYsHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_fragment_ys_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentYsHotListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the refresh page must sit under the root
      // rather than be the root itself.
      id = R.id.vPullToRefreshPage;
      PullToRefreshPage pullToRefreshPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPage == null) {
        break missingId;
      }

      return new SearchFragmentYsHotListBinding((FrameLayout) rootView, pullToRefreshPage);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
