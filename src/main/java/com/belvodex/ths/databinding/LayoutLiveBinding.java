/*
 * Holds typed references to the views of layout_live: two buttons, an alerts container, three
 * RecyclerViews, and TextViews for titles, unfold controls and a live count. inflate builds the
 * tree, and bind resolves all thirteen ids in a fixed order from btn_live_alerts to
 * tv_preview_title. It stops at the first absent one and throws a NullPointerException with its
 * resource name. A binding is constructed only once every lookup has succeeded, so each public
 * field is non-null for the binding's life.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLiveAlerts;

  @NonNull
  public final Button btnRemind;

  @NonNull
  public final LinearLayout liveAlerts;

  /**
   * One of three RecyclerViews; only the view is held here, and this class sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView livingList;

  @NonNull
  public final TextView picLivingUnfold;

  @NonNull
  public final TextView picPlaybackUnfold;

  @NonNull
  public final TextView picPreviewUnfold;

  @NonNull
  public final RecyclerView playbackList;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final TextView tvLiveNum;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final TextView tvPlaybackTitle;

  @NonNull
  public final TextView tvPreviewTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree.
   */
  private LayoutLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLiveAlerts,
      @NonNull Button btnRemind, @NonNull LinearLayout liveAlerts, @NonNull RecyclerView livingList,
      @NonNull TextView picLivingUnfold, @NonNull TextView picPlaybackUnfold,
      @NonNull TextView picPreviewUnfold, @NonNull RecyclerView playbackList,
      @NonNull RecyclerView previewList, @NonNull TextView tvLiveNum,
      @NonNull TextView tvLivingTitle, @NonNull TextView tvPlaybackTitle,
      @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.btnLiveAlerts = btnLiveAlerts;
    this.btnRemind = btnRemind;
    this.liveAlerts = liveAlerts;
    this.livingList = livingList;
    this.picLivingUnfold = picLivingUnfold;
    this.picPlaybackUnfold = picPlaybackUnfold;
    this.picPreviewUnfold = picPreviewUnfold;
    this.playbackList = playbackList;
    this.previewList = previewList;
    this.tvLiveNum = tvLiveNum;
    this.tvLivingTitle = tvLivingTitle;
    this.tvPlaybackTitle = tvPlaybackTitle;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params for the root, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since an attaching inflate would return the parent;
    // addView then attaches the inflated root itself.
    View root = inflater.inflate(R.layout.layout_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these assignments decides which id is reported when several are missing. For
      // example, with both btn_remind and tv_live_num absent, only btn_remind is named, because
      // the break happens at the second lookup.
      id = R.id.btn_live_alerts;
      Button btnLiveAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveAlerts == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      Button btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.live_alerts;
      LinearLayout liveAlerts = ViewBindings.findChildViewById(rootView, id);
      if (liveAlerts == null) {
        break missingId;
      }

      id = R.id.living_list;
      RecyclerView livingList = ViewBindings.findChildViewById(rootView, id);
      if (livingList == null) {
        break missingId;
      }

      id = R.id.pic_living_unfold;
      TextView picLivingUnfold = ViewBindings.findChildViewById(rootView, id);
      if (picLivingUnfold == null) {
        break missingId;
      }

      id = R.id.pic_playback_unfold;
      TextView picPlaybackUnfold = ViewBindings.findChildViewById(rootView, id);
      if (picPlaybackUnfold == null) {
        break missingId;
      }

      id = R.id.pic_preview_unfold;
      TextView picPreviewUnfold = ViewBindings.findChildViewById(rootView, id);
      if (picPreviewUnfold == null) {
        break missingId;
      }

      id = R.id.playback_list;
      RecyclerView playbackList = ViewBindings.findChildViewById(rootView, id);
      if (playbackList == null) {
        break missingId;
      }

      id = R.id.preview_list;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      // Trace: if only tv_live_num is missing, the first nine lookups pass, id becomes
      // R.id.tv_live_num, the check breaks out, and the exception names that entry.
      id = R.id.tv_live_num;
      TextView tvLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNum == null) {
        break missingId;
      }

      id = R.id.tv_living_title;
      TextView tvLivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTitle == null) {
        break missingId;
      }

      id = R.id.tv_playback_title;
      TextView tvPlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the lookups, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutLiveBinding((ConstraintLayout) rootView, btnLiveAlerts, btnRemind,
          liveAlerts, livingList, picLivingUnfold, picPlaybackUnfold, picPreviewUnfold,
          playbackList, previewList, tvLiveNum, tvLivingTitle, tvPlaybackTitle, tvPreviewTitle);
    }
    // This line is reached only through a break, so id is always one of the thirteen set above;
    // getResourceName resolves it to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
