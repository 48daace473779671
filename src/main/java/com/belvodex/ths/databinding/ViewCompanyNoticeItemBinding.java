/*
 * Wraps the company notice item layout and exposes its source and text labels. inflate creates the
 * view tree and passes it to bind, which looks up the two labels in order and builds the binding
 * only if both exist.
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

import com.belvodex.ths.R;

public final class ViewCompanyNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView noticeSource;

  @NonNull
  public final TextView noticeText;

  private ViewCompanyNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeSource, @NonNull TextView noticeText) {
    this.root = rootView;
    this.noticeSource = noticeSource;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCompanyNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompanyNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build fitting layout params. Attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_company_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompanyNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notice_source;
      TextView noticeSource = ViewBindings.findChildViewById(rootView, id);
      if (noticeSource == null) {
        break missingId;
      }

      // Checked after notice_source, so when both labels are absent the reported id is
      // notice_source.
      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCompanyNoticeItemBinding((LinearLayout) rootView, noticeSource, noticeText);
    }
    // After a break, id names the lookup that failed, for example notice_text when only that label
    // is absent, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
