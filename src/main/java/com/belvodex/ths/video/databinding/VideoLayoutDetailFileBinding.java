/*
 * Binds the file section layout, R.layout.video_layout_detail_file, which has the same structure
 * as the comment section: a ConstraintLayout with a RecyclerView and an empty-state group. inflate
 * produces the tree and bind looks up four children by ID in order. bind returns a binding only
 * when all four exist and otherwise throws, naming the first missing ID.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

public final class VideoLayoutDetailFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The empty-state container. Which of it or rvFile is shown is left to callers, since this class
   * only holds references.
   */
  @NonNull
  public final LinearLayout llNoFileData;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvNoData;

  private VideoLayoutDetailFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoFileData,
      @NonNull RecyclerView rvFile, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoFileData = llNoFileData;
    this.rvFile = rvFile;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise the parent only shapes the root's
   * layout params.
   */
  @NonNull
  public static VideoLayoutDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_detail_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs only beneath rootView, so the shared iv_no_data and tv_no_data IDs are matched
   * within this tree alone.
   */
  @NonNull
  public static VideoLayoutDetailFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    // Every failed check exits here with id naming the child that was just searched for.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_file_data;
      LinearLayout llNoFileData = ViewBindings.findChildViewById(rootView, id);
      if (llNoFileData == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new VideoLayoutDetailFileBinding((ConstraintLayout) rootView, ivNoData, llNoFileData,
          rvFile, tvNoData);
    }
    // Example: with iv_no_data present but ll_no_file_data absent, id holds R.id.ll_no_file_data,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
