/*
 * Binds dialog_privacy_policy's five TextViews, with ids content_tv, dialog_left_tv,
 * dialog_middle_tv, dialog_right_tv and title_tv, under a LinearLayout root. inflate produces the
 * view tree and passes it to bind, attaching it to parent only when asked. bind looks each id up
 * in a fixed order and either returns a binding with all five set or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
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

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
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
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root for bind. Attaching is done with
    // addView instead, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // Order is content, left, middle, right, title. If dialog_middle_tv and title_tv are both
    // missing, the first two lookups succeed, the block exits at dialog_middle_tv, and only that
    // id is reported.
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

      // Reached only after all five lookups succeed. A root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, contentTv, dialogLeftTv,
          dialogMiddleTv, dialogRightTv, titleTv);
    }
    // id holds the failed lookup's id. getResourceName renders it as package:id/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
