/*
 * Binds one inflated association row, giving typed access to its arrow icon and its text. Both
 * inflate overloads finish in bind, which finds ivArrow and tvContent under the root. bind either
 * returns a binding holding both or throws, naming the first missing id, so the fields can be used
 * without null checks.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.search.R;

/**
 * View binding for search_view_searching_association_item: one associated word and its fill-in arrow.
 */
public final class SearchViewSearchingAssociationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView contentText;

  private SearchViewSearchingAssociationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewSearchingAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewSearchingAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root the layout's own root for bind. The
    // manual addView is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.search_view_searching_association_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewSearchingAssociationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivArrow is checked first, so if both children are missing the message names ivArrow.
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new SearchViewSearchingAssociationItemBinding((ConstraintLayout) rootView, arrowIcon, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
