/*
 * Wraps one inflated video item layout, whose root is a ConstraintLayout, in an object holding
 * direct references to its buttons, icon images, text labels, nested containers and two visibility
 * groups. Both inflate overloads create the view tree without attaching it, optionally add it to
 * the parent, and then hand it to bind. bind looks up every required child by resource id and is
 * the only caller of the private constructor. A missing child stops binding with a
 * NullPointerException naming the id; once built, every field is final and refers to a view inside
 * the same tree.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutVideoPlayerItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the same object as
   * constraintVideoItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout constraintComment;

  @NonNull
  public final ConstraintLayout constraintLike;

  @NonNull
  public final ConstraintLayout constraintShare;

  /**
   * Not looked up as a child: bind assigns the root itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintVideoItem;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of the views it
   * references in the layout, not of a container.
   */
  @NonNull
  public final Group gpVideo;

  @NonNull
  public final Group gpVideoState;

  @NonNull
  public final ImageView imgIcComment;

  @NonNull
  public final ImageView imgIcLike;

  @NonNull
  public final ImageView imgIcShare;

  @NonNull
  public final ImageView imgVideoState;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linearState;

  @NonNull
  public final ImageView picVideo;

  @NonNull
  public final TextView tvVideoBooking;

  @NonNull
  public final TextView tvVideoDate;

  @NonNull
  public final TextView tvVideoSource;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView videoNumber;

  @NonNull
  public final TextView videoState;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which passes
   * non-null views found in one tree.
   */
  private LayoutVideoPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnComment, @NonNull TextView btnShare, @NonNull TextView btnSubscribe,
      @NonNull ConstraintLayout constraintComment, @NonNull ConstraintLayout constraintLike,
      @NonNull ConstraintLayout constraintShare, @NonNull ConstraintLayout constraintVideoItem,
      @NonNull Group gpVideo, @NonNull Group gpVideoState, @NonNull ImageView imgIcComment,
      @NonNull ImageView imgIcLike, @NonNull ImageView imgIcShare,
      @NonNull ImageView imgVideoState, @NonNull ImageView ivVideo,
      @NonNull LinearLayout linearState, @NonNull ImageView picVideo,
      @NonNull TextView tvVideoBooking, @NonNull TextView tvVideoDate,
      @NonNull TextView tvVideoSource, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoTitle, @NonNull TextView videoNumber, @NonNull TextView videoState) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnShare = btnShare;
    this.btnSubscribe = btnSubscribe;
    this.constraintComment = constraintComment;
    this.constraintLike = constraintLike;
    this.constraintShare = constraintShare;
    this.constraintVideoItem = constraintVideoItem;
    this.gpVideo = gpVideo;
    this.gpVideoState = gpVideoState;
    this.imgIcComment = imgIcComment;
    this.imgIcLike = imgIcLike;
    this.imgIcShare = imgIcShare;
    this.imgVideoState = imgVideoState;
    this.ivVideo = ivVideo;
    this.linearState = linearState;
    this.picVideo = picVideo;
    this.tvVideoBooking = tvVideoBooking;
    this.tvVideoDate = tvVideoDate;
    this.tvVideoSource = tvVideoSource;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoNumber = videoNumber;
    this.videoState = videoState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and attachToParent false
    // keeps that null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the root. Passing parent
    // still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.layout_video_player_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, since addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it holds the
      // id of the view that was not found. For example, if btn_comment and btn_share exist but
      // btn_subscribe does not, the third break runs with id equal to R.id.btn_subscribe.
      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.constraint_comment;
      ConstraintLayout constraintComment = ViewBindings.findChildViewById(rootView, id);
      if (constraintComment == null) {
        break missingId;
      }

      id = R.id.constraint_like;
      ConstraintLayout constraintLike = ViewBindings.findChildViewById(rootView, id);
      if (constraintLike == null) {
        break missingId;
      }

      id = R.id.constraint_share;
      ConstraintLayout constraintShare = ViewBindings.findChildViewById(rootView, id);
      if (constraintShare == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view error, and only after the six lookups
      // above have succeeded.
      ConstraintLayout constraintVideoItem = (ConstraintLayout) rootView;

      id = R.id.gp_video;
      Group gpVideo = ViewBindings.findChildViewById(rootView, id);
      if (gpVideo == null) {
        break missingId;
      }

      id = R.id.gp_video_state;
      Group gpVideoState = ViewBindings.findChildViewById(rootView, id);
      if (gpVideoState == null) {
        break missingId;
      }

      id = R.id.img_ic_comment;
      ImageView imgIcComment = ViewBindings.findChildViewById(rootView, id);
      if (imgIcComment == null) {
        break missingId;
      }

      id = R.id.img_ic_like;
      ImageView imgIcLike = ViewBindings.findChildViewById(rootView, id);
      if (imgIcLike == null) {
        break missingId;
      }

      id = R.id.img_ic_share;
      ImageView imgIcShare = ViewBindings.findChildViewById(rootView, id);
      if (imgIcShare == null) {
        break missingId;
      }

      id = R.id.img_video_state;
      ImageView imgVideoState = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoState == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.linear_state;
      LinearLayout linearState = ViewBindings.findChildViewById(rootView, id);
      if (linearState == null) {
        break missingId;
      }

      id = R.id.pic_video;
      ImageView picVideo = ViewBindings.findChildViewById(rootView, id);
      if (picVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_booking;
      TextView tvVideoBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBooking == null) {
        break missingId;
      }

      id = R.id.tv_video_date;
      TextView tvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDate == null) {
        break missingId;
      }

      id = R.id.tv_video_source;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_number;
      TextView videoNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoNumber == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the root is cast again for the rootView
      // argument, so rootView and constraintVideoItem are the same object.
      return new LayoutVideoPlayerItemBinding((ConstraintLayout) rootView, btnComment, btnShare,
          btnSubscribe, constraintComment, constraintLike, constraintShare, constraintVideoItem,
          gpVideo, gpVideoState, imgIcComment, imgIcLike, imgIcShare, imgVideoState, ivVideo,
          linearState, picVideo, tvVideoBooking, tvVideoDate, tvVideoSource, tvVideoTime,
          tvVideoTitle, videoNumber, videoState);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
