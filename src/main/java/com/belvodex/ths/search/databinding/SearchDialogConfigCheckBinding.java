/*
 * Holds typed references to the views of the search_dialog_config_check layout: a close text, a
 * title text, two plain views and a RecyclerView under a ConstraintLayout root. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id and builds
 * the holder only when all five are found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

public final class SearchDialogConfigCheckBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; each public field is a view found beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View line2View;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  private SearchDialogConfigCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeView, @NonNull View lineView, @NonNull View line2View,
      @NonNull RecyclerView listView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.lineView = lineView;
    this.line2View = line2View;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogConfigCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogConfigCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added with
    // addView afterwards, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.search_dialog_config_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogConfigCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to resolve, so a break leaves id naming the first absent
    // child; a layout lacking tvTitle passes tvClose and fails with id still R.id.tvTitle.
    missingId: {
      id = R.id.tvClose;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.vList;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException rather than the error below.
      return new SearchDialogConfigCheckBinding((ConstraintLayout) rootView, closeView, lineView,
          line2View, listView, titleView);
    }
    // getResourceName renders the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
