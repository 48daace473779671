/*
 * Binds the views of R.layout.activity_privacy_setting to typed final fields, so callers do not
 * have to look up ids again. Callers either use inflate, which inflates the layout and passes its
 * root to bind, or call bind on a view inflated elsewhere. bind looks up eight required children
 * in a fixed order and stops at the first one it cannot find, throwing an exception that names
 * that id. When all eight are found, it builds the binding through the private constructor.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the supplied view to LinearLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final TextView privacyPolicyTxt;

  @NonNull
  public final RelativeLayout rlAppPermissions;

  @NonNull
  public final RelativeLayout rlPersonalize;

  @NonNull
  public final Switch swPersonalize;

  @NonNull
  public final TextView tvAppPermissions;

  @NonNull
  public final TextView tvPersonalize;

  @NonNull
  public final TextView tvPersonalizeHint;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout privacyPolicy, @NonNull TextView privacyPolicyTxt,
      @NonNull RelativeLayout rlAppPermissions, @NonNull RelativeLayout rlPersonalize,
      @NonNull Switch swPersonalize, @NonNull TextView tvAppPermissions,
      @NonNull TextView tvPersonalize, @NonNull TextView tvPersonalizeHint) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.rlAppPermissions = rlAppPermissions;
    this.rlPersonalize = rlPersonalize;
    this.swPersonalize = swPersonalize;
    this.tvAppPermissions = tvAppPermissions;
    this.tvPersonalize = tvPersonalize;
    this.tvPersonalizeHint = tvPersonalizeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so parent only supplies layout params
    // here. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the missing view's id, and later views are never looked up. Example: if sw_personalize is
    // absent, the four earlier lookups succeed, id stays R.id.sw_personalize, and the message ends
    // with a name of the form package:id/sw_personalize.
    missingId: {
      id = R.id.privacy_policy;
      RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_txt;
      TextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.rl_app_permissions;
      RelativeLayout rlAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rlAppPermissions == null) {
        break missingId;
      }

      id = R.id.rl_personalize;
      RelativeLayout rlPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalize == null) {
        break missingId;
      }

      id = R.id.sw_personalize;
      Switch swPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (swPersonalize == null) {
        break missingId;
      }

      id = R.id.tv_app_permissions;
      TextView tvAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermissions == null) {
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

      return new ActivityPrivacySettingBinding((LinearLayout) rootView, privacyPolicy,
          privacyPolicyTxt, rlAppPermissions, rlPersonalize, swPersonalize, tvAppPermissions,
          tvPersonalize, tvPersonalizeHint);
    }
    // The label and this local variable can both be called missingId because Java keeps labels in
    // a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
