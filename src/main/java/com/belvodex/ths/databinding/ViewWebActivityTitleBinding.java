/*
 * Wraps the view_web_activity_title layout, whose root is itself the title TextView. For that
 * reason bind does no id lookup: the root and titleBarTitle are the same object.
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

public final class ViewWebActivityTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleBarTitle;

  private ViewWebActivityTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation. parent must therefore be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_web_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebActivityTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit test is what turns a
    // null root into a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView. Text set through
    // titleBarTitle also shows through getRoot, since both refer to one view.
    TextView titleBarTitle = (TextView) rootView;

    return new ViewWebActivityTitleBinding((TextView) rootView, titleBarTitle);
  }
}
