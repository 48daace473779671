/*
 * Binds one inflated search box so callers get its back icon, text input, clear icon and search
 * label as typed, non-null fields. Both inflate overloads end in bind, which looks up the four
 * children in that fixed order and throws on the first one missing. The binding is built only
 * after all four are found, and its fields never change.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_view_search_input: the search box with its back, clear and search actions.
 */
public final class SearchViewSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final TextView searchView;

  private SearchViewSearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView, @NonNull EditText inputView, @NonNull ImageView clearView, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.backView = backView;
    this.inputView = inputView;
    this.clearView = clearView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the search box goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs.
    // parent, when present, still supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.search_view_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the exception reports exactly the missing view. For
    // example, with ivBack and etInput present but ivClear absent, the message names ivClear and
    // tvSearch is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchViewSearchInputBinding((ConstraintLayout) rootView, backView, inputView, clearView, searchView);
    }
    // Only reached via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
