/*
 * Binds one company row of the radar_company_health_item layout: a LinearLayout root with three
 * text views for name, score and number. inflate builds the tree and calls bind, which finds the
 * three views by id or throws naming the first one absent.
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

/**
 * Created only by bind, so all three text fields are non-null views under the root.
 */
public final class RadarCompanyHealthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyScore;

  @NonNull
  public final TextView tvNumber;

  private RadarCompanyHealthItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyScore,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyScore = tvCompanyScore;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarCompanyHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarCompanyHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.radar_company_health_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarCompanyHealthItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run name, score, then number. A row missing both tv_company_score and tv_number
    // reports tv_company_score.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_score;
      TextView tvCompanyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyScore == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RadarCompanyHealthItemBinding((LinearLayout) rootView, tvCompanyName,
          tvCompanyScore, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
