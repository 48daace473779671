/*
 * Holds typed references to the views of the layout_user_page layout so callers can reach them
 * without repeated id lookups. Both inflate methods end in bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up twenty views by id under the root and passes them, with
 * the root, to the private constructor. Every reference is final and set once. If any of the
 * twenty views is absent, bind throws instead of returning a partly filled binding.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutUserPageBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the supplied root to LinearLayout before storing it here, so any
   * other root type is rejected.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clearCash;

  @NonNull
  public final ImageView clearCashImg;

  @NonNull
  public final TextView clearCashTxt;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final ImageView privacyPolicyImg;

  @NonNull
  public final TextView privacyPolicyTxt;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout servicePhone;

  @NonNull
  public final ImageView servicePhoneImg;

  @NonNull
  public final TextView servicePhoneTxt;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLoginOutTxt;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final TextView versionTxt;

  @NonNull
  public final TextView versionValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutUserPageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clearCash,
      @NonNull ImageView clearCashImg, @NonNull TextView clearCashTxt,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivUserImg,
      @NonNull RelativeLayout privacyPolicy, @NonNull ImageView privacyPolicyImg,
      @NonNull TextView privacyPolicyTxt, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlLoginOut, @NonNull RelativeLayout servicePhone,
      @NonNull ImageView servicePhoneImg, @NonNull TextView servicePhoneTxt,
      @NonNull TextView tvFeedback, @NonNull TextView tvLoginOutTxt, @NonNull TextView tvUserName,
      @NonNull RelativeLayout version, @NonNull ImageView versionImg,
      @NonNull TextView versionTxt, @NonNull TextView versionValue) {
    this.rootView = rootView;
    this.clearCash = clearCash;
    this.clearCashImg = clearCashImg;
    this.clearCashTxt = clearCashTxt;
    this.ivFeedback = ivFeedback;
    this.ivUserImg = ivUserImg;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyImg = privacyPolicyImg;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.rlFeedback = rlFeedback;
    this.rlLoginOut = rlLoginOut;
    this.servicePhone = servicePhone;
    this.servicePhoneImg = servicePhoneImg;
    this.servicePhoneTxt = servicePhoneTxt;
    this.tvFeedback = tvFeedback;
    this.tvLoginOutTxt = tvLoginOutTxt;
    this.tvUserName = tvUserName;
    this.version = version;
    this.versionImg = versionImg;
    this.versionTxt = versionTxt;
    this.versionValue = versionValue;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static LayoutUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then added to it
   * directly.
   */
  @NonNull
  public static LayoutUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build layout params for the root
    // from its XML attributes, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_user_page, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the exception while id still holds the failing id. Lookups run in a fixed order,
    // so only the first missing view is reported. For example, if clear_cash and clear_cash_img
    // are found but clear_cash_txt is not, the break happens at the third check and the message
    // names clear_cash_txt.
    missingId: {
      id = R.id.clear_cash;
      // The view type is inferred from the variable, so a view with the right id but another class
      // fails here with a ClassCastException rather than the missing-view exception.
      RelativeLayout clearCash = ViewBindings.findChildViewById(rootView, id);
      if (clearCash == null) {
        break missingId;
      }

      id = R.id.clear_cash_img;
      ImageView clearCashImg = ViewBindings.findChildViewById(rootView, id);
      if (clearCashImg == null) {
        break missingId;
      }

      id = R.id.clear_cash_txt;
      TextView clearCashTxt = ViewBindings.findChildViewById(rootView, id);
      if (clearCashTxt == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_img;
      ImageView privacyPolicyImg = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImg == null) {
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

      id = R.id.rl_login_out;
      RelativeLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.service_phone;
      RelativeLayout servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.service_phone_img;
      ImageView servicePhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneImg == null) {
        break missingId;
      }

      id = R.id.service_phone_txt;
      TextView servicePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneTxt == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_login_out_txt;
      TextView tvLoginOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOutTxt == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.version;
      RelativeLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_img;
      ImageView versionImg = ViewBindings.findChildViewById(rootView, id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      id = R.id.version_value;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new LayoutUserPageBinding((LinearLayout) rootView, clearCash, clearCashImg,
          clearCashTxt, ivFeedback, ivUserImg, privacyPolicy, privacyPolicyImg, privacyPolicyTxt,
          rlFeedback, rlLoginOut, servicePhone, servicePhoneImg, servicePhoneTxt, tvFeedback,
          tvLoginOutTxt, tvUserName, version, versionImg, versionTxt, versionValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
