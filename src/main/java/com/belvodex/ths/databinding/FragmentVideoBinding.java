/*
 * Inflates the fragment_video layout, or wraps a view already inflated from it, and gives typed
 * access to its root ConstraintLayout and the VideoPage inside it. Both inflate overloads end in
 * bind. bind throws instead of returning a partial object, so any binding that exists holds both
 * views non-null.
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

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPage pullRefreshIndexPage;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the code below the block can name exactly the
    // view that was not found.
    missingId: {
      id = R.id.pull_refresh_index_page;
      VideoPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIndexPage == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, pullRefreshIndexPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
