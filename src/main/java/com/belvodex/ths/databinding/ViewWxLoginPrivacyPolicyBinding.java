/*
 * Binds the view_wx_login_privacy_policy layout, a ConstraintLayout with a check view, two
 * Guidelines and a content TextView, to typed fields. inflate creates the tree and passes its root
 * to bind. bind finds the four children by id and stores them in final fields. A child that is not
 * found makes bind throw a NullPointerException with that id's resource name, so no binding exists
 * with a null field.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewWxLoginPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods here, such as click listeners or
   * selection state, unless they cast.
   */
  @NonNull
  public final View cbCheck;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout. Even so, bind treats both as
   * required, and a layout without them fails to bind.
   */
  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final TextView tvContent;

  private ViewWxLoginPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cbCheck, @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxLoginPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxLoginPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wx_login_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxLoginPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order cb_Check, guidelineV, guidelineV2, tv_content. A layout missing
    // guidelineV2 and tv_content reports only guidelineV2.
    missingId: {
      id = R.id.cb_Check;
      View cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.guidelineV;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guidelineV2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewWxLoginPrivacyPolicyBinding((ConstraintLayout) rootView, cbCheck, guidelineV,
          guidelineV2, tvContent);
    }
    // Only reachable by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
