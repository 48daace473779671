/*
 * Binds the dialog_view_webview layout: a LinearLayout root with four icons, five text labels and
 * a BridgeWebView. inflate builds the view tree and hands its root to bind. bind resolves the ten
 * children by id in a fixed order and, on the first one that is absent, throws with that id's
 * resource name. Otherwise it returns an immutable binding whose public fields are all non-null.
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
import com.belvodex.ths.view.jsbridge.BridgeWebView;

/**
 * Only bind constructs this class, so a held instance always has every view resolved.
 */
public final class DialogViewWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dingdingIcon;

  @NonNull
  public final ImageView momentsIcon;

  @NonNull
  public final ImageView savePicIcon;

  @NonNull
  public final ImageView weChatIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView dingdingText;

  @NonNull
  public final TextView momentsText;

  @NonNull
  public final TextView savePicText;

  @NonNull
  public final TextView weChatText;

  @NonNull
  public final BridgeWebView posterWebView;

  /**
   * Assigns the views as given; the non-null guarantee rests on the checks in bind.
   */
  private DialogViewWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView dingdingIcon,
      @NonNull ImageView momentsIcon, @NonNull ImageView savePicIcon,
      @NonNull ImageView weChatIcon, @NonNull TextView cancelText, @NonNull TextView dingdingText,
      @NonNull TextView momentsText, @NonNull TextView savePicText, @NonNull TextView weChatText,
      @NonNull BridgeWebView posterWebView) {
    this.rootView = rootView;
    this.dingdingIcon = dingdingIcon;
    this.momentsIcon = momentsIcon;
    this.savePicIcon = savePicIcon;
    this.weChatIcon = weChatIcon;
    this.cancelText = cancelText;
    this.dingdingText = dingdingText;
    this.momentsText = momentsText;
    this.savePicText = savePicText;
    this.weChatText = weChatText;
    this.posterWebView = posterWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent, so layout parameters on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the inflated root rather than the parent;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_view_webview, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewWebviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_dingding;
      // Each lookup searches only below rootView, and a null result sends control out of the
      // labeled block with id naming this view.
      ImageView dingdingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dingdingIcon == null) {
        break missingId;
      }

      id = R.id.iv_moments;
      ImageView momentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_save_pic;
      ImageView savePicIcon = ViewBindings.findChildViewById(rootView, id);
      if (savePicIcon == null) {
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

      id = R.id.tv_moments;
      TextView momentsText = ViewBindings.findChildViewById(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = R.id.tv_save_pic;
      TextView savePicText = ViewBindings.findChildViewById(rootView, id);
      if (savePicText == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView weChatText = ViewBindings.findChildViewById(rootView, id);
      if (weChatText == null) {
        break missingId;
      }

      id = R.id.wvPoster;
      // The view with id wvPoster must really be a BridgeWebView; otherwise the assignment from
      // the generic lookup throws ClassCastException instead of reporting a missing view.
      BridgeWebView posterWebView = ViewBindings.findChildViewById(rootView, id);
      if (posterWebView == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view; the cast assumes the layout's root is a
      // LinearLayout.
      return new DialogViewWebviewBinding((LinearLayout) rootView, dingdingIcon, momentsIcon,
          savePicIcon, weChatIcon, cancelText, dingdingText, momentsText, savePicText, weChatText,
          posterWebView);
    }
    // Because id is reassigned before every lookup, it holds the first id whose view was missing,
    // and only that one is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
