/*
 * Binds the verification-code layout, rooted in a RelativeLayout, to an EditText, a LinearLayout
 * and six TextView cells, each paired with an underline View. inflate builds the tree from
 * R.layout.phone_code and hands it to bind. bind looks up all fourteen children in a fixed order
 * and passes them to a private constructor. If any child is missing, bind throws an exception that
 * names its id instead.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class PhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six codeUnderline fields are filled from ids v1 to v6, so each field's number matches its
   * id's number, for example codeUnderline3 from R.id.v3.
   */
  @NonNull
  public final View codeUnderline1;

  @NonNull
  public final View codeUnderline2;

  @NonNull
  public final View codeUnderline3;

  @NonNull
  public final View codeUnderline4;

  @NonNull
  public final View codeUnderline5;

  @NonNull
  public final View codeUnderline6;

  /**
   * etCode is the only editable view among the bound children; the six tvCode fields are
   * TextViews.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * tvCode1 to tvCode6 come from ids tv_code1 to tv_code6 in the same numbering.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  /**
   * The parameter order differs from the field order: etCode, llCode and the six cells come first,
   * then the six underlines. bind passes arguments in this order. Twelve of the parameters are
   * TextView or View, so a reordering here compiles but silently mixes up cells.
   */
  private PhoneCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llCode, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6, @NonNull View codeUnderline1, @NonNull View codeUnderline2,
      @NonNull View codeUnderline3, @NonNull View codeUnderline4, @NonNull View codeUnderline5,
      @NonNull View codeUnderline6) {
    this.rootView = rootView;
    this.codeUnderline1 = codeUnderline1;
    this.codeUnderline2 = codeUnderline2;
    this.codeUnderline3 = codeUnderline3;
    this.codeUnderline4 = codeUnderline4;
    this.codeUnderline5 = codeUnderline5;
    this.codeUnderline6 = codeUnderline6;
    this.etCode = etCode;
    this.llCode = llCode;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.phone_code, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order is also the order in which errors are reported. etCode is checked first and
    // v6 last, so when several views are missing only the earliest one in this sequence is named.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // The underline views are found only after all six cells are found.
      id = R.id.v1;
      View codeUnderline1 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View codeUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View codeUnderline3 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View codeUnderline4 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View codeUnderline5 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline5 == null) {
        break missingId;
      }

      id = R.id.v6;
      View codeUnderline6 = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. The
      // arguments follow the constructor's order, not the field order.
      return new PhoneCodeBinding((RelativeLayout) rootView, etCode, llCode, tvCode1, tvCode2,
          tvCode3, tvCode4, tvCode5, tvCode6, codeUnderline1, codeUnderline2, codeUnderline3,
          codeUnderline4, codeUnderline5, codeUnderline6);
    }
    // For example, if tv_code4 and v2 are both missing, the break happens at tv_code4, so its
    // resource name alone goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
