/*
 * Binds the activity_visit_mode layout: a LinearLayout root holding a time container, a title
 * text, two plain divider views and a FlashNewsPage. inflate builds the tree and calls bind, which
 * looks up the five children in a fixed order and keeps them in one immutable holder. The first
 * missing child aborts binding with a NullPointerException naming its id, so later lookups are
 * skipped and a returned instance has every field set.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.news.FlashNewsPage;

public final class ActivityVisitModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeContainer;

  /**
   * Found by the id pull_to_refresh_news_page; if a view of another class carries that id, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlashNewsPage pullToRefreshNewsPage;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; the same holds for
   * vGrayRight.
   */
  @NonNull
  public final View vGrayLeft;

  @NonNull
  public final View vGrayRight;

  private ActivityVisitModeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTimeContainer, @NonNull FlashNewsPage pullToRefreshNewsPage,
      @NonNull TextView tvTimeTitle, @NonNull View vGrayLeft, @NonNull View vGrayRight) {
    this.rootView = rootView;
    this.clTimeContainer = clTimeContainer;
    this.pullToRefreshNewsPage = pullToRefreshNewsPage;
    this.tvTimeTitle = tvTimeTitle;
    this.vGrayLeft = vGrayLeft;
    this.vGrayRight = vGrayRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityVisitModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching waits for the check below; attachToParent
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_visit_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order written, so when both cl_time_container and tv_time_title are
    // missing, only cl_time_container is reported.
    missingId: {
      id = R.id.cl_time_container;
      ConstraintLayout clTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTimeContainer == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_news_page;
      FlashNewsPage pullToRefreshNewsPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshNewsPage == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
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

      // The root is cast to LinearLayout; a different root class throws ClassCastException.
      return new ActivityVisitModeBinding((LinearLayout) rootView, clTimeContainer,
          pullToRefreshNewsPage, tvTimeTitle, vGrayLeft, vGrayRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
