/*
 * Binds the portrait video screen layout to typed fields: inflate builds the view tree from
 * R.layout.video_activity_portrait, and bind looks up each child by ID. bind only creates an
 * instance once all twelve looked-up views are non-null, so every public field can be used without
 * null checks. The top FrameLayout is kept twice, as rootView for getRoot() and as flParent. If a
 * lookup fails, bind throws and names the first missing ID instead of returning a partly filled
 * binding.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds view references only and has no other state; fields are final and set once in the
 * constructor, so a binding stays tied to the tree it was built from.
 */
public final class VideoActivityPortraitBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is the same object as flParent, since bind casts rootView
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etBarrage;

  /**
   * Not found by ID: bind casts the root view itself to FrameLayout, so this always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivBarrage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVideoMore;

  @NonNull
  public final ImageView ivVideoPraise;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final RelativeLayout llBottomBarPortrait;

  @NonNull
  public final RelativeLayout rlVideoTitleBarPortrait;

  @NonNull
  public final TextView tvVideoLiveStatus;

  /**
   * Declared as an ImageView, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvVideoPortrait;

  @NonNull
  public final TextView tvVideoTitlePortrait;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup succeeded.
   */
  private VideoActivityPortraitBinding(@NonNull FrameLayout rootView, @NonNull EditText etBarrage,
      @NonNull FrameLayout flParent, @NonNull ImageView ivBarrage, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoBack, @NonNull ImageView ivVideoMore,
      @NonNull ImageView ivVideoPraise, @NonNull ImageView ivVideoShare,
      @NonNull RelativeLayout llBottomBarPortrait,
      @NonNull RelativeLayout rlVideoTitleBarPortrait, @NonNull TextView tvVideoLiveStatus,
      @NonNull ImageView tvVideoPortrait, @NonNull TextView tvVideoTitlePortrait) {
    this.rootView = rootView;
    this.etBarrage = etBarrage;
    this.flParent = flParent;
    this.ivBarrage = ivBarrage;
    this.ivPlay = ivPlay;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoMore = ivVideoMore;
    this.ivVideoPraise = ivVideoPraise;
    this.ivVideoShare = ivVideoShare;
    this.llBottomBarPortrait = llBottomBarPortrait;
    this.rlVideoTitleBarPortrait = rlVideoTitleBarPortrait;
    this.tvVideoLiveStatus = tvVideoLiveStatus;
    this.tvVideoPortrait = tvVideoPortrait;
    this.tvVideoTitlePortrait = tvVideoTitlePortrait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static VideoActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.video_activity_portrait, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree still goes through bind, so a layout without any one required ID fails here
    // too.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one inflated elsewhere, as long as it is a FrameLayout
   * and has all the listed IDs beneath it.
   */
  @NonNull
  public static VideoActivityPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // Each failed check jumps to the end of this block with id still set to the view just searched
    // for. The block can only be left by return or by that jump, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.et_barrage;
      EditText etBarrage = ViewBindings.findChildViewById(rootView, id);
      if (etBarrage == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot trigger the missing-view path, but the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.iv_barrage;
      ImageView ivBarrage = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_video_more;
      ImageView ivVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMore == null) {
        break missingId;
      }

      id = R.id.iv_video_praise;
      ImageView ivVideoPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPraise == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_portrait;
      RelativeLayout llBottomBarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarPortrait == null) {
        break missingId;
      }

      id = R.id.rl_video_title_bar_portrait;
      RelativeLayout rlVideoTitleBarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitleBarPortrait == null) {
        break missingId;
      }

      id = R.id.tv_video_live_status;
      TextView tvVideoLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_portrait;
      ImageView tvVideoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPortrait == null) {
        break missingId;
      }

      id = R.id.tv_video_title_portrait;
      TextView tvVideoTitlePortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitlePortrait == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new VideoActivityPortraitBinding((FrameLayout) rootView, etBarrage, flParent, ivBarrage,
          ivPlay, ivVideoBack, ivVideoMore, ivVideoPraise, ivVideoShare, llBottomBarPortrait,
          rlVideoTitleBarPortrait, tvVideoLiveStatus, tvVideoPortrait, tvVideoTitlePortrait);
    }
    // Example: if et_barrage and iv_barrage are found but iv_play is not, id holds R.id.iv_play
    // here. getResourceName turns it into a package:id/entry name. Only the first missing view is
    // reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching only the cast or resource exceptions
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
