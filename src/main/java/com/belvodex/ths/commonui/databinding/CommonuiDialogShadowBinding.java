/*
 * Binds the commonui_dialog_shadow layout: a ConstraintLayout root holding a TextView, an
 * ImageView and a RelativeLayout container, each exposed as a final field. inflate loads the
 * layout, optionally adds it to a parent and hands the root to bind. bind resolves the three ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;

public final class CommonuiDialogShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShadow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout vBtnShadowContainer;

  private CommonuiDialogShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShadow, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout vBtnShadowContainer) {
    this.rootView = rootView;
    this.btnShadow = btnShadow;
    this.ivIcon = ivIcon;
    this.vBtnShadowContainer = vBtnShadowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiDialogShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiDialogShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.commonui_dialog_shadow, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiDialogShadowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the exception after the block reports exactly the
    // missing view. For example, if btnShadow is found but ivIcon is not, the message names ivIcon
    // and vBtnShadowContainer is never looked up.
    missingId: {
      id = R.id.btnShadow;
      TextView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.vBtnShadowContainer;
      RelativeLayout vBtnShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (vBtnShadowContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CommonuiDialogShadowBinding((ConstraintLayout) rootView, btnShadow, ivIcon,
          vBtnShadowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
