/*
 * Holds typed references to the views of the item_mine_invited layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind finds each required child by id and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it builds the holder around the root, cast to
 * ConstraintLayout. The fields are final and set once in the private constructor, so a binding
 * always matches the tree it was built from.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ItemMineInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHasFocus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemMineInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthentication, @NonNull ImageView imgAvatar, @NonNull View split,
      @NonNull TextView tvContent, @NonNull TextView tvHasFocus, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAuthentication = imgAuthentication;
    this.imgAvatar = imgAvatar;
    this.split = split;
    this.tvContent = tvContent;
    this.tvHasFocus = tvHasFocus;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so that layout params can be made for the root.
    // Attaching is done by hand below so that the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.item_mine_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineInvitedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // first view that was not found.
      id = R.id.img_authentication;
      ImageView imgAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthentication == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_has_focus;
      TextView tvHasFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvHasFocus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMineInvitedBinding((ConstraintLayout) rootView, imgAuthentication, imgAvatar,
          split, tvContent, tvHasFocus, tvInfo, tvName);
    }
    // Example: if img_avatar is absent, img_authentication is found first, id then holds
    // R.id.img_avatar, and the null check breaks out; this line turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
