/*
 * Binds the layout whose one required child, recycler_live, is the root of an included layout.
 * That child is wrapped by FragmentVideoBinding.bind and kept next to the root. Inflating always
 * goes through bind, so a missing child surfaces as NullPointerException naming its id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * View binding for activity_live_playback_list: a ConstraintLayout root that includes
 * fragment_video (the live rooms' page) as recycler_live.
 */
public final class ActivityLivePlaybackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentVideoBinding recyclerLive;

  private ActivityLivePlaybackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentVideoBinding recyclerLive) {
    this.rootView = rootView;
    this.recyclerLive = recyclerLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlaybackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlaybackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_playback_list, parent, false);
    if (attachToParent) {
      // Adding to the parent after inflating keeps the returned view as the layout root. A null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlaybackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_live;
      // Looked up as a plain View because its own bindings come from FragmentVideoBinding, not
      // from this class.
      View recyclerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLive == null) {
        break missingId;
      }
      FragmentVideoBinding binding_recyclerLive = FragmentVideoBinding.bind(recyclerLive);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLivePlaybackListBinding((ConstraintLayout) rootView, binding_recyclerLive);
    }
    // Reached only through the break, so id still holds recycler_live here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
