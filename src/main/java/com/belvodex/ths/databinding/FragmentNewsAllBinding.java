/*
 * Binds the fragment_news_all layout: a FrameLayout root holding a FlashNewsPage, a TextView and
 * two plain Views. inflate builds the tree and delegates to bind, which resolves the four children
 * by id in a fixed order and throws an error naming the first one missing. Only after all four are
 * found is an immutable binding created.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.news.FlashNewsPage;

public final class FragmentNewsAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlashNewsPage pullToRefreshNewsPage;

  @NonNull
  public final TextView tvHaveNewTips;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vGrayLeft;

  @NonNull
  public final View vGrayRight;

  private FragmentNewsAllBinding(@NonNull FrameLayout rootView,
      @NonNull FlashNewsPage pullToRefreshNewsPage, @NonNull TextView tvHaveNewTips,
      @NonNull View vGrayLeft, @NonNull View vGrayRight) {
    this.rootView = rootView;
    this.pullToRefreshNewsPage = pullToRefreshNewsPage;
    this.tvHaveNewTips = tvHaveNewTips;
    this.vGrayLeft = vGrayLeft;
    this.vGrayRight = vGrayRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_news_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Each failed lookup leaves id set to that view's id; for example, if vGrayLeft is absent,
    // vGrayRight is never looked up and the message names vGrayLeft.
    missingId: {
      id = R.id.pull_to_refresh_news_page;
      FlashNewsPage pullToRefreshNewsPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshNewsPage == null) {
        break missingId;
      }

      id = R.id.tv_have_new_tips;
      TextView tvHaveNewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNewTips == null) {
        break missingId;
      }

      id = R.id.vGrayLeft;
      View vGrayLeft = ViewBindings.findChildViewById(rootView, id);
      if (vGrayLeft == null) {
        break missingId;
      }

      id = R.id.vGrayRight;
      View vGrayRight = ViewBindings.findChildViewById(rootView, id);
      if (vGrayRight == null) {
        break missingId;
      }

      return new FragmentNewsAllBinding((FrameLayout) rootView, pullToRefreshNewsPage, tvHaveNewTips,
          vGrayLeft, vGrayRight);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
