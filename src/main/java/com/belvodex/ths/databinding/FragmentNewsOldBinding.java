/*
 * Wraps the fragment_news_old layout, whose root view is itself a FlashNewsPage, so rootView and
 * pullToRefreshNewsPage point to one object. inflate inflates the layout and hands the root to
 * bind, which does no child lookups.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.news.FlashNewsPage;

public final class FragmentNewsOldBinding implements ViewBinding {
  @NonNull
  private final FlashNewsPage rootView;

  @NonNull
  public final FlashNewsPage pullToRefreshNewsPage;

  private FragmentNewsOldBinding(@NonNull FlashNewsPage rootView,
      @NonNull FlashNewsPage pullToRefreshNewsPage) {
    this.rootView = rootView;
    this.pullToRefreshNewsPage = pullToRefreshNewsPage;
  }

  @Override
  @NonNull
  public FlashNewsPage getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_news_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsOldBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, so a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The page is the root itself, so a root of any other type throws ClassCastException.
    FlashNewsPage pullToRefreshNewsPage = (FlashNewsPage) rootView;

    return new FragmentNewsOldBinding((FlashNewsPage) rootView, pullToRefreshNewsPage);
  }
}
