/*
 * Binds the sixteen required children of the first login page to typed fields, so code working
 * with the page uses these fields instead of searching the hierarchy. inflate creates
 * R.layout.page_login_first, optionally attaches it, and hands the root to bind. bind resolves
 * each child in a fixed order and stops at the first absent one with an exception naming it. Only
 * a fully resolved set of views reaches the constructor. The root must be a
 * PhoneNumberLoginOneKey.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginOneKey;

public final class PageLoginFirstBinding implements ViewBinding {
  @NonNull
  private final PhoneNumberLoginOneKey rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final ImageView ivWXLogin;

  @NonNull
  public final TextView tvLocalPhone;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberHint;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvTmpUserSetting;

  /**
   * Arguments are positional and many share a type, so the bind call must list them in exactly
   * this order; swapping two TextView arguments still compiles but wires fields to the wrong
   * views.
   */
  private PageLoginFirstBinding(@NonNull PhoneNumberLoginOneKey rootView,
      @NonNull CheckBox cbCheck, @NonNull Guideline guidelineH, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleImg, @NonNull ImageView ivWXLogin, @NonNull TextView tvLocalPhone,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneNumberHint, @NonNull TextView tvShadow,
      @NonNull TextView tvSmsLogin, @NonNull TextView tvTitleHint,
      @NonNull TextView tvTmpUserSetting) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.ivBack = ivBack;
    this.ivTitleImg = ivTitleImg;
    this.ivWXLogin = ivWXLogin;
    this.tvLocalPhone = tvLocalPhone;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberHint = tvPhoneNumberHint;
    this.tvShadow = tvShadow;
    this.tvSmsLogin = tvSmsLogin;
    this.tvTitleHint = tvTitleHint;
    this.tvTmpUserSetting = tvTmpUserSetting;
  }

  @Override
  @NonNull
  public PhoneNumberLoginOneKey getRoot() {
    // Returning PhoneNumberLoginOneKey instead of View lets callers use the page type directly.
    return rootView;
  }

  @NonNull
  public static PageLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the page detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when present, only supplies layout params,
    // and attaching is done by the check below.
    View root = inflater.inflate(R.layout.page_login_first, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginFirstBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and when several views are absent only the first one in this
      // order is reported; the next is found only once that one exists.
      id = R.id.cbCheck;
      // The generic lookup is cast to CheckBox on assignment, so a different view type under this
      // id throws ClassCastException instead of taking the break.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.guidelineH;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guidelineH2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guidelineV;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guidelineV2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitleImg;
      ImageView ivTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.ivWXLogin;
      ImageView ivWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.tvLocalPhone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberHint;
      TextView tvPhoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberHint == null) {
        break missingId;
      }

      // The resource id is tv_shadow while the field is tvShadow; renaming either side must keep
      // this lookup pointing at the id used in the layout.
      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tvSmsLogin;
      TextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tvTitleHint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Same split as above: the id tv_tmp_user_setting fills the field tvTmpUserSetting.
      id = R.id.tv_tmp_user_setting;
      TextView tvTmpUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTmpUserSetting == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root of another type fails this cast
      // with ClassCastException.
      return new PageLoginFirstBinding((PhoneNumberLoginOneKey) rootView, cbCheck, guidelineH,
          guidelineH2, guidelineV, guidelineV2, ivBack, ivTitleImg, ivWXLogin, tvLocalPhone,
          tvOtherLogin, tvPhoneNumber, tvPhoneNumberHint, tvShadow, tvSmsLogin, tvTitleHint,
          tvTmpUserSetting);
    }
    // Example: if ivTitleImg is absent, id still holds R.id.ivTitleImg at the break, so the
    // message ends with a name of the form package:id/ivTitleImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
