/*
 * Binds the playback list item layout, R.layout.video_item_playback, to seven typed children under
 * a RelativeLayout root. inflate builds the tree and always passes it through bind. bind searches
 * for each child in a fixed order and stops at the first one missing. It returns a fully populated
 * binding only when all seven are present.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

/**
 * Final fields are set once by the private constructor, so a binding always reflects the tree it
 * was created from.
 */
public final class VideoItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final TextView tvPlayingMark;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPlayingMarkBg;

  private VideoItemPlaybackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImg,
      @NonNull ImageView ivLiveImage, @NonNull TextView tvPlayingMark,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvVideoTime,
      @NonNull View vPlayingMarkBg) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivLiveImage = ivLiveImage;
    this.tvPlayingMark = tvPlayingMark;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.vPlayingMarkBg = vPlayingMarkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; true leads to addView on that parent.
   */
  @NonNull
  public static VideoItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is handled separately so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.video_item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but this is checked only by the cast at construction, after
   * all lookups.
   */
  @NonNull
  public static VideoItemPlaybackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // The block exits early only through a failed check, leaving id on that view's ID for the
    // message below.
    missingId: {
      // fl_img is checked first; if it is absent, the remaining six children are never searched.
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_live_image;
      ImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.tv_playing_mark;
      TextView tvPlayingMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingMark == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.v_playing_mark_bg;
      View vPlayingMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (vPlayingMarkBg == null) {
        break missingId;
      }

      // Reached only when all seven views exist.
      return new VideoItemPlaybackBinding((RelativeLayout) rootView, flImg, ivLiveImage,
          tvPlayingMark, tvStartTime, tvTitle, tvVideoTime, vPlayingMarkBg);
    }
    // Example: with fl_img through tv_start_time found but tv_title missing, id is R.id.tv_title,
    // and its full resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
