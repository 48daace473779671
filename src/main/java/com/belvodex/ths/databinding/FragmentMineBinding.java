/*
 * Wraps the fragment_mine layout, whose root view is itself a LinearLayout exposed both as
 * getRoot() and as minePageContain; bind does no child lookup, only a null check and a cast.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout minePageContain;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, not a child; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout minePageContain = (LinearLayout) rootView;

    return new FragmentMineBinding((LinearLayout) rootView, minePageContain);
  }
}
