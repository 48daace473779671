/*
 * Binds the clear-account page layout, whose root is a ClearAccount view, to references for its
 * action and cancel texts, back image, hint, title and shadow texts, and four guidelines. inflate
 * builds the tree unattached, optionally adds it to the parent and hands it to bind. bind looks up
 * the ten children in field order and reports the first missing id in a NullPointerException. The
 * root is reached only through getRoot, which is typed as ClearAccount so callers can use that
 * class without casting.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.clearaccount.ClearAccount;

public final class PageClearAccountBinding implements ViewBinding {
  @NonNull
  private final ClearAccount rootView;

  @NonNull
  public final TextView btClearAccount;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views without being drawn; like
   * any other child here, it must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearHint;

  @NonNull
  public final TextView tvNumberInputTitle;

  /**
   * Looked up under the id tv_shadow, unlike the other children here, whose ids match their field
   * names.
   */
  @NonNull
  public final TextView tvShadow;

  private PageClearAccountBinding(@NonNull ClearAccount rootView,
      @NonNull TextView btClearAccount, @NonNull Guideline guidelineH,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2,
      @NonNull ImageView ivBack, @NonNull TextView tvCancel, @NonNull TextView tvClearHint,
      @NonNull TextView tvNumberInputTitle, @NonNull TextView tvShadow) {
    this.rootView = rootView;
    this.btClearAccount = btClearAccount;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.tvClearHint = tvClearHint;
    this.tvNumberInputTitle = tvNumberInputTitle;
    this.tvShadow = tvShadow;
  }

  @Override
  @NonNull
  public ClearAccount getRoot() {
    return rootView;
  }

  @NonNull
  public static PageClearAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageClearAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false makes inflate return the ClearAccount root
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.page_clear_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageClearAccountBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids are used exactly as named in R, and id is reassigned before each lookup so the throw
      // below can name the view that failed. If btClearAccount and the four guidelines are found
      // but ivBack is not, the sixth check breaks with id equal to R.id.ivBack.
      id = R.id.btClearAccount;
      TextView btClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (btClearAccount == null) {
        break missingId;
      }

      id = R.id.guidelineH;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guidelineH2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearHint;
      TextView tvClearHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHint == null) {
        break missingId;
      }

      id = R.id.tvNumberInputTitle;
      TextView tvNumberInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      // The root is cast to ClearAccount only here, after all ten lookups. A root of another type
      // that has every child present throws ClassCastException rather than the missing-view error.
      return new PageClearAccountBinding((ClearAccount) rootView, btClearAccount, guidelineH,
          guidelineH2, guidelineV, guidelineV2, ivBack, tvCancel, tvClearHint, tvNumberInputTitle,
          tvShadow);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
