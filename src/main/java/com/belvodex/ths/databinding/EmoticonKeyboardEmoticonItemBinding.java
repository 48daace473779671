/*
 * Binds one emoticon cell layout whose LinearLayout root holds an ImageView. bind performs a
 * single id lookup for the icon and reuses the root itself as itemLayout, so getRoot and
 * itemLayout return the same object.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class EmoticonKeyboardEmoticonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emoticonIcon;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * rootView and itemLayout receive the same object from bind.
   */
  private EmoticonKeyboardEmoticonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emoticonIcon, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.emoticonIcon = emoticonIcon;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonKeyboardEmoticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardEmoticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoticon_keyboard_emoticon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardEmoticonItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    // Only the iv_emoticon lookup can fail, so the error below can only ever name that id.
    missingId: {
      id = R.id.iv_emoticon;
      // Searches only below the root, so this matches a child view and never the root.
      ImageView emoticonIcon = ViewBindings.findChildViewById(rootView, id);
      if (emoticonIcon == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because findChildViewById does not match
      // rootView itself; a root of another type throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new EmoticonKeyboardEmoticonItemBinding((LinearLayout) rootView, emoticonIcon,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
