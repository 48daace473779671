/*
 * Binds the commonui_layout_pull_page_foot layout through its LinearLayout root only. The binding
 * declares no child view fields, so getRoot is the only way to reach the layout's views.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.commonui.R;

public final class CommonuiLayoutPullPageFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonuiLayoutPullPageFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiLayoutPullPageFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiLayoutPullPageFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the LinearLayout root.
    // Attaching, if requested, follows.
    View root = inflater.inflate(R.layout.commonui_layout_pull_page_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiLayoutPullPageFootBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; the cast below would otherwise accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new CommonuiLayoutPullPageFootBinding(linearLayout);
  }
}
