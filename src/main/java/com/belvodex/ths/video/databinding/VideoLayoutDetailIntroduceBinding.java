/*
 * Binds the introduce-detail layout to typed fields. inflate builds the view tree from the layout
 * resource without attaching it, adds it to the parent only on request, and passes it to bind.
 * bind looks up the single required web view and wraps the root as a ConstraintLayout, or throws
 * with the missing resource name.
 */
package com.belvodex.ths.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.video.R;
import com.belvodex.ths.video.view.VideoIntroWebView;

public final class VideoLayoutDetailIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final VideoIntroWebView webviewIntro;

  private VideoLayoutDetailIntroduceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull VideoIntroWebView webviewIntro) {
    this.rootLayout = rootLayout;
    this.webviewIntro = webviewIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoLayoutDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects; passing parent still lets the inflater build layout params for
    // that container.
    View root = inflater.inflate(R.layout.video_layout_detail_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutDetailIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.video_webview_intro;
      VideoIntroWebView webviewIntro = ViewBindings.findChildViewById(rootView, id);
      if (webviewIntro == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new VideoLayoutDetailIntroduceBinding((ConstraintLayout) rootView, webviewIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
