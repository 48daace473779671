/*
 * Binds a layout whose root is itself an IndexPage and which has no children looked up by id, so
 * bind only checks for null and casts. root and indexPage are set from the same view, making them
 * one object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.index.IndexPage;

/**
 * The binding class for the layout R.layout.fragment_index. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final IndexPage root;

  @NonNull
  public final IndexPage indexPage;

  private FragmentIndexBinding(@NonNull IndexPage rootView,
      @NonNull IndexPage pullRefreshIndexPage) {
    this.root = rootView;
    this.indexPage = pullRefreshIndexPage;
  }

  @NonNull
  @Override
  public IndexPage getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored. This check
    // turns it into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an IndexPage throws ClassCastException here.
    IndexPage pullRefreshIndexPage = (IndexPage) rootView;

    return new FragmentIndexBinding((IndexPage) rootView, pullRefreshIndexPage);
  }
}
