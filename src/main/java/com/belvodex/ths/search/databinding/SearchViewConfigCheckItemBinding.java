/*
 * Binds one inflated check row, exposing its single text view as content. inflate hands the new
 * root to bind. bind returns a binding only when the tvContent child exists, and otherwise throws
 * a NullPointerException naming that id.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_view_config_check_item: one row of the check dialog.
 */
public final class SearchViewConfigCheckItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  private SearchViewConfigCheckItemBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewConfigCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout params are discarded and the caller must attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewConfigCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done separately so that bind always receives the
    // layout root itself rather than parent.
    View root = inflater.inflate(R.layout.search_view_config_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewConfigCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only fits views whose root has that type.
      return new SearchViewConfigCheckItemBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
