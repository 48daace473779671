/*
 * Binds a row laid out as a LinearLayout that holds a single keyword text view. inflate builds the
 * row from R.layout.layout_search_association_item and passes it to bind. bind looks up tv_keyword
 * and throws a NullPointerException naming that ID when it is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutSearchAssociationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyword;

  private LayoutSearchAssociationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the row. Attaching stays manual so that the
    // row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_search_association_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAssociationItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the ID constant goes straight into the
    // failure message.
    TextView tvKeyword = ViewBindings.findChildViewById(rootView, R.id.tv_keyword);
    if (tvKeyword == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_keyword);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutSearchAssociationItemBinding((LinearLayout) rootView, tvKeyword);
  }
}
