/*
 * Wraps the list-item view tree of R.layout.view_message_center_list_item: an icon, source and
 * time text views, a LabelTextView title and a divider view. inflate creates the tree, and bind
 * looks up its five child ids in order, throwing on the first missing one. A returned binding
 * therefore always holds all five views.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.text.LabelTextView;

public final class ViewMessageCenterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  /**
   * titleText is a LabelTextView, not a plain TextView, and comes from id tvTitle; divider comes
   * from id vLine.
   */
  @NonNull
  public final LabelTextView titleText;

  @NonNull
  public final View divider;

  private ViewMessageCenterListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull LabelTextView tvTitle,
      @NonNull View vLine) {
    this.root = rootView;
    this.icon = ivIcon;
    this.sourceText = tvSource;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.divider = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the root's layout parameters. With true, the
   * root is also added to the parent, which requires a non-null parent.
   */
  @NonNull
  public static ViewMessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageCenterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Only a break leaves this block without returning, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The lookup result is cast to LabelTextView on assignment, so a tvTitle view of another
      // type throws ClassCastException here rather than reaching the message below.
      id = R.id.tvTitle;
      LabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewMessageCenterListItemBinding((RelativeLayout) rootView, ivIcon, tvSource,
          tvTime, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
