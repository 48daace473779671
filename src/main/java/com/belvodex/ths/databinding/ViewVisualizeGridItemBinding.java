/*
 * Binds the view_visualize_grid_item layout, a LinearLayout holding an image and three text views,
 * to typed fields. inflate creates the tree and passes its root to bind. bind resolves the four
 * children by id and wraps them in one object with final fields. Any absent child makes bind throw
 * a NullPointerException that names the missing id, so a binding is never built with a field left
 * null.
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

public final class ViewVisualizeGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemPublishTime;

  @NonNull
  public final TextView tvItemPublisher;

  @NonNull
  public final TextView tvItemTitle;

  private ViewVisualizeGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull TextView tvItemPublishTime,
      @NonNull TextView tvItemPublisher, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemPublishTime = tvItemPublishTime;
    this.tvItemPublisher = tvItemPublisher;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisualizeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is built without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisualizeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, never by the inflater, so parent only shapes
    // layout params. It must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_visualize_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisualizeGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run image first, then publish time, publisher and title. If the layout lacks both
    // publisher and title, the error names the publisher id.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_publish_time;
      TextView tvItemPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_item_publisher;
      TextView tvItemPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPublisher == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if every child lookup
      // succeeded.
      return new ViewVisualizeGridItemBinding((LinearLayout) rootView, ivItemImage,
          tvItemPublishTime, tvItemPublisher, tvItemTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
