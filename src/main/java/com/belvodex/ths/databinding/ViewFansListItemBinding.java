/*
 * Binds the fans list item layout, a ConstraintLayout root with two images and five text views, to
 * typed fields. The inflate overloads create the tree, optionally add it to a parent, and then
 * call bind. bind takes the root as constraintFans, looks up each other child in a fixed order,
 * and throws naming the first id that is absent. Once built, the binding does not change, and
 * constraintFans and getRoot return the same view.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewFansListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as root; no separate lookup fills it.
   */
  @NonNull
  public final ConstraintLayout constraintFans;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFansFocus;

  @NonNull
  public final TextView tvFansInfo;

  @NonNull
  public final TextView tvFansName;

  /**
   * Found under tv_fans_name_without_identify, separately from tvFansName; both views must exist
   * in the layout.
   */
  @NonNull
  public final TextView tvFansNameWithoutIdentify;

  private ViewFansListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFans, @NonNull ImageView imgAuthentication,
      @NonNull ImageView imgAvatar, @NonNull TextView tvContent, @NonNull TextView tvFansFocus,
      @NonNull TextView tvFansInfo, @NonNull TextView tvFansName,
      @NonNull TextView tvFansNameWithoutIdentify) {
    this.root = rootView;
    this.constraintFans = constraintFans;
    this.imgAuthentication = imgAuthentication;
    this.imgAvatar = imgAvatar;
    this.tvContent = tvContent;
    this.tvFansFocus = tvFansFocus;
    this.tvFansInfo = tvFansInfo;
    this.tvFansName = tvFansName;
    this.tvFansNameWithoutIdentify = tvFansNameWithoutIdentify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewFansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks, so inflate returns the item root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.view_fans_list_item, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the attach step optional. A null parent with attachToParent
      // true fails at this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from rootView before any lookup, so no failing id exists for it. A wrong
      // root type throws ClassCastException here.
      ConstraintLayout constraintFans = (ConstraintLayout) rootView;

      id = R.id.img_authentication;
      ImageView imgAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthentication == null) {
        break missingId;
      }

      // The avatar list item layout uses the same img_avatar id, but the lookup searches only
      // inside rootView, so the two do not clash.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fans_focus;
      TextView tvFansFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFansFocus == null) {
        break missingId;
      }

      id = R.id.tv_fans_info;
      TextView tvFansInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFansInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name_without_identify;
      TextView tvFansNameWithoutIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNameWithoutIdentify == null) {
        break missingId;
      }

      return new ViewFansListItemBinding((ConstraintLayout) rootView, constraintFans,
          imgAuthentication, imgAvatar, tvContent, tvFansFocus, tvFansInfo, tvFansName,
          tvFansNameWithoutIdentify);
    }
    // For example, if tv_fans_info is the first absent id, the four lookups before it succeed, the
    // break leaves id at tv_fans_info, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
