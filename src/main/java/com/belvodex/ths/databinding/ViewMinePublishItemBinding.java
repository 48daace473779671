/*
 * Wraps the publish-item tree of R.layout.view_mine_publish_item, a ConstraintLayout root with two
 * images and four text views. inflate builds the tree and passes the root to bind, which resolves
 * six child ids in a fixed order and throws on the first absent one. Every field of a returned
 * binding is therefore set.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewMinePublishItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView photoImage;

  /**
   * moreImage comes from id iv_reply_user_more, and photoImage from img_photo.
   */
  @NonNull
  public final ImageView moreImage;

  /**
   * auditText, contentText, labelText and publishTimeText come from tv_audit, tv_content, tv_label
   * and tv_publish_time.
   */
  @NonNull
  public final TextView auditText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView publishTimeText;

  private ViewMinePublishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivReplyUserMore, @NonNull TextView tvAudit,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvPublishTime) {
    this.root = rootView;
    this.photoImage = imgPhoto;
    this.moreImage = ivReplyUserMore;
    this.auditText = tvAudit;
    this.contentText = tvContent;
    this.labelText = tvLabel;
    this.publishTimeText = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMinePublishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMinePublishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout parameters.
    // The addView below then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_publish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinePublishItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // This block is left only via break, since success returns from inside it, so the code after
    // it always has id set to a failed lookup.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_reply_user_more;
      ImageView ivReplyUserMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyUserMore == null) {
        break missingId;
      }

      // Example: if tv_audit is missing, both images were already found, id equals R.id.tv_audit
      // at the break, and the message names that id.
      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast is reached only after all six views were
      // found.
      return new ViewMinePublishItemBinding((ConstraintLayout) rootView, imgPhoto, ivReplyUserMore,
          tvAudit, tvContent, tvLabel, tvPublishTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
