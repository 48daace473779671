/*
 * Binds the six named children of the activity_social_square_search layout, rooted in a
 * ConstraintLayout, to final fields. Construction goes through bind, either directly with an
 * existing tree or via inflate. bind checks back, etSquare, imgClose, rlAssociation, rlResult and
 * tvSearch in that order and throws on the first one it cannot find.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

/**
 * Both RecyclerView fields are handed back exactly as found; no adapter or layout manager is set
 * here.
 */
public final class ActivitySocialSquareSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSquare;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rlAssociation;

  @NonNull
  public final RecyclerView rlResult;

  @NonNull
  public final TextView tvSearch;

  private ActivitySocialSquareSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull EditText etSquare, @NonNull ImageView imgClose,
      @NonNull RecyclerView rlAssociation, @NonNull RecyclerView rlResult,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.etSquare = etSquare;
    this.imgClose = imgClose;
    this.rlAssociation = rlAssociation;
    this.rlResult = rlResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialSquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialSquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view, not parent, goes to bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_social_square_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialSquareSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw after the block, keeping id at
    // the value that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_square;
      EditText etSquare = ViewBindings.findChildViewById(rootView, id);
      if (etSquare == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_association;
      RecyclerView rlAssociation = ViewBindings.findChildViewById(rootView, id);
      if (rlAssociation == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RecyclerView rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySocialSquareSearchBinding((ConstraintLayout) rootView, back, etSquare,
          imgClose, rlAssociation, rlResult, tvSearch);
    }
    // Resource names are looked up only on failure, so a successful bind does no resource-name
    // resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
