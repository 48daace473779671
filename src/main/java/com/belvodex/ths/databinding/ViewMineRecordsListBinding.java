/*
 * Wraps the records-list item of R.layout.view_mine_records_list: an image container, an icon, a
 * video icon, a split view, number and time text views, and a LabelTextView title. inflate
 * produces the tree, and bind checks the seven child ids in order, throwing with the name of the
 * first one absent. A binding therefore exists only when all seven views were found.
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

public final class ViewMineRecordsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * imageContainer comes from fl_img, videoIcon from iv_video, splitView from split and numText
   * from tv_num, as paired in bind.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  /**
   * The title is a LabelTextView bound from tv_title.
   */
  @NonNull
  public final LabelTextView titleText;

  private ViewMineRecordsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView ivIcon, @NonNull ImageView ivVideo,
      @NonNull View split, @NonNull TextView tvNum, @NonNull TextView tvTime,
      @NonNull LabelTextView tvTitle) {
    this.root = rootView;
    this.imageContainer = flImg;
    this.icon = ivIcon;
    this.videoIcon = ivVideo;
    this.splitView = split;
    this.numText = tvNum;
    this.timeText = tvTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMineRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when the root is not attached. addView runs only when
    // attachToParent is true, and then a null parent cannot be used.
    View root = inflater.inflate(R.layout.view_mine_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineRecordsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A break is the only exit from this block that does not return, and it leaves id on the
    // failed lookup.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Example: without a view under id split, the break happens with id equal to R.id.split,
      // after fl_img, iv_icon and iv_video were found.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The lookup result is cast to LabelTextView on assignment, so a tv_title view of another
      // type throws ClassCastException rather than reaching the message below.
      id = R.id.tv_title;
      LabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMineRecordsListBinding((RelativeLayout) rootView, flImg, ivIcon, ivVideo,
          split, tvNum, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
