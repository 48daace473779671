/*
 * Wraps the activity_clear_account layout, whose only bound view is its LinearLayout root. bind
 * does no child lookups, so it cannot fail on a missing id. It rejects a null rootView with a
 * NullPointerException whose message is "rootView".
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

public final class ActivityClearAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout minePageContain;

  private ActivityClearAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout minePageContain) {
    this.rootView = rootView;
    this.minePageContain = minePageContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clear_account, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearAccountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // minePageContain and rootView end up as the same view; a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout minePageContain = (LinearLayout) rootView;

    return new ActivityClearAccountBinding((LinearLayout) rootView, minePageContain);
  }
}
