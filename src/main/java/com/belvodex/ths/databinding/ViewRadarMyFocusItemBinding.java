/*
 * Wraps view_radar_my_focus_item, a layout that is a lone TextView. Since there are no children to
 * look up, the binding keeps just the root.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;

public final class ViewRadarMyFocusItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewRadarMyFocusItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarMyFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarMyFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the TextView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_radar_my_focus_item, parent, false);
    // A true flag together with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarMyFocusItemBinding bind(@NonNull View rootView) {
    // Checked by hand, so a null argument fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when given any view that is not a TextView.
    return new ViewRadarMyFocusItemBinding((TextView) rootView);
  }
}
