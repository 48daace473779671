/*
 * Binds the emoticon_keyboard_page layout: a RelativeLayout root holding one GridView. bind finds
 * the grid by id and throws with that id's name if it is missing; either inflate overload inflates
 * the layout first.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class EmoticonKeyboardPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView emotionGrid;

  /**
   * bind is the only caller, so emotionGrid is never null.
   */
  private EmoticonKeyboardPageBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView emotionGrid) {
    this.rootView = rootView;
    this.emotionGrid = emotionGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonKeyboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the layout's root is returned for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.emoticon_keyboard_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardPageBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gv_emotion;
      // Searches below the root only, so the root itself is never returned even if it carries the
      // gv_emotion id.
      GridView emotionGrid = ViewBindings.findChildViewById(rootView, id);
      if (emotionGrid == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new EmoticonKeyboardPageBinding((RelativeLayout) rootView, emotionGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
