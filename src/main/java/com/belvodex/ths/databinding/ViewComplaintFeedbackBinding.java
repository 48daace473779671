/*
 * Binds the complaint feedback panel, whose root is the custom ComplaintFeedbackView, to its ten
 * child views: a button, an edit text, an image, five text views, a ShadowLayout and a
 * RecyclerView. The inflate overloads create the tree and defer to bind, which resolves each child
 * in a fixed order and casts the root to ComplaintFeedbackView. A single missing child aborts the
 * whole bind with an exception that names it, so callers never get a partly filled binding.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.commend.feedback.ComplaintFeedbackView;

public final class ViewComplaintFeedbackBinding implements ViewBinding {
  /**
   * Held as the custom view type, so getRoot returns a ComplaintFeedbackView without a cast at the
   * call site.
   */
  @NonNull
  private final ComplaintFeedbackView root;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Typed as the ShadowLayout class from the com.lihang library. Because the lookup in bind is
   * generic, the view under this id in the layout must really be that class, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout vCommitContainer;

  @NonNull
  public final RecyclerView vLabelList;

  private ViewComplaintFeedbackBinding(@NonNull ComplaintFeedbackView rootView,
      @NonNull Button btnCommit, @NonNull EditText etDescription, @NonNull ImageView ivClose,
      @NonNull TextView tvCommentContent, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvRule, @NonNull TextView tvTitle, @NonNull TextView tvWordCount,
      @NonNull ShadowLayout vCommitContainer, @NonNull RecyclerView vLabelList) {
    this.root = rootView;
    this.btnCommit = btnCommit;
    this.etDescription = etDescription;
    this.ivClose = ivClose;
    this.tvCommentContent = tvCommentContent;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
    this.vCommitContainer = vCommitContainer;
    this.vLabelList = vLabelList;
  }

  @Override
  @NonNull
  public ComplaintFeedbackView getRoot() {
    return root;
  }

  @NonNull
  public static ViewComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. Adding it afterwards keeps
    // the returned View as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_complaint_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing, the first one in this
      // order is reported, starting with btnCommit.
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.vCommitContainer;
      ShadowLayout vCommitContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCommitContainer == null) {
        break missingId;
      }

      id = R.id.vLabelList;
      RecyclerView vLabelList = ViewBindings.findChildViewById(rootView, id);
      if (vLabelList == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ComplaintFeedbackView or a
      // subclass of it.
      return new ViewComplaintFeedbackBinding((ComplaintFeedbackView) rootView, btnCommit,
          etDescription, ivClose, tvCommentContent, tvDescriptionTitle, tvRule, tvTitle, tvWordCount,
          vCommitContainer, vLabelList);
    }
    // id holds the failed lookup's id here. For example, the message names tvWordCount when the
    // seven earlier lookups succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
