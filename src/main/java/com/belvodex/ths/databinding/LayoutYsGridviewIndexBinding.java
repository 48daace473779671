/*
 * Binds a layout whose only view is its root, a GridViewWithHeaderAndFooter, so there is no child
 * lookup and no missing-view error path. inflate creates the tree unattached, optionally adds it
 * to the parent and passes it to bind.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.view.GridViewWithHeaderAndFooter;

import java.util.Objects;

public final class LayoutYsGridviewIndexBinding implements ViewBinding {
  @NonNull
  private final GridViewWithHeaderAndFooter rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final GridViewWithHeaderAndFooter gvYsGridView;

  private LayoutYsGridviewIndexBinding(@NonNull GridViewWithHeaderAndFooter rootView,
      @NonNull GridViewWithHeaderAndFooter gvYsGridView) {
    this.rootView = rootView;
    this.gvYsGridView = gvYsGridView;
  }

  @Override
  @NonNull
  public GridViewWithHeaderAndFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYsGridviewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYsGridviewIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ys_gridview_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYsGridviewIndexBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never fails, and
    // would produce a binding whose fields are null. The cast below throws ClassCastException for
    // a root of any other type.
    Objects.requireNonNull(rootView, "rootView");

    GridViewWithHeaderAndFooter gvYsGridView = (GridViewWithHeaderAndFooter) rootView;

    return new LayoutYsGridviewIndexBinding((GridViewWithHeaderAndFooter) rootView, gvYsGridView);
  }
}
