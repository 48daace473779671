/*
 * Holds direct references to the ten required children of the clear-account validation page, so
 * callers reach them without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.page_clear_account_validation and passes the result on, or from bind on a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and throws on the first one absent.
 * The private constructor is therefore reached only when every view was found, and the root must
 * be a ClearAccountValidation because bind casts it to that type.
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
import com.belvodex.ths.core.ui.clearaccount.ClearAccountValidation;
import com.belvodex.ths.core.ui.login.view.PhoneCode;

public final class PageClearAccountValidationBinding implements ViewBinding {
  @NonNull
  private final ClearAccountValidation rootView;

  @NonNull
  public final TextView btObtainSMS;

  @NonNull
  public final PhoneCode etCheckNumber;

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
   * Only bind calls this, after every lookup succeeded, so none of these arguments is null.
   */
  private PageClearAccountValidationBinding(@NonNull ClearAccountValidation rootView,
      @NonNull TextView btObtainSMS, @NonNull PhoneCode etCheckNumber,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV,
      @NonNull Guideline guidelineV2, @NonNull ImageView ivBack, @NonNull View space,
      @NonNull TextView tvNumberInputHint, @NonNull TextView tvNumberInputTitle) {
    this.rootView = rootView;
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
  public ClearAccountValidation getRoot() {
    return rootView;
  }

  @NonNull
  public static PageClearAccountValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageClearAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent still supplies the layout params, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.page_clear_account_validation, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageClearAccountValidationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btObtainSMS;
      // The generic result is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException instead of taking the break.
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

      // The cast runs only after all ten children were found; a root of another type throws
      // ClassCastException here.
      return new PageClearAccountValidationBinding((ClearAccountValidation) rootView, btObtainSMS,
          etCheckNumber, guidelineH, guidelineH2, guidelineV, guidelineV2, ivBack, space,
          tvNumberInputHint, tvNumberInputTitle);
    }
    // Turns the int id into a name of the form package:id/etCheckNumber for the message; an id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
