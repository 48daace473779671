/*
 * Binds the views of the commonui_dialog_normal layout to typed fields: a LinearLayout root plus
 * five TextViews named for content, title and the left, middle and right positions. Callers either
 * inflate, which loads the layout, optionally attaches it to a parent and then binds it, or call
 * bind on a view tree they already hold. bind checks each required child in a fixed order and
 * fails with a NullPointerException naming the first id it cannot find, so an instance is built
 * only when every field is non-null.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiDialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dialogLeftTv;

  @NonNull
  public final TextView dialogMiddleTv;

  @NonNull
  public final TextView dialogRightTv;

  @NonNull
  public final TextView titleTv;

  private CommonuiDialogNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView dialogLeftTv, @NonNull TextView dialogMiddleTv,
      @NonNull TextView dialogRightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dialogLeftTv = dialogLeftTv;
    this.dialogMiddleTv = dialogMiddleTv;
    this.dialogRightTv = dialogRightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiDialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiDialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. Attaching here would make inflate return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.commonui_dialog_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiDialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the first missing
    // view's id. For example, if dialog_middle_tv is absent, the right and title lookups are never
    // tried and the message names dialog_middle_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dialog_left_tv;
      TextView dialogLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftTv == null) {
        break missingId;
      }

      id = R.id.dialog_middle_tv;
      TextView dialogMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiddleTv == null) {
        break missingId;
      }

      id = R.id.dialog_right_tv;
      TextView dialogRightTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here even when all five children were found.
      return new CommonuiDialogNormalBinding((LinearLayout) rootView, contentTv, dialogLeftTv,
          dialogMiddleTv, dialogRightTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
