/*
 * Binds the playback-list layout, which holds a RecyclerView plus a linear layout, image and text
 * used for the no-data case. inflate creates the tree detached, attaches it to the parent only on
 * request, and hands it to bind. bind resolves the four children in a fixed order and builds the
 * binding only when all are present. The first missing child ends the search and raises an
 * exception naming its ID, so later children are not looked up.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

public final class VideoLayoutDetailPlaybackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoPlaybackData;

  @NonNull
  public final RecyclerView rvPlayback;

  @NonNull
  public final TextView tvNoData;

  private VideoLayoutDetailPlaybackListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoPlaybackData,
      @NonNull RecyclerView rvPlayback, @NonNull TextView tvNoData) {
    this.rootLayout = rootLayout;
    this.ivNoData = ivNoData;
    this.llNoPlaybackData = llNoPlaybackData;
    this.rvPlayback = rvPlayback;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoLayoutDetailPlaybackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutDetailPlaybackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_detail_playback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutDetailPlaybackListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the child that failed;
    // for example, if iv_no_data and ll_no_playback_data are found but rv_playback is not, the
    // message names rv_playback.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_playback_data;
      LinearLayout llNoPlaybackData = ViewBindings.findChildViewById(rootView, id);
      if (llNoPlaybackData == null) {
        break missingId;
      }

      id = R.id.rv_playback;
      RecyclerView rvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new VideoLayoutDetailPlaybackListBinding((ConstraintLayout) rootView, ivNoData,
          llNoPlaybackData, rvPlayback, tvNoData);
    }
    // getResourceName returns the full package:type/entry form, which makes the missing view easy
    // to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
