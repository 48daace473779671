/*
 * Holds typed references to the eleven child views of the dialog_view_share layout, five icons and
 * six text labels, under a LinearLayout root. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the new root to bind, or by calling bind on a
 * view tree built elsewhere. bind finds each child by id in a fixed order and throws as soon as
 * one is missing, so every public field is non-null in any instance that exists.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once.
 */
public final class DialogViewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dingdingIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView momentsIcon;

  @NonNull
  public final ImageView savePosterIcon;

  @NonNull
  public final ImageView weChatIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView dingdingText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView momentsText;

  @NonNull
  public final TextView savePosterText;

  @NonNull
  public final TextView weChatText;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so bind must confirm
   * each one is non-null first.
   */
  private DialogViewShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView dingdingIcon,
      @NonNull ImageView linkIcon, @NonNull ImageView momentsIcon,
      @NonNull ImageView savePosterIcon, @NonNull ImageView weChatIcon,
      @NonNull TextView cancelText, @NonNull TextView dingdingText, @NonNull TextView linkText,
      @NonNull TextView momentsText, @NonNull TextView savePosterText,
      @NonNull TextView weChatText) {
    this.rootView = rootView;
    this.dingdingIcon = dingdingIcon;
    this.linkIcon = linkIcon;
    this.momentsIcon = momentsIcon;
    this.savePosterIcon = savePosterIcon;
    this.weChatIcon = weChatIcon;
    this.cancelText = cancelText;
    this.dingdingText = dingdingText;
    this.linkText = linkText;
    this.momentsText = momentsText;
    this.savePosterText = savePosterText;
    this.weChatText = weChatText;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the layout's root are not resolved against
    // any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attachment, so the parent
    // only supplies layout parameters here; this makes inflate return the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_view_share, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_dingding;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      ImageView dingdingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dingdingIcon == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.iv_moments;
      ImageView momentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_save_poster;
      ImageView savePosterIcon = ViewBindings.findChildViewById(rootView, id);
      if (savePosterIcon == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView weChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (weChatIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_dingding;
      TextView dingdingText = ViewBindings.findChildViewById(rootView, id);
      if (dingdingText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      TextView momentsText = ViewBindings.findChildViewById(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = R.id.tv_save_poster;
      TextView savePosterText = ViewBindings.findChildViewById(rootView, id);
      if (savePosterText == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView weChatText = ViewBindings.findChildViewById(rootView, id);
      if (weChatText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogViewShareBinding((LinearLayout) rootView, dingdingIcon, linkIcon,
          momentsIcon, savePosterIcon, weChatIcon, cancelText, dingdingText, linkText, momentsText,
          savePosterText, weChatText);
    }
    // id still holds the value assigned just before the failed lookup. For example, if tv_link is
    // the only missing child, id equals R.id.tv_link here, and getResourceName expands it to its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
