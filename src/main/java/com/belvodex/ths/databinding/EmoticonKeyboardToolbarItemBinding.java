/*
 * Wraps the toolbar-item layout so callers reach its root LinearLayout and two child views through
 * typed final fields. Both inflate overloads end in bind, which looks up each child by id and
 * stops at the first one that is absent. It then throws with that id's resource name. The private
 * constructor runs only when both children are found, so no field of a built instance is null.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * The binding class for the item layout R.layout.emoticon_keyboard_toolbar_item.
 */
public final class EmoticonKeyboardToolbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout iconEmoj;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Private, so instances come only from bind, which has already checked that both children exist.
   */
  private EmoticonKeyboardToolbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iconEmoj, @NonNull ImageView ivIcon) {
    this.root = rootView;
    this.iconEmoj = iconEmoj;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmoticonKeyboardToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so here the parent only supplies
    // layout params. The add is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.emoticon_keyboard_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardToolbarItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.icon_emoj;
      RelativeLayout iconEmoj = ViewBindings.findChildViewById(rootView, id);
      if (iconEmoj == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new EmoticonKeyboardToolbarItemBinding((LinearLayout) rootView, iconEmoj, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
