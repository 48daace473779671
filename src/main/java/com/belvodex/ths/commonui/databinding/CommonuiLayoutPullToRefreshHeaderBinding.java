/*
 * Binds the commonui_layout_pull_to_refresh_header layout: a RelativeLayout root with two
 * TextViews, an ImageView and a ProgressBar, each held in a final field. inflate loads the layout,
 * optionally adds it to a parent and calls bind. bind resolves pull_from_last_time,
 * pull_to_refresh_image, pull_to_refresh_progress and pull_to_refresh_text in that order. It
 * throws a NullPointerException naming the first one it cannot find, so an instance is returned
 * only when all four children are present.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiLayoutPullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pullFromLastTime;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshText;

  private CommonuiLayoutPullToRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pullFromLastTime, @NonNull ImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.pullFromLastTime = pullFromLastTime;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiLayoutPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiLayoutPullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view as the layout root while still
    // taking layout params from parent.
    View root = inflater.inflate(R.layout.commonui_layout_pull_to_refresh_header, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiLayoutPullToRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried. If, say, the first two are found but
    // pull_to_refresh_progress is not, the break leaves id at that value and pull_to_refresh_text
    // is skipped.
    missingId: {
      id = R.id.pull_from_last_time;
      TextView pullFromLastTime = ViewBindings.findChildViewById(rootView, id);
      if (pullFromLastTime == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      // The result is cast to the declared local type on assignment. A view with this id that is
      // not a ProgressBar throws ClassCastException rather than breaking to the missing-id path.
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      // Reached only with all four lookups non-null. The root must be a RelativeLayout.
      return new CommonuiLayoutPullToRefreshHeaderBinding((RelativeLayout) rootView,
          pullFromLastTime, pullToRefreshImage, pullToRefreshProgress, pullToRefreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
