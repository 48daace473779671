/*
 * Finds the layout's one required view, the VideoPage with id pull_refresh_index_page, and holds
 * it with the root. Both inflate overloads go through bind, which throws NullPointerException
 * naming the id when the page is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.video.VideoPage;

/**
 * View binding for activity_live_list: a ConstraintLayout root that holds the live rooms' page.
 */
public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPage pullRefreshIndexPage;

  private ActivityLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPage pullRefreshIndexPage) {
    this.rootView = rootView;
    this.pullRefreshIndexPage = pullRefreshIndexPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the single throw at the end.
    missingId: {
      id = R.id.pull_refresh_index_page;
      VideoPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIndexPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLiveListBinding((ConstraintLayout) rootView, pullRefreshIndexPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
