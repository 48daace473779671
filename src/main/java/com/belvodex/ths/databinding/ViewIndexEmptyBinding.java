/*
 * Wraps the view_index_empty layout, whose ConstraintLayout root has no descendants referenced by
 * id, so bind only checks and casts the root. Both inflate overloads inflate the layout and route
 * its root through bind.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

public final class ViewIndexEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewIndexEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_index_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexEmptyBinding bind(@NonNull View rootView) {
    // No child lookup follows that would touch rootView, so without this check a null root would
    // be cast and stored silently; the explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewIndexEmptyBinding((ConstraintLayout) rootView);
  }
}
