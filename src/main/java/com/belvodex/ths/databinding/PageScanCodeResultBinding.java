/*
 * Binds the scan-result page, rooted in a ConstraintLayout, to four TextViews: a copy action, the
 * result text, its title and a page title. inflate builds the tree from
 * R.layout.page_scan_code_result and passes it to bind. bind finds each view by id and either
 * returns the binding or throws an exception naming the first id that is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class PageScanCodeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four TextView fields share one type, so their identity rests only on which id bind used
   * for each. For example, tvResultCopy comes from R.id.tv_result_copy.
   */
  @NonNull
  public final TextView tvResultCopy;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvScanResultTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Instances come only from bind; the constructor does no checks of its own.
   */
  private PageScanCodeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvResultCopy, @NonNull TextView tvScanResult,
      @NonNull TextView tvScanResultTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvResultCopy = tvResultCopy;
    this.tvScanResult = tvScanResult;
    this.tvScanResultTitle = tvScanResultTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageScanCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageScanCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching, if asked for, is done by addView below so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.page_scan_code_result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageScanCodeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks to the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.tv_result_copy;
      TextView tvResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCopy == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tv_scan_result_title;
      TextView tvScanResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The four
      // TextView arguments must keep the constructor's order, since a swap would compile.
      return new PageScanCodeResultBinding((ConstraintLayout) rootView, tvResultCopy, tvScanResult,
          tvScanResultTitle, tvTitle);
    }
    // If tv_scan_result and tv_title are both absent, only tv_scan_result is named, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
