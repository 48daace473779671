/*
 * Binds the view_user_data_setting_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up six child views by id and wraps them, with the root, in
 * one object whose fields are final. If a child is missing, bind throws a NullPointerException
 * naming that id, so no binding is ever built with a field left null.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * Every reference is fixed in the private constructor, so a binding always points at the one view
 * tree that bind received.
 */
public final class ViewUserDataSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightLabel2;

  private ViewUserDataSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivRightMore,
      @NonNull Switch switchButton, @NonNull TextView tvLeftLabel, @NonNull TextView tvRightLabel,
      @NonNull TextView tvRightLabel2) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.ivRightMore = ivRightMore;
    this.switchButton = switchButton;
    this.tvLeftLabel = tvLeftLabel;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLabel2 = tvRightLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDataSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDataSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards instead, so
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null, or the addView call fails.
    View root = inflater.inflate(R.layout.view_user_data_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDataSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order. If both ivRightMore and tvLeftLabel are absent, the break
    // happens with id still holding ivRightMore, so only that one is reported.
    missingId: {
      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivRightMore;
      ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tvRightLabel2;
      TextView tvRightLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // six children were found.
      return new ViewUserDataSettingItemBinding((ConstraintLayout) rootView, ivRightIcon,
          ivRightMore, switchButton, tvLeftLabel, tvRightLabel, tvRightLabel2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
