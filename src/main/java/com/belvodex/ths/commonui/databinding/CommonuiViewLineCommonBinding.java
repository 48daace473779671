/*
 * Binds the commonui_view_line_common layout, whose root is a plain View, so lineView and getRoot
 * return the same object. bind makes no lookups and only rejects a null root.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.commonui.R;

public final class CommonuiViewLineCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineView;

  private CommonuiViewLineCommonBinding(@NonNull View rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiViewLineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiViewLineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.commonui_view_line_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiViewLineCommonBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored, since no lookup or cast runs on it below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the field type is View, so any root type is accepted.
    View view = rootView;

    return new CommonuiViewLineCommonBinding(rootView, view);
  }
}
