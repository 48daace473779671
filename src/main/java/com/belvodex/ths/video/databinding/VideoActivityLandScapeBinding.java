/*
 * Binds the views of a landscape video layout to typed fields, so callers can reach them without
 * repeated lookups. `inflate` builds the view tree from the layout resource and hands it to
 * `bind`. `bind` looks up each required child by id in a fixed order, then either builds an
 * instance through the private constructor or throws an error naming the first id it could not
 * find. An instance holds nothing but these final view references, set once at construction;
 * `root` and `rootView` both refer to the top `RelativeLayout`.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.belvodex.ths.video.R;
import com.belvodex.ths.video.view.DivergeView;

/**
 * Instances are made only by `bind`, after every lookup has succeeded, so no field of a built
 * binding is null.
 */
public final class VideoActivityLandScapeBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by `getRoot`; it is the same object as the public
   * `rootView` field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DivergeView divergeView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBarrage;

  /**
   * Declared as a plain `View`, so callers reach only `View` methods on it without a cast.
   */
  @NonNull
  public final View ivDivider;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwitchScreen;

  @NonNull
  public final ImageView ivSwitchScreenLandScape;

  @NonNull
  public final ImageView ivVideoBackLandScape;

  @NonNull
  public final ImageView ivVideoMore;

  @NonNull
  public final ImageView ivVideoPraise;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceLandScape;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout llBottomBarLandScape;

  @NonNull
  public final LinearLayout llBottomComment;

  @NonNull
  public final RelativeLayout rlVideoOrder;

  @NonNull
  public final RelativeLayout rlVideoOrderTime;

  @NonNull
  public final RelativeLayout rlVideoReplay;

  /**
   * Holds the same `RelativeLayout` as the private `root` field, because `bind` passes the top
   * view for both arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlVideoTitleBarLandScape;

  @NonNull
  public final RecyclerView rvBarrage;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatSeekBar seekbarLandScape;

  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final TabLayout tabLayoutVideo;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvPraisedNum;

  @NonNull
  public final TextView tvReplyBottomComment;

  @NonNull
  public final TextView tvStartToLive;

  @NonNull
  public final TextView tvVideoFinish;

  @NonNull
  public final TextView tvVideoLiveStatus;

  @NonNull
  public final TextView tvVideoOrder;

  @NonNull
  public final TextView tvVideoOrderNumber;

  @NonNull
  public final TextView tvVideoOrderTime;

  @NonNull
  public final TextView tvVideoOrderTitle;

  @NonNull
  public final TextView tvVideoPlayTime;

  @NonNull
  public final TextView tvVideoPlayTimeLandScape;

  @NonNull
  public final TextView tvVideoStatusLandScape;

  @NonNull
  public final TextView tvVideoTitleLandScape;

  @NonNull
  public final TextView tvVideoTotalTime;

  @NonNull
  public final TextView tvVideoTotalTimeLandScape;

  @NonNull
  public final TextView tvWatchReplay;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final ViewPager viewpagerVideo;

  /**
   * Only stores references, since `bind` has already checked each argument for null. Argument
   * order must match this parameter list exactly: many parameters share a type, so a swap would
   * still compile and bind the wrong view to a field.
   */
  private VideoActivityLandScapeBinding(@NonNull RelativeLayout root,
      @NonNull DivergeView divergeView, @NonNull RelativeLayout flContainer,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivBarrage, @NonNull View ivDivider,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSwitchScreen,
      @NonNull ImageView ivSwitchScreenLandScape, @NonNull ImageView ivVideoBackLandScape,
      @NonNull ImageView ivVideoMore, @NonNull ImageView ivVideoPraise,
      @NonNull ImageView ivVideoShare, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceLandScape, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout llBottomBarLandScape, @NonNull LinearLayout llBottomComment,
      @NonNull RelativeLayout rlVideoOrder, @NonNull RelativeLayout rlVideoOrderTime,
      @NonNull RelativeLayout rlVideoReplay, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideoTitleBarLandScape, @NonNull RecyclerView rvBarrage,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatSeekBar seekbarLandScape,
      @NonNull ShadowLayout slShadow, @NonNull TabLayout tabLayoutVideo, @NonNull TextView tvBarrage,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvPraisedNum,
      @NonNull TextView tvReplyBottomComment, @NonNull TextView tvStartToLive,
      @NonNull TextView tvVideoFinish, @NonNull TextView tvVideoLiveStatus,
      @NonNull TextView tvVideoOrder, @NonNull TextView tvVideoOrderNumber,
      @NonNull TextView tvVideoOrderTime, @NonNull TextView tvVideoOrderTitle,
      @NonNull TextView tvVideoPlayTime, @NonNull TextView tvVideoPlayTimeLandScape,
      @NonNull TextView tvVideoStatusLandScape, @NonNull TextView tvVideoTitleLandScape,
      @NonNull TextView tvVideoTotalTime, @NonNull TextView tvVideoTotalTimeLandScape,
      @NonNull TextView tvWatchReplay, @NonNull ProgressBar videoLoading,
      @NonNull ViewPager viewpagerVideo) {
    this.root = root;
    this.divergeView = divergeView;
    this.flContainer = flContainer;
    this.flVideo = flVideo;
    this.ivBarrage = ivBarrage;
    this.ivDivider = ivDivider;
    this.ivPlay = ivPlay;
    this.ivSwitchScreen = ivSwitchScreen;
    this.ivSwitchScreenLandScape = ivSwitchScreenLandScape;
    this.ivVideoBackLandScape = ivVideoBackLandScape;
    this.ivVideoMore = ivVideoMore;
    this.ivVideoPraise = ivVideoPraise;
    this.ivVideoShare = ivVideoShare;
    this.ivVoice = ivVoice;
    this.ivVoiceLandScape = ivVoiceLandScape;
    this.llBottomBar = llBottomBar;
    this.llBottomBarLandScape = llBottomBarLandScape;
    this.llBottomComment = llBottomComment;
    this.rlVideoOrder = rlVideoOrder;
    this.rlVideoOrderTime = rlVideoOrderTime;
    this.rlVideoReplay = rlVideoReplay;
    this.rootView = rootView;
    this.rlVideoTitleBarLandScape = rlVideoTitleBarLandScape;
    this.rvBarrage = rvBarrage;
    this.seekbar = seekbar;
    this.seekbarLandScape = seekbarLandScape;
    this.slShadow = slShadow;
    this.tabLayoutVideo = tabLayoutVideo;
    this.tvBarrage = tvBarrage;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPraisedNum = tvPraisedNum;
    this.tvReplyBottomComment = tvReplyBottomComment;
    this.tvStartToLive = tvStartToLive;
    this.tvVideoFinish = tvVideoFinish;
    this.tvVideoLiveStatus = tvVideoLiveStatus;
    this.tvVideoOrder = tvVideoOrder;
    this.tvVideoOrderNumber = tvVideoOrderNumber;
    this.tvVideoOrderTime = tvVideoOrderTime;
    this.tvVideoOrderTitle = tvVideoOrderTitle;
    this.tvVideoPlayTime = tvVideoPlayTime;
    this.tvVideoPlayTimeLandScape = tvVideoPlayTimeLandScape;
    this.tvVideoStatusLandScape = tvVideoStatusLandScape;
    this.tvVideoTitleLandScape = tvVideoTitleLandScape;
    this.tvVideoTotalTime = tvVideoTotalTime;
    this.tvVideoTotalTimeLandScape = tvVideoTotalTimeLandScape;
    this.tvWatchReplay = tvWatchReplay;
    this.videoLoading = videoLoading;
    this.viewpagerVideo = viewpagerVideo;
  }

  /**
   * Returns the top `RelativeLayout` the binding was built from, for example to pass to
   * `setContentView` or to add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the top view gets no layout params from a parent until it is added somewhere.
   */
  @NonNull
  public static VideoActivityLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when `attachToParent` is true, `parent` must be non-null, because `addView` is
   * called on it directly.
   */
  @NonNull
  public static VideoActivityLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, so the returned view is the
    // layout's own top view rather than the parent, which is what `bind` expects. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.video_activity_land_scape, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the parent receives the view with the layout params made
      // from it above.
      parent.addView(root);
    }
    // Binding runs after any `addView`, so if an id is missing the exception comes with the view
    // already attached to `parent`.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from `inflate`. `rootView` must be a `RelativeLayout`,
   * and every id below must be found among its descendants, or an exception is thrown.
   */
  @NonNull
  public static VideoActivityLandScapeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Setting `id` just before each search keeps it in step with the view being sought; reordering
    // those two lines would report the previous id. The return inside the block is the only way
    // past the throw.
    missingId: {
      id = R.id.diverge_view;
      // `findChildViewById` searches the descendants of `rootView`, not `rootView` itself, and
      // returns null when no view has the id. The result type is inferred from the variable, so a
      // view of another class under this id raises `ClassCastException` instead of taking the null
      // path.
      DivergeView divergeView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so with several ids absent only the first one checked is
      // reported. For example, with both `iv_play` and `tv_barrage` absent, the error names
      // `iv_play`.
      if (divergeView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      RelativeLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_barrage;
      ImageView ivBarrage = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrage == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      // Any `View` subclass matches here, since the variable is typed `View`.
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_switch_screen;
      ImageView ivSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch_screen_land_scape;
      ImageView ivSwitchScreenLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchScreenLandScape == null) {
        break missingId;
      }

      id = R.id.iv_video_back_land_scape;
      ImageView ivVideoBackLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBackLandScape == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_land_scape;
      ImageView ivVoiceLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLandScape == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar_land_scape;
      RelativeLayout llBottomBarLandScape = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBarLandScape == null) {
        break missingId;
      }

      id = R.id.ll_bottom_comment;
      LinearLayout llBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomComment == null) {
        break missingId;
      }

      id = R.id.rl_video_order;
      RelativeLayout rlVideoOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoOrder == null) {
        break missingId;
      }

      id = R.id.rl_video_order_time;
      RelativeLayout rlVideoOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoOrderTime == null) {
        break missingId;
      }

      id = R.id.rl_video_replay;
      RelativeLayout rlVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoReplay == null) {
        break missingId;
      }

      // This cast comes after the first 20 lookups. A top view that is not a `RelativeLayout`
      // therefore fails with `ClassCastException` only once those ids are all found; a missing id
      // among them is reported first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rl_video_title_bar_land_scape;
      RelativeLayout rlVideoTitleBarLandScape = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTitleBarLandScape == null) {
        break missingId;
      }

      id = R.id.rv_barrage;
      RecyclerView rvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rvBarrage == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Both seek bars, `seekbar` and `seekbar_land_scape`, must be present in this one layout for
      // binding to succeed.
      id = R.id.seekbar_land_scape;
      AppCompatSeekBar seekbarLandScape = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLandScape == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tab_layout_video;
      TabLayout tabLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_praised_num;
      TextView tvPraisedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraisedNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_bottom_comment;
      TextView tvReplyBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_start_to_live;
      TextView tvStartToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartToLive == null) {
        break missingId;
      }

      id = R.id.tv_video_finish;
      TextView tvVideoFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFinish == null) {
        break missingId;
      }

      id = R.id.tv_video_live_status;
      TextView tvVideoLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_order;
      TextView tvVideoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrder == null) {
        break missingId;
      }

      id = R.id.tv_video_order_number;
      TextView tvVideoOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_order_time;
      TextView tvVideoOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_video_order_title;
      TextView tvVideoOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_play_time;
      TextView tvVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_video_play_time_land_scape;
      TextView tvVideoPlayTimeLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTimeLandScape == null) {
        break missingId;
      }

      id = R.id.tv_video_status_land_scape;
      TextView tvVideoStatusLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatusLandScape == null) {
        break missingId;
      }

      id = R.id.tv_video_title_land_scape;
      TextView tvVideoTitleLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleLandScape == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time;
      TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time_land_scape;
      TextView tvVideoTotalTimeLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTimeLandScape == null) {
        break missingId;
      }

      id = R.id.tv_watch_replay;
      TextView tvWatchReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchReplay == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ProgressBar videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.viewpager_video;
      // The last of 46 lookups; reaching the return below means every id was found.
      ViewPager viewpagerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerVideo == null) {
        break missingId;
      }

      // The top view goes in twice, cast here for the private `root` and as `rootView_` for the
      // public `rootView` field. The argument order must line up with the constructor's
      // parameters.
      return new VideoActivityLandScapeBinding((RelativeLayout) rootView, divergeView, flContainer,
          flVideo, ivBarrage, ivDivider, ivPlay, ivSwitchScreen, ivSwitchScreenLandScape,
          ivVideoBackLandScape, ivVideoMore, ivVideoPraise, ivVideoShare, ivVoice, ivVoiceLandScape,
          llBottomBar, llBottomBarLandScape, llBottomComment, rlVideoOrder, rlVideoOrderTime,
          rlVideoReplay, rootView_, rlVideoTitleBarLandScape, rvBarrage, seekbar, seekbarLandScape,
          slShadow, tabLayoutVideo, tvBarrage, tvPlaceholder, tvPraisedNum, tvReplyBottomComment,
          tvStartToLive, tvVideoFinish, tvVideoLiveStatus, tvVideoOrder, tvVideoOrderNumber,
          tvVideoOrderTime, tvVideoOrderTitle, tvVideoPlayTime, tvVideoPlayTimeLandScape,
          tvVideoStatusLandScape, tvVideoTitleLandScape, tvVideoTotalTime, tvVideoTotalTimeLandScape,
          tvWatchReplay, videoLoading, viewpagerVideo);
    }
    // `getResourceName` turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/iv_play when that lookup failed. It throws
    // `Resources.NotFoundException` if the id has no entry in `rootView`'s resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of `bind` and `inflate` never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
