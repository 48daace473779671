/*
 * Binds the radar_search_default_item layout, whose root must be a LinearLayout, and exposes its
 * single TextView, found under the id tv_company, as companyName. inflate hands the new view to
 * bind, which returns the binding or throws a NullPointerException naming tv_company when that
 * view is absent.
 */
package com.belvodex.ths.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.radar.R;

public final class RadarSearchDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  private RadarSearchDefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName) {
    this.rootView = rootView;
    this.companyName = companyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSearchDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSearchDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does so only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.radar_search_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSearchDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_company;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RadarSearchDefaultItemBinding((LinearLayout) rootView, companyName);
    }
    // getResourceName turns the int id into its resource name, such as package:id/tv_company, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
