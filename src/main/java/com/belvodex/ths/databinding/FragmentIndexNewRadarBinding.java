package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * The binding class for the layout R.layout.fragment_index_new_radar. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentIndexNewRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout radarLayout;

  private FragmentIndexNewRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRadar) {
    this.root = rootView;
    this.radarLayout = flRadar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIndexNewRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexNewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the same behaviour for both overloads; parent
    // is needed only when attaching.
    View root = inflater.inflate(R.layout.fragment_index_new_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexNewRadarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // fl_radar is the only required child; if absent its resource name appears in the exception.
    missingId: {
      id = R.id.fl_radar;
      FrameLayout flRadar = ViewBindings.findChildViewById(rootView, id);
      if (flRadar == null) {
        break missingId;
      }

      // Field radarLayout comes from id fl_radar; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentIndexNewRadarBinding((ConstraintLayout) rootView, flRadar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
