/*
 * Binds a title bar layout whose ConstraintLayout root holds a nested container, an image, a plain
 * View and two text labels. inflate builds the tree unattached, optionally adds it to the parent,
 * then calls bind. bind resolves the children in the order constraint_total, img_open, title_icon,
 * tv_open, tv_title and throws a NullPointerException naming the first one missing.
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

public final class LiveTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTotal;

  /**
   * Not a child: bind stores the root itself here, so constraintTrailer and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintTrailer;

  @NonNull
  public final ImageView imgOpen;

  /**
   * Typed as plain View, so a view of any class with the title_icon id satisfies bind.
   */
  @NonNull
  public final View titleIcon;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private LiveTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTotal, @NonNull ConstraintLayout constraintTrailer,
      @NonNull ImageView imgOpen, @NonNull View titleIcon, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintTotal = constraintTotal;
    this.constraintTrailer = constraintTrailer;
    this.imgOpen = imgOpen;
    this.titleIcon = titleIcon;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_title, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTitleBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraint_total;
      ConstraintLayout constraintTotal = ViewBindings.findChildViewById(rootView, id);
      if (constraintTotal == null) {
        break missingId;
      }

      // The cast sits after the constraint_total lookup, so a root missing that child reports the
      // missing id before its type is checked. A root that is not a ConstraintLayout then throws
      // ClassCastException.
      ConstraintLayout constraintTrailer = (ConstraintLayout) rootView;

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveTitleBinding((ConstraintLayout) rootView, constraintTotal, constraintTrailer,
          imgOpen, titleIcon, tvOpen, tvTitle);
    }
    // id is the last one assigned before the break, so the name reported is that of the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
