/*
 * Binds a layout made of a single ListView root and exposes it both through getRoot and as
 * ysListView. inflate creates it unattached, optionally adds it to the parent and passes it to
 * bind.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

import java.util.Objects;

public final class LayoutYsListviewIndexBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Refers to the same ListView as rootView.
   */
  @NonNull
  public final ListView ysListView;

  private LayoutYsListviewIndexBinding(@NonNull ListView rootView, @NonNull ListView ysListView) {
    this.rootView = rootView;
    this.ysListView = ysListView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYsListviewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYsListviewIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately so that the view
    // handed to bind is the ListView, not the parent.
    View root = inflater.inflate(R.layout.layout_ys_listview_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYsListviewIndexBinding bind(@NonNull View rootView) {
    // Needed because casting null to ListView succeeds, so a null root would otherwise yield a
    // binding whose fields are null.
    Objects.requireNonNull(rootView, "rootView");

    ListView ysListView = (ListView) rootView;

    return new LayoutYsListviewIndexBinding((ListView) rootView, ysListView);
  }
}
