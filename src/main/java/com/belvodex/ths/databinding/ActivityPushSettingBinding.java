/*
 * Maps the views of R.layout.activity_push_setting to typed fields: four rows, four switches,
 * eight text views and a nested TitleBarWithBackBinding for an included title bar. inflate creates
 * the layout and hands its root to bind, and bind can also be used on a view inflated elsewhere.
 * bind checks the children in a fixed order, wraps the title bar once its root is found, and
 * either builds the binding or throws NullPointerException naming the first id it could not find.
 * All fields are final and are set only by the private constructor.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here, so bind's cast fails with a ClassCastException for any
   * other root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAllNotification;

  @NonNull
  public final RelativeLayout rlKuaiXun;

  @NonNull
  public final RelativeLayout rlNoNotify;

  @NonNull
  public final RelativeLayout rlPersonalize;

  /**
   * A nested binding rather than a View. bind builds it from the view found under R.id.rl_title.
   */
  @NonNull
  public final TitleBarWithBackBinding rlTitle;

  @NonNull
  public final Switch swAllNotification;

  @NonNull
  public final Switch swKuaiXun;

  @NonNull
  public final Switch swNoNotify;

  @NonNull
  public final Switch swPersonalize;

  @NonNull
  public final TextView tvAllNotification;

  @NonNull
  public final TextView tvKuaiXun;

  @NonNull
  public final TextView tvKuaiXunHint;

  @NonNull
  public final TextView tvNoNotify;

  @NonNull
  public final TextView tvNoNotifyHint;

  @NonNull
  public final TextView tvNotificationHint;

  @NonNull
  public final TextView tvPersonalize;

  @NonNull
  public final TextView tvPersonalizeHint;

  private ActivityPushSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllNotification, @NonNull RelativeLayout rlKuaiXun,
      @NonNull RelativeLayout rlNoNotify, @NonNull RelativeLayout rlPersonalize,
      @NonNull TitleBarWithBackBinding rlTitle, @NonNull Switch swAllNotification,
      @NonNull Switch swKuaiXun, @NonNull Switch swNoNotify, @NonNull Switch swPersonalize,
      @NonNull TextView tvAllNotification, @NonNull TextView tvKuaiXun,
      @NonNull TextView tvKuaiXunHint, @NonNull TextView tvNoNotify,
      @NonNull TextView tvNoNotifyHint, @NonNull TextView tvNotificationHint,
      @NonNull TextView tvPersonalize, @NonNull TextView tvPersonalizeHint) {
    this.rootView = rootView;
    this.rlAllNotification = rlAllNotification;
    this.rlKuaiXun = rlKuaiXun;
    this.rlNoNotify = rlNoNotify;
    this.rlPersonalize = rlPersonalize;
    this.rlTitle = rlTitle;
    this.swAllNotification = swAllNotification;
    this.swKuaiXun = swKuaiXun;
    this.swNoNotify = swNoNotify;
    this.swPersonalize = swPersonalize;
    this.tvAllNotification = tvAllNotification;
    this.tvKuaiXun = tvKuaiXun;
    this.tvKuaiXunHint = tvKuaiXunHint;
    this.tvNoNotify = tvNoNotify;
    this.tvNoNotifyHint = tvNoNotifyHint;
    this.tvNotificationHint = tvNotificationHint;
    this.tvPersonalize = tvPersonalize;
    this.tvPersonalizeHint = tvPersonalizeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only provides layout params. The
    // explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null result breaks straight to the throw below, with id naming the missing view, and every
    // lookup after it is skipped. Example: with the four rows and the title bar present but
    // sw_all_notification absent, id stays R.id.sw_all_notification, and sw_kuai_xun and the views
    // after it are never searched.
    missingId: {
      id = R.id.rl_all_notification;
      RelativeLayout rlAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlAllNotification == null) {
        break missingId;
      }

      id = R.id.rl_kuai_xun;
      RelativeLayout rlKuaiXun = ViewBindings.findChildViewById(rootView, id);
      if (rlKuaiXun == null) {
        break missingId;
      }

      id = R.id.rl_no_notify;
      RelativeLayout rlNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNotify == null) {
        break missingId;
      }

      id = R.id.rl_personalize;
      RelativeLayout rlPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalize == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The included title bar is fetched as a plain View, and its binding is created only after
      // the null check passes.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // An exception thrown by TitleBarWithBackBinding.bind propagates from here, before any of
      // the switches or text views are checked.
      TitleBarWithBackBinding binding_rlTitle = TitleBarWithBackBinding.bind(rlTitle);

      id = R.id.sw_all_notification;
      Switch swAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (swAllNotification == null) {
        break missingId;
      }

      id = R.id.sw_kuai_xun;
      Switch swKuaiXun = ViewBindings.findChildViewById(rootView, id);
      if (swKuaiXun == null) {
        break missingId;
      }

      id = R.id.sw_no_notify;
      Switch swNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNoNotify == null) {
        break missingId;
      }

      id = R.id.sw_personalize;
      Switch swPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (swPersonalize == null) {
        break missingId;
      }

      id = R.id.tv_all_notification;
      TextView tvAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotification == null) {
        break missingId;
      }

      id = R.id.tv_kuai_xun;
      TextView tvKuaiXun = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiXun == null) {
        break missingId;
      }

      id = R.id.tv_kuai_xun_hint;
      TextView tvKuaiXunHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiXunHint == null) {
        break missingId;
      }

      id = R.id.tv_no_notify;
      TextView tvNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotify == null) {
        break missingId;
      }

      id = R.id.tv_no_notify_hint;
      TextView tvNoNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotifyHint == null) {
        break missingId;
      }

      id = R.id.tv_notification_hint;
      TextView tvNotificationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHint == null) {
        break missingId;
      }

      id = R.id.tv_personalize;
      TextView tvPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalize == null) {
        break missingId;
      }

      id = R.id.tv_personalize_hint;
      TextView tvPersonalizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeHint == null) {
        break missingId;
      }

      // The nested binding, not the raw rlTitle view, is what the constructor receives.
      return new ActivityPushSettingBinding((RelativeLayout) rootView, rlAllNotification, rlKuaiXun,
          rlNoNotify, rlPersonalize, binding_rlTitle, swAllNotification, swKuaiXun, swNoNotify,
          swPersonalize, tvAllNotification, tvKuaiXun, tvKuaiXunHint, tvNoNotify, tvNoNotifyHint,
          tvNotificationHint, tvPersonalize, tvPersonalizeHint);
    }
    // The id left over from the block is resolved to its resource name, so the message identifies
    // exactly one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
