/*
 * Gives typed access to the views of the search_fragment_firstpage_titlebar_search layout: four
 * ImageViews and a CompatViewFlipper inside a ConstraintLayout root. inflate creates the layout
 * and hands the root to bind, which resolves the five children one at a time. It builds the holder
 * only after every lookup succeeds, and the first id that cannot be found ends the lookup with a
 * NullPointerException naming it.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.text.CompatViewFlipper;
import com.belvodex.ths.search.R;

public final class SearchFragmentFirstpageTitlebarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final CompatViewFlipper keyWordFlipper;

  @NonNull
  public final ImageView scanCodeIconView;

  @NonNull
  public final ImageView searchBackView;

  @NonNull
  public final ImageView searchIconView;

  private SearchFragmentFirstpageTitlebarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotIconView, @NonNull CompatViewFlipper keyWordFlipper,
      @NonNull ImageView scanCodeIconView, @NonNull ImageView searchBackView,
      @NonNull ImageView searchIconView) {
    this.rootView = rootView;
    this.hotIconView = hotIconView;
    this.keyWordFlipper = keyWordFlipper;
    this.scanCodeIconView = scanCodeIconView;
    this.searchBackView = searchBackView;
    this.searchIconView = searchIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentFirstpageTitlebarSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentFirstpageTitlebarSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_fragment_firstpage_titlebar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentFirstpageTitlebarSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path below while id still
    // holds the id that failed.
    missingId: {
      id = R.id.ivHotIcon;
      ImageView hotIconView = ViewBindings.findChildViewById(rootView, id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.ivScanCodeIcon;
      ImageView scanCodeIconView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIconView == null) {
        break missingId;
      }

      id = R.id.ivSearchBack;
      ImageView searchBackView = ViewBindings.findChildViewById(rootView, id);
      if (searchBackView == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.vfKeyWord;
      // The generic lookup result is assigned as a CompatViewFlipper, so a view with this id but
      // of another type throws ClassCastException here instead of yielding null.
      CompatViewFlipper keyWordFlipper = ViewBindings.findChildViewById(rootView, id);
      if (keyWordFlipper == null) {
        break missingId;
      }

      // Lookups above run in order of id name, not field order; the constructor call rearranges
      // them to match its parameters, and the cast needs a ConstraintLayout root.
      return new SearchFragmentFirstpageTitlebarSearchBinding((ConstraintLayout) rootView,
          hotIconView, keyWordFlipper, scanCodeIconView, searchBackView, searchIconView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
