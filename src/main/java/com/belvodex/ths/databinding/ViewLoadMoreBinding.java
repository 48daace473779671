/*
 * Wraps the view tree of R.layout.view_load_more: a FrameLayout root with separate views for the
 * complete, end, fail and loading states, plus a progress bar and two text views. inflate builds
 * the tree and passes its root to bind, which resolves the seven child ids in order and throws on
 * the first missing one. All fields are final and refer to views inside the same root.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The four state views come from ids load_more_load_complete_view, load_more_load_end_view,
   * load_more_load_fail_view and load_more_loading_view; loadingView is a LinearLayout and the
   * other three are FrameLayouts.
   */
  @NonNull
  public final FrameLayout loadCompleteView;

  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * progressBar comes from id loading_progress and promptText from tv_prompt.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView promptText;

  /**
   * Private; bind is the only caller, and it passes the views in the same order it looked them up.
   */
  private ViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
    this.root = rootView;
    this.loadCompleteView = loadMoreLoadCompleteView;
    this.loadEndView = loadMoreLoadEndView;
    this.loadFailView = loadMoreLoadFailView;
    this.loadingView = loadMoreLoadingView;
    this.progressBar = loadingProgress;
    this.loadingText = loadingText;
    this.promptText = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout parameters from it. A true
    // attachToParent then adds the root to parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Leaving this block by break is the only way to reach the throw below, since the complete
    // path returns from inside it.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // Example: a layout lacking loading_progress breaks here with id equal to
      // R.id.loading_progress, after the four state views were found, and the error names that id.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ViewLoadMoreBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvPrompt);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
