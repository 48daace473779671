/*
 * Inflates the fragment_visualize layout, or wraps a view already inflated from it. The root of
 * that layout is itself the VisualizePage, so bind only casts the given view and looks up nothing
 * by id. Both fields of a binding refer to that same object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.visualize.VisualizePage;

public final class FragmentVisualizeBinding implements ViewBinding {
  @NonNull
  private final VisualizePage rootView;

  @NonNull
  public final VisualizePage pullRefreshVisualizePage;

  private FragmentVisualizeBinding(@NonNull VisualizePage rootView,
      @NonNull VisualizePage pullRefreshVisualizePage) {
    this.rootView = rootView;
    this.pullRefreshVisualizePage = pullRefreshVisualizePage;
  }

  @Override
  @NonNull
  public VisualizePage getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisualizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisualizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visualize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisualizeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts as null and be stored. With it,
    // a null root fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VisualizePage throws ClassCastException here; this cast is the only
    // check that the view came from this layout.
    VisualizePage pullRefreshVisualizePage = (VisualizePage) rootView;

    return new FragmentVisualizeBinding((VisualizePage) rootView, pullRefreshVisualizePage);
  }
}
