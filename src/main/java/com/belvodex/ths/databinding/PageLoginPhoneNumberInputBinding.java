/*
 * Gives typed access to the seventeen required children of the phone-number login input page,
 * whose root is a PhoneNumberLoginInput. inflate creates R.layout.page_login_phone_number_input
 * and delegates to bind, which resolves each child by id in a fixed order. The first absent child
 * ends the search with an exception carrying its resource name. An instance exists only when every
 * view was found, since the private constructor is called from nowhere else.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginInput;

public final class PageLoginPhoneNumberInputBinding implements ViewBinding {
  /**
   * Typed as PhoneNumberLoginInput so getRoot returns the page class; the cast is made in bind.
   */
  @NonNull
  private final PhoneNumberLoginInput rootView;

  @NonNull
  public final TextView btObtainSMS;

  @NonNull
  public final EditText etPhoneNumber;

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
  public final ImageView ivWXLogin;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView tvNumberExtra;

  @NonNull
  public final TextView tvNumberInputHint;

  @NonNull
  public final TextView tvNumberInputTitle;

  @NonNull
  public final TextView tvPhoneNumberHint;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvTmpUserSetting;

  @NonNull
  public final View vCbCheckClickArea;

  /**
   * All arguments come from bind in this positional order, and several share the View or TextView
   * type; an order mismatch compiles but binds fields to the wrong views.
   */
  private PageLoginPhoneNumberInputBinding(@NonNull PhoneNumberLoginInput rootView,
      @NonNull TextView btObtainSMS, @NonNull EditText etPhoneNumber,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV,
      @NonNull Guideline guidelineV2, @NonNull ImageView ivBack, @NonNull ImageView ivWXLogin,
      @NonNull View lineH, @NonNull View lineV, @NonNull TextView tvNumberExtra,
      @NonNull TextView tvNumberInputHint, @NonNull TextView tvNumberInputTitle,
      @NonNull TextView tvPhoneNumberHint, @NonNull TextView tvShadow,
      @NonNull TextView tvTmpUserSetting, @NonNull View vCbCheckClickArea) {
    this.rootView = rootView;
    this.btObtainSMS = btObtainSMS;
    this.etPhoneNumber = etPhoneNumber;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.ivBack = ivBack;
    this.ivWXLogin = ivWXLogin;
    this.lineH = lineH;
    this.lineV = lineV;
    this.tvNumberExtra = tvNumberExtra;
    this.tvNumberInputHint = tvNumberInputHint;
    this.tvNumberInputTitle = tvNumberInputTitle;
    this.tvPhoneNumberHint = tvPhoneNumberHint;
    this.tvShadow = tvShadow;
    this.tvTmpUserSetting = tvTmpUserSetting;
    this.vCbCheckClickArea = vCbCheckClickArea;
  }

  @Override
  @NonNull
  public PhoneNumberLoginInput getRoot() {
    // The narrowed return type spares callers a cast from View.
    return rootView;
  }

  @NonNull
  public static PageLoginPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a non-null parent only provides layout params here, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.page_login_phone_number_input, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginPhoneNumberInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for reporting: if both etPhoneNumber and tvShadow are absent, the break
      // happens at etPhoneNumber, and tvShadow is reported only on a later bind after that view
      // exists.
      id = R.id.btObtainSMS;
      TextView btObtainSMS = ViewBindings.findChildViewById(rootView, id);
      if (btObtainSMS == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      // The lookup result is cast to EditText on assignment, so a view of another type under this
      // id throws ClassCastException rather than taking the break.
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.ivWXLogin;
      ImageView ivWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.lineH;
      // Looked up as plain View, so any view type with this id is accepted and no cast can fail
      // here; the same holds for lineV and vCbCheckClickArea.
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tvNumberExtra;
      TextView tvNumberExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberExtra == null) {
        break missingId;
      }

      id = R.id.tvNumberInputHint;
      TextView tvNumberInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInputHint == null) {
        break missingId;
      }

      id = R.id.tvNumberInputTitle;
      TextView tvNumberInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInputTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberHint;
      TextView tvPhoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberHint == null) {
        break missingId;
      }

      // The snake_case id tv_shadow feeds the camelCase field tvShadow; keep the two in step when
      // renaming.
      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      // Likewise, the id tv_tmp_user_setting fills tvTmpUserSetting.
      id = R.id.tv_tmp_user_setting;
      TextView tvTmpUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTmpUserSetting == null) {
        break missingId;
      }

      id = R.id.vCbCheckClickArea;
      View vCbCheckClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vCbCheckClickArea == null) {
        break missingId;
      }

      // Runs only once all seventeen children were found; a root that is not a
      // PhoneNumberLoginInput throws ClassCastException here.
      return new PageLoginPhoneNumberInputBinding((PhoneNumberLoginInput) rootView, btObtainSMS,
          etPhoneNumber, guidelineH, guidelineH2, guidelineV, guidelineV2, ivBack, ivWXLogin, lineH,
          lineV, tvNumberExtra, tvNumberInputHint, tvNumberInputTitle, tvPhoneNumberHint, tvShadow,
          tvTmpUserSetting, vCbCheckClickArea);
    }
    // Example: a missing lineV leaves id at R.id.lineV, so the message ends with a name of the
    // form package:id/lineV; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return so the @NonNull result of bind always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
