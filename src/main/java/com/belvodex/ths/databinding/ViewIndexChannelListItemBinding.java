/*
 * Binds the view_index_channel_list_item layout: a RelativeLayout root holding a FrameLayout, two
 * ImageViews, two TextViews, a LabelTextView from the app's commonui.text package and a plain
 * View. Both inflate overloads funnel into bind, which looks up all seven ids in a fixed order and
 * builds the binding only when each one is present. The first absent id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.belvodex.ths.databinding;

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

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.text.LabelTextView;

public final class ViewIndexChannelListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTime;

  /**
   * The only field with an app-specific type; the assignment in bind casts whatever view carries
   * news_title to LabelTextView, so a different view class under that id fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LabelTextView newsTitle;

  /**
   * Declared as plain View, so any view class under the id split satisfies the lookup.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters follow the alphabetical id order used by the lookups in bind, not the field
   * declaration order.
   */
  private ViewIndexChannelListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView ivVideo, @NonNull ImageView newsImage,
      @NonNull TextView newsTime, @NonNull LabelTextView newsTitle, @NonNull View split,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivVideo = ivVideo;
    this.newsImage = newsImage;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.split = split;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value the layout root; addView then
    // attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_index_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexChannelListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Ids are checked as fl_img, iv_video, news_image, news_time, news_title, split, tv_num; if
    // both iv_video and tv_num are absent, the message names iv_video.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      LabelTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ViewIndexChannelListItemBinding((RelativeLayout) rootView, flImg, ivVideo,
          newsImage, newsTime, newsTitle, split, tvNum);
    }
    // Turns the failing int id into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
