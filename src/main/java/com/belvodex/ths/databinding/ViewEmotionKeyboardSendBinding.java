/*
 * Wraps the emotion keyboard send layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

public final class ViewEmotionKeyboardSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ViewEmotionKeyboardSendBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmotionKeyboardSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmotionKeyboardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.view_emotion_keyboard_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmotionKeyboardSendBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout throws ClassCastException at this cast.
    return new ViewEmotionKeyboardSendBinding((RelativeLayout) rootView);
  }
}
