/*
 * Binds the radar_focus_fragment layout: a LinearLayout root around one PullToRefreshPage. inflate
 * builds the tree and passes it to bind, which finds that single view or throws with its resource
 * name.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.radar.R;

/**
 * A binding exists only after bind has found the page view, so pullToRefreshPage is never null.
 */
public final class RadarFocusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshPage pullToRefreshPage;

  private RadarFocusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshPage pullToRefreshPage) {
    this.rootView = rootView;
    this.pullToRefreshPage = pullToRefreshPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the LinearLayout. Attaching adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.radar_focus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFocusFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The field pullToRefreshPage is filled from the id pull_refresh_index_page, so renaming
    // either side must keep them matched.
    missingId: {
      id = R.id.pull_refresh_index_page;
      PullToRefreshPage pullToRefreshPage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RadarFocusFragmentBinding((LinearLayout) rootView, pullToRefreshPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
