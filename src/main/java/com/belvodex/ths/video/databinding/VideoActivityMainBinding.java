/*
 * Binds the main video layout's single text view to a typed field. `inflate` builds the tree from
 * the layout resource and passes it to `bind`, which looks up `tv_video` and either wraps it with
 * the top `ConstraintLayout` or throws an error naming the missing id.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;

public final class VideoActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvVideo;

  private VideoActivityMainBinding(@NonNull ConstraintLayout root, @NonNull TextView tvVideo) {
    this.root = root;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's top view; when
    // `attachToParent` is true, `parent` must be non-null for `addView`.
    View root = inflater.inflate(R.layout.video_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // `rootView` must be a `ConstraintLayout`, or this cast throws `ClassCastException` after
      // `tv_video` has been found.
      return new VideoActivityMainBinding((ConstraintLayout) rootView, tvVideo);
    }
    // With `tv_video` absent, the message names it in the form package:id/tv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
