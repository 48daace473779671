/*
 * Binds the view_index_live_horizontal layout: a ConstraintLayout root holding a section under the
 * id live_title and a RecyclerView under recycler_live. The live_title section is not stored as a
 * view but wrapped by delegating to LiveTitleBinding.bind, so its inner views are resolved by that
 * class. inflate funnels into bind; a missing id in this layout is reported by resource name in a
 * NullPointerException.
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

public final class ViewIndexLiveHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; reach its views through its own fields.
   */
  @NonNull
  public final LiveTitleBinding liveTitle;

  @NonNull
  public final RecyclerView recyclerLive;

  private ViewIndexLiveHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveTitleBinding liveTitle, @NonNull RecyclerView recyclerLive) {
    this.rootView = rootView;
    this.liveTitle = liveTitle;
    this.recyclerLive = recyclerLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexLiveHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexLiveHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_live_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexLiveHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.live_title;
      // Found as a plain View because its structure is checked by LiveTitleBinding, not here.
      View liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }
      // Runs before recycler_live is looked up, so any exception raised while binding the nested
      // section propagates unchanged and no check of recycler_live happens.
      LiveTitleBinding binding_liveTitle = LiveTitleBinding.bind(liveTitle);

      id = R.id.recycler_live;
      // If this lookup fails, the message names recycler_live, since id was reassigned just before
      // it.
      RecyclerView recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewIndexLiveHorizontalBinding((ConstraintLayout) rootView, binding_liveTitle,
          recyclerLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
