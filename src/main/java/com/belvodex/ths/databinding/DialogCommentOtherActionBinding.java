/*
 * Binds the three TextViews of dialog_comment_other_action, with ids tv_comment_copy,
 * tv_comment_reply and tv_comment_report, under a ConstraintLayout root. inflate creates the tree
 * without attaching it and then calls bind, adding the root to parent only when asked. bind
 * resolves each id in turn and returns a binding only if all three exist. Otherwise it throws with
 * the name of the first id that is absent.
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

public final class DialogCommentOtherActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentCopy;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentReport;

  private DialogCommentOtherActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentCopy, @NonNull TextView tvCommentReply,
      @NonNull TextView tvCommentReport) {
    this.rootView = rootView;
    this.tvCommentCopy = tvCommentCopy;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentReport = tvCommentReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOtherActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached and without parent layout params. The returned root still has to be added to a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOtherActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded to false so inflate returns the layout's own root, which bind expects.
    // Attaching happens only through the addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_other_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOtherActionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // Checks copy, then reply, then report. If tv_comment_reply is missing, copy is found, the
    // block exits with id = R.id.tv_comment_reply, and report is never looked up.
    missingId: {
      id = R.id.tv_comment_copy;
      TextView tvCommentCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCopy == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_report;
      TextView tvCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReport == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new DialogCommentOtherActionBinding((ConstraintLayout) rootView, tvCommentCopy,
          tvCommentReply, tvCommentReport);
    }
    // Only reached via a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
