/*
 * Binds the view_index_live_playback layout: a ConstraintLayout root that holds a section under
 * live_title, wrapped through LiveTitleBinding.bind, and a RecyclerView under recycler_live.
 * Besides getRoot, the root itself is exposed again as the public field constraintLivePlayback.
 * Both inflate overloads route the inflated root to bind, which throws naming the first id it
 * cannot find.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewIndexLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate descendant.
   */
  @NonNull
  public final ConstraintLayout constraintLivePlayback;

  /**
   * A nested binding whose inner views are resolved by LiveTitleBinding.
   */
  @NonNull
  public final LiveTitleBinding liveTitle;

  @NonNull
  public final RecyclerView recyclerLive;

  private ViewIndexLivePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLivePlayback, @NonNull LiveTitleBinding liveTitle,
      @NonNull RecyclerView recyclerLive) {
    this.rootView = rootView;
    this.constraintLivePlayback = constraintLivePlayback;
    this.liveTitle = liveTitle;
    this.recyclerLive = recyclerLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true additionally requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_index_live_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexLivePlaybackBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as constraintLivePlayback.
    ConstraintLayout constraintLivePlayback = (ConstraintLayout) rootView;

      int id;
    missingId: {
      id = R.id.live_title;
      View liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }
      // Called before recycler_live is looked up; any exception from binding the nested section
      // leaves this method directly.
      LiveTitleBinding binding_liveTitle = LiveTitleBinding.bind(liveTitle);

      id = R.id.recycler_live;
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLivePlayback, so both
      // fields refer to one view.
      return new ViewIndexLivePlaybackBinding((ConstraintLayout) rootView, constraintLivePlayback,
          binding_liveTitle, recyclerLive);
    }
    // Reached only after a failed lookup; id holds either live_title or recycler_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
