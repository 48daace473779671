/*
 * Binds the emoticon_keyboard_func_emotion_view layout, whose RelativeLayout root holds three
 * custom emoticon widgets: an indicator, a function view and a toolbar. inflate builds the tree
 * and passes its root to bind. bind resolves the three children by id, in the order view_eiv,
 * view_epv, view_etv. It throws for the first one that is missing and otherwise returns a binding
 * in which all three fields are non-null.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsFuncView;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsIndicatorView;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsToolBarView;

public final class EmoticonKeyboardFuncEmotionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmoticonsIndicatorView indicatorView;

  @NonNull
  public final EmoticonsFuncView funcView;

  @NonNull
  public final EmoticonsToolBarView toolBarView;

  /**
   * Stores the three widgets unchecked; bind has already proved each is non-null.
   */
  private EmoticonKeyboardFuncEmotionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmoticonsIndicatorView indicatorView, @NonNull EmoticonsFuncView funcView,
      @NonNull EmoticonsToolBarView toolBarView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.funcView = funcView;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonKeyboardFuncEmotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardFuncEmotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the layout's own root, not the parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.emoticon_keyboard_func_emotion_view, parent, false);
    // Callers passing true must also pass a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardFuncEmotionViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.view_eiv;
      // Each assignment casts the found view to the widget type, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      EmoticonsIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_epv;
      EmoticonsFuncView funcView = ViewBindings.findChildViewById(rootView, id);
      if (funcView == null) {
        break missingId;
      }

      id = R.id.view_etv;
      EmoticonsToolBarView toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      // Reached only when all three widgets were found; the cast requires the layout's root to be
      // a RelativeLayout.
      return new EmoticonKeyboardFuncEmotionViewBinding((RelativeLayout) rootView, indicatorView,
          funcView, toolBarView);
    }
    // id holds the first id whose lookup returned null; for example, if only view_epv is absent,
    // the message names view_epv, and view_etv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
