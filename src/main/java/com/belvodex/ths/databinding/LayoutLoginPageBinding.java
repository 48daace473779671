/*
 * Wraps the login page layout, whose root is a LoginPage, in an object holding typed references to
 * its ten named child views. A caller gets an instance in one of two ways: inflate builds the
 * layout from R.layout.layout_login_page and hands the new root to bind, or the caller calls bind
 * directly on a view that already exists. bind resolves every required child by ID and fails on
 * the first absent one, so a returned instance never carries a null field. The references are
 * fixed at construction, and the class keeps no other state.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.LoginPage;

public final class LayoutLoginPageBinding implements ViewBinding {
  @NonNull
  private final LoginPage rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicVerification;

  @NonNull
  public final EditText etTxtVerification;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView picVerificationImg;

  @NonNull
  public final TextView readPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPicVerfication;

  @NonNull
  public final RelativeLayout rlTxtVerfication;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutLoginPageBinding(@NonNull LoginPage rootView, @NonNull EditText etPhone,
      @NonNull EditText etPicVerification, @NonNull EditText etTxtVerification,
      @NonNull TextView getCode, @NonNull Button loginBtn, @NonNull ImageView picVerificationImg,
      @NonNull TextView readPrivacyPolicy, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPicVerfication, @NonNull RelativeLayout rlTxtVerfication) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPicVerification = etPicVerification;
    this.etTxtVerification = etTxtVerification;
    this.getCode = getCode;
    this.loginBtn = loginBtn;
    this.picVerificationImg = picVerificationImg;
    this.readPrivacyPolicy = readPrivacyPolicy;
    this.rlPhone = rlPhone;
    this.rlPicVerfication = rlPicVerfication;
    this.rlTxtVerfication = rlTxtVerfication;
  }

  @Override
  @NonNull
  public LoginPage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. It then returns
    // the layout's own root rather than the parent, while a non-null parent still supplies the
    // root's layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this block on null, and only reaching the return means all ten
    // views were found. Checks run in the order shown, so when several views are missing the
    // message reports the earliest. For example, with both et_phone and login_btn absent, it names
    // et_phone.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pic_verification;
      EditText etPicVerification = ViewBindings.findChildViewById(rootView, id);
      if (etPicVerification == null) {
        break missingId;
      }

      id = R.id.et_txt_verification;
      EditText etTxtVerification = ViewBindings.findChildViewById(rootView, id);
      if (etTxtVerification == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pic_verification_img;
      ImageView picVerificationImg = ViewBindings.findChildViewById(rootView, id);
      if (picVerificationImg == null) {
        break missingId;
      }

      id = R.id.read_privacy_policy;
      TextView readPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (readPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_pic_verfication;
      RelativeLayout rlPicVerfication = ViewBindings.findChildViewById(rootView, id);
      if (rlPicVerfication == null) {
        break missingId;
      }

      id = R.id.rl_txt_verfication;
      RelativeLayout rlTxtVerfication = ViewBindings.findChildViewById(rootView, id);
      if (rlTxtVerfication == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LoginPage.
      return new LayoutLoginPageBinding((LoginPage) rootView, etPhone, etPicVerification,
          etTxtVerification, getCode, loginBtn, picVerificationImg, readPrivacyPolicy, rlPhone,
          rlPicVerfication, rlTxtVerfication);
    }
    // Turns the integer ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
