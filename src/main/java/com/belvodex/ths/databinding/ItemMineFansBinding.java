/*
 * Binds the item_mine_fans layout, a ConstraintLayout root with two images, one plain view and
 * four text views. Both inflate overloads pass the inflated root to bind. bind fetches each of the
 * seven children by id and builds the holder only when all are found. A missing child ends the
 * search and raises an exception that names it.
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

public final class ItemMineFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvHasFocus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind creates instances, so each field is set once to a view already checked for null.
   */
  private ItemMineFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthentication, @NonNull ImageView imgAvatar, @NonNull View split,
      @NonNull TextView tvHasFocus, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAuthentication = imgAuthentication;
    this.imgAvatar = imgAvatar;
    this.split = split;
    this.tvHasFocus = tvHasFocus;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no LayoutParams are built from the root's layout attributes.
   */
  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the return value is the layout
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mine_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast is the last step, after all seven lookups, so a root of another type
   * that has every child throws ClassCastException.
   */
  @NonNull
  public static ItemMineFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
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

      // split is looked up as a plain View, so a view of any type with this id satisfies it.
      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMineFansBinding((ConstraintLayout) rootView, imgAuthentication, imgAvatar,
          split, tvHasFocus, tvInfo, tvName, tvTime);
    }
    // Example: if tv_has_focus and tv_time are both missing, the fourth lookup breaks out first.
    // tv_has_focus is reported, and tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
