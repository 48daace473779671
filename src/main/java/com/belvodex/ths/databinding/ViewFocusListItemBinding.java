/*
 * Binds the view_focus_list_item layout, a RelativeLayout root holding two TextViews under the ids
 * add_focus and focus_name. inflate builds the view tree and passes its root to bind, which finds
 * both children and either returns a binding or throws naming the id it could not find.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewFocusListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addFocus;

  @NonNull
  public final TextView focusName;

  /**
   * Private so bind, which null-checks both views first, is the only way to construct an instance.
   */
  private ViewFocusListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addFocus,
      @NonNull TextView focusName) {
    this.rootView = rootView;
    this.addFocus = addFocus;
    this.focusName = focusName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFocusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFocusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately so bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_focus_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFocusListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // add_focus is checked before focus_name, so when both are absent the message names add_focus.
    missingId: {
      id = R.id.add_focus;
      TextView addFocus = ViewBindings.findChildViewById(rootView, id);
      if (addFocus == null) {
        break missingId;
      }

      id = R.id.focus_name;
      TextView focusName = ViewBindings.findChildViewById(rootView, id);
      if (focusName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewFocusListItemBinding((RelativeLayout) rootView, addFocus, focusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
