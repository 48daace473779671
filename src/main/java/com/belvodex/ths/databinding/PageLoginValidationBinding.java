/*
 * Binds the login-validation page, whose root is a PhoneNumberLoginValidation view, to typed
 * references for its eleven named children. inflate builds the view tree from
 * R.layout.page_login_validation and passes it to bind. bind looks up every child by id in a fixed
 * order. It either returns a binding whose fields never change, or throws an exception that names
 * the first id it could not find. Callers reach the children through the public final fields and
 * the root through getRoot.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.view.PhoneCode;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginValidation;

public final class PageLoginValidationBinding implements ViewBinding {
  /**
   * The root is typed as the custom PhoneNumberLoginValidation, so getRoot can return it without a
   * cast. It is set only by the private constructor, which is called from bind.
   */
  @NonNull
  private final PhoneNumberLoginValidation rootView;

  @NonNull
  public final TextView btCantReceive;

  @NonNull
  public final TextView btObtainSMS;

  @NonNull
  public final PhoneCode etCheckNumber;

  /**
   * The four Guideline fields are ConstraintLayout guides. They are looked up like the visible
   * views, so a layout without one of them fails in bind just as a missing button would.
   */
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
  public final View space;

  @NonNull
  public final TextView tvNumberInputHint;

  @NonNull
  public final TextView tvNumberInputTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PageLoginValidationBinding(@NonNull PhoneNumberLoginValidation rootView,
      @NonNull TextView btCantReceive, @NonNull TextView btObtainSMS,
      @NonNull PhoneCode etCheckNumber, @NonNull Guideline guidelineH,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2,
      @NonNull ImageView ivBack, @NonNull View space, @NonNull TextView tvNumberInputHint,
      @NonNull TextView tvNumberInputTitle) {
    this.rootView = rootView;
    this.btCantReceive = btCantReceive;
    this.btObtainSMS = btObtainSMS;
    this.etCheckNumber = etCheckNumber;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.ivBack = ivBack;
    this.space = space;
    this.tvNumberInputHint = tvNumberInputHint;
    this.tvNumberInputTitle = tvNumberInputTitle;
  }

  @Override
  @NonNull
  public PhoneNumberLoginValidation getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root is inflated without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // any attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.page_login_validation, parent, false);
    // attachToParent true with a null parent throws at addView, so callers must pass a parent when
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginValidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, where id still holds
    // the id that failed. Only the path where every view is found reaches the return inside the
    // block.
    missingId: {
      id = R.id.btCantReceive;
      TextView btCantReceive = ViewBindings.findChildViewById(rootView, id);
      if (btCantReceive == null) {
        break missingId;
      }

      id = R.id.btObtainSMS;
      TextView btObtainSMS = ViewBindings.findChildViewById(rootView, id);
      if (btObtainSMS == null) {
        break missingId;
      }

      id = R.id.etCheckNumber;
      PhoneCode etCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCheckNumber == null) {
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The cast throws ClassCastException if the layout root is not a PhoneNumberLoginValidation.
      // The arguments must follow the constructor's order, because several parameters share a type
      // and a swap would still compile.
      return new PageLoginValidationBinding((PhoneNumberLoginValidation) rootView, btCantReceive,
          btObtainSMS, etCheckNumber, guidelineH, guidelineH2, guidelineV, guidelineV2, ivBack,
          space, tvNumberInputHint, tvNumberInputTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if both btObtainSMS and ivBack are absent, the break happens at btObtainSMS, so
    // only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
