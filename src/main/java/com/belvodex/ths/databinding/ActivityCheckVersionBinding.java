/*
 * Wraps the activity_check_version layout: a LinearLayout root holding a ShadowLayout and five
 * TextViews. The inflate overloads build the view tree and pass it to bind, which resolves each
 * child by id in a fixed order. Only when every lookup succeeds does bind call the private
 * constructor, so a binding never holds a null view. If a lookup fails, bind stops there and
 * throws a NullPointerException that names the resource id that was missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;

public final class ActivityCheckVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout minePageContain;

  @NonNull
  public final ShadowLayout slShadow;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewestVersion;

  @NonNull
  public final TextView tvNoNewVersion;

  private ActivityCheckVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout minePageContain, @NonNull ShadowLayout slShadow,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewestVersion,
      @NonNull TextView tvNoNewVersion) {
    this.rootView = rootView;
    this.minePageContain = minePageContain;
    this.slShadow = slShadow;
    this.tvCheckVersion = tvCheckVersion;
    this.tvContent = tvContent;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewestVersion = tvNewestVersion;
    this.tvNoNewVersion = tvNoNewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout root, which bind casts to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_check_version, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // minePageContain is the root itself, with no lookup, so it and rootView refer to the same
      // LinearLayout. If the layout root is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-id error.
      LinearLayout minePageContain = (LinearLayout) rootView;

      // The lookups run in order and the first one that fails ends the block. id is updated before
      // each lookup, so it always names the view being searched for.
      id = R.id.sl_shadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.tvCheckVersion;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvNewestVersion;
      TextView tvNewestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestVersion == null) {
        break missingId;
      }

      id = R.id.tvNoNewVersion;
      TextView tvNoNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewVersion == null) {
        break missingId;
      }

      return new ActivityCheckVersionBinding((LinearLayout) rootView, minePageContain, slShadow,
          tvCheckVersion, tvContent, tvCurrentVersion, tvNewestVersion, tvNoNewVersion);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
