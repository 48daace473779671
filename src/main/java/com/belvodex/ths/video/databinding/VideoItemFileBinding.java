/*
 * Binds the file list item layout, R.layout.video_item_file, to typed fields, including a
 * ShadowLayout and the project's AutoAdaptContentTextView. inflate creates the tree and hands it
 * to bind. bind casts the root RelativeLayout for both rootView and rlVideoFile, then looks up six
 * children by ID in order. It returns a binding only when all six are found, and otherwise throws,
 * naming the first missing ID.
 */
package com.belvodex.ths.video.databinding;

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

import com.lihang.ShadowLayout;
import com.belvodex.ths.video.R;
import com.belvodex.ths.video.view.AutoAdaptContentTextView;

public final class VideoItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as getRoot(); bind takes it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlVideoFile;

  @NonNull
  public final ImageView ivVideoFile;

  /**
   * Typed as the ShadowLayout class from the com.lihang library, so the view with this ID must be
   * that class.
   */
  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final TextView tvVideoFileName;

  @NonNull
  public final TextView tvVideoFileSize;

  @NonNull
  public final TextView tvVideoFileTime;

  /**
   * Declared with the project's own AutoAdaptContentTextView type; a plain TextView at this ID
   * would fail the cast in bind.
   */
  @NonNull
  public final AutoAdaptContentTextView tvVideoFileWatch;

  private VideoItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlVideoFile, @NonNull ImageView ivVideoFile,
      @NonNull ShadowLayout slShadow, @NonNull TextView tvVideoFileName,
      @NonNull TextView tvVideoFileSize, @NonNull TextView tvVideoFileTime,
      @NonNull AutoAdaptContentTextView tvVideoFileWatch) {
    this.rootView = rootView;
    this.rlVideoFile = rlVideoFile;
    this.ivVideoFile = ivVideoFile;
    this.slShadow = slShadow;
    this.tvVideoFileName = tvVideoFileName;
    this.tvVideoFileSize = tvVideoFileSize;
    this.tvVideoFileTime = tvVideoFileTime;
    this.tvVideoFileWatch = tvVideoFileWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root; it is attached only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static VideoItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is the item view itself and not the parent.
    View root = inflater.inflate(R.layout.video_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first statement casts the root, so a root that is not a RelativeLayout throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static VideoItemFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      RelativeLayout rlVideoFile = (RelativeLayout) rootView;

      id = R.id.iv_video_file;
      ImageView ivVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFile == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      // findChildViewById returns the generic type, so if a view with this ID exists but is not a
      // ShadowLayout, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tv_video_file_name;
      TextView tvVideoFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileName == null) {
        break missingId;
      }

      id = R.id.tv_video_file_size;
      TextView tvVideoFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileSize == null) {
        break missingId;
      }

      id = R.id.tv_video_file_time;
      TextView tvVideoFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileTime == null) {
        break missingId;
      }

      id = R.id.tv_video_file_watch;
      AutoAdaptContentTextView tvVideoFileWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileWatch == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; the root is passed twice, as rootView and as
      // rlVideoFile.
      return new VideoItemFileBinding((RelativeLayout) rootView, rlVideoFile, ivVideoFile, slShadow,
          tvVideoFileName, tvVideoFileSize, tvVideoFileTime, tvVideoFileWatch);
    }
    // Example: if tv_video_file_size is the first absent child, id holds R.id.tv_video_file_size,
    // and its package:id/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
