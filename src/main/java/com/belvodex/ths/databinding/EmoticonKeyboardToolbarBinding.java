/*
 * Binds the emoticon_keyboard_toolbar layout, whose HorizontalScrollView root holds a
 * LinearLayout. bind exposes the root a second time as toolbarScroll and finds the inner layout by
 * id, throwing with that id's name if it is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class EmoticonKeyboardToolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView toolbarScroll;

  @NonNull
  public final LinearLayout toolLayout;

  /**
   * rootView and toolbarScroll receive the same object from bind.
   */
  private EmoticonKeyboardToolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView toolbarScroll, @NonNull LinearLayout toolLayout) {
    this.rootView = rootView;
    this.toolbarScroll = toolbarScroll;
    this.toolLayout = toolLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonKeyboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.emoticon_keyboard_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a HorizontalScrollView throws
      // ClassCastException before the missing-view path is reachable; it is a cast because
      // findChildViewById never matches the root.
      HorizontalScrollView toolbarScroll = (HorizontalScrollView) rootView;

      id = R.id.ly_tool;
      // Only this lookup can fail, so the error below can only name ly_tool.
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      return new EmoticonKeyboardToolbarBinding((HorizontalScrollView) rootView, toolbarScroll, toolLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
