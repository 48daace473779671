/*
 * Binds the post popup layout, rooted in a RelativeLayout, to its EmoticonsKeyboard and to the
 * root itself. inflate builds the tree from R.layout.popupwin_lgt_post_new and passes it to bind.
 * bind finds the keyboard by id, reuses the root as postPopupLayout, and throws an exception
 * naming the keyboard's id if it is missing.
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
import com.belvodex.ths.emoticonskeyboard.EmoticonsKeyboard;

public final class PopupwinLgtPostNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmoticonsKeyboard emoticonKeyboard;

  /**
   * This field is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout postPopupLayout;

  private PopupwinLgtPostNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmoticonsKeyboard emoticonKeyboard, @NonNull RelativeLayout postPopupLayout) {
    this.rootView = rootView;
    this.emoticonKeyboard = emoticonKeyboard;
    this.postPopupLayout = postPopupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinLgtPostNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinLgtPostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwin_lgt_post_new, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinLgtPostNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // emoticon_keyboard is the only id looked up, so it is the only id the error path can report.
    missingId: {
      id = R.id.emoticon_keyboard;
      EmoticonsKeyboard emoticonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonKeyboard == null) {
        break missingId;
      }

      // Taken by a cast, because findChildViewById does not match the root view itself. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout postPopupLayout = (RelativeLayout) rootView;

      return new PopupwinLgtPostNewBinding((RelativeLayout) rootView, emoticonKeyboard,
          postPopupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
