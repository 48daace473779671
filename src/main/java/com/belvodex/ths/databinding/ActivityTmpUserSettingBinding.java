/*
 * Binds the activity_tmp_user_setting layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up eight child views by id and stores
 * them, with the root LinearLayout, in a new instance. A caller can either inflate through this
 * class or pass an already inflated root to bind; in both cases bind is where the views are found.
 * A missing child stops construction with a NullPointerException naming its resource, so a
 * returned instance never holds a null field.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * All fields are final and set once by the private constructor, so adding a view to the layout
 * needs a matching field, constructor parameter and lookup in bind.
 */
public final class ActivityTmpUserSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final TextView aboutUsTxt;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final TextView privacyPolicyTxt;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPushSetting;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPushSetting;

  private ActivityTmpUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUs, @NonNull TextView aboutUsTxt,
      @NonNull RelativeLayout privacyPolicy, @NonNull TextView privacyPolicyTxt,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlPushSetting,
      @NonNull TextView tvFeedback, @NonNull TextView tvPushSetting) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.aboutUsTxt = aboutUsTxt;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.rlFeedback = rlFeedback;
    this.rlPushSetting = rlPushSetting;
    this.tvFeedback = tvFeedback;
    this.tvPushSetting = tvPushSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityTmpUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmpUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view; the add happens below only on request, so attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_tmp_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmpUserSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, so
    // only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.about_us;
      RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.about_us_txt;
      TextView aboutUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTxt == null) {
        break missingId;
      }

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

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_push_setting;
      RelativeLayout rlPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of another layout.
      return new ActivityTmpUserSettingBinding((LinearLayout) rootView, aboutUs, aboutUsTxt,
          privacyPolicy, privacyPolicyTxt, rlFeedback, rlPushSetting, tvFeedback, tvPushSetting);
    }
    // getResourceName gives the full name in the form package:id/entry, so if about_us_txt is
    // absent, id still holds R.id.about_us_txt and the message ends with id/about_us_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
