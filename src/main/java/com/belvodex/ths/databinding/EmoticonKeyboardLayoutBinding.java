/*
 * Binds the emoticon_keyboard_layout input bar: a LinearLayout root with face, picture and send
 * controls, their containers, a FuncLayout panel, an EmoticonsEditText with its enclosing layout,
 * and a length label. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves the ten children in a fixed order, from btn_face to tv_content_length. It throws
 * on the first missing one, so every field in a returned binding is non-null.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;
import com.belvodex.ths.emoticonskeyboard.widgets.FuncLayout;

public final class EmoticonKeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceButton;

  @NonNull
  public final ImageView picButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayout faceContainer;

  /**
   * Typed as plain View, so any view class with id full satisfies bind.
   */
  @NonNull
  public final View fullView;

  @NonNull
  public final FuncLayout funcLayout;

  @NonNull
  public final LinearLayout picContainer;

  @NonNull
  public final EmoticonsEditText contentEditText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentLengthText;

  /**
   * Takes the views as bind resolved them and does no checks of its own.
   */
  private EmoticonKeyboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceButton, @NonNull ImageView picButton, @NonNull TextView sendButton,
      @NonNull LinearLayout faceContainer, @NonNull View fullView, @NonNull FuncLayout funcLayout,
      @NonNull LinearLayout picContainer, @NonNull EmoticonsEditText contentEditText,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentLengthText) {
    this.rootView = rootView;
    this.faceButton = faceButton;
    this.picButton = picButton;
    this.sendButton = sendButton;
    this.faceContainer = faceContainer;
    this.fullView = fullView;
    this.funcLayout = funcLayout;
    this.picContainer = picContainer;
    this.contentEditText = contentEditText;
    this.contentLayout = contentLayout;
    this.contentLengthText = contentLengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent, so layout parameters on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root; the optional attach
    // below is a separate step.
    View root = inflater.inflate(R.layout.emoticon_keyboard_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonKeyboardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_face;
      ImageView faceButton = ViewBindings.findChildViewById(rootView, id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      ImageView picButton = ViewBindings.findChildViewById(rootView, id);
      if (picButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // sendButton is declared as TextView, so whatever view carries btn_send must be a TextView
      // or a subclass, or the assignment throws ClassCastException.
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.face_contain;
      LinearLayout faceContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceContainer == null) {
        break missingId;
      }

      id = R.id.full;
      // Because the target type is View, this lookup can fail only by absence, never by a type
      // mismatch.
      View fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      // The view with id ly_kvml must be a FuncLayout, and the one with post_content_send below
      // must be an EmoticonsEditText; a different class throws ClassCastException at the
      // assignment.
      FuncLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.pic_contain;
      LinearLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.post_content_send;
      EmoticonsEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView contentLengthText = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a LinearLayout root.
      return new EmoticonKeyboardLayoutBinding((LinearLayout) rootView, faceButton, picButton,
          sendButton, faceContainer, fullView, funcLayout, picContainer, contentEditText,
          contentLayout, contentLengthText);
    }
    // id names the first missing child; for example, if only rl_content is absent, the eight
    // earlier lookups pass and the message reports rl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
