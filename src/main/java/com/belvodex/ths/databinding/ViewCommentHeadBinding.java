/*
 * Binds the comment header layout: a RelativeLayout root holding a web view area, a no-data
 * placeholder with an image and a text, a tag label, and an included header that gets its own
 * nested binding. Both inflate overloads lead into bind, which looks up each child in a fixed
 * order and stops at the first one that is missing, reporting it by resource name. The private
 * constructor sets every field once, and none is reassigned.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

public final class ViewCommentHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding for the included header, built in bind from the view found under
   * cly_comment_head.
   */
  @NonNull
  public final ItemCommentHeaderBinding clyCommentHead;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Same object as the root; bind casts rootView for this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final BridgeWebView webView;

  private ViewCommentHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemCommentHeaderBinding clyCommentHead, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout rlHeaderView,
      @NonNull RelativeLayout rlWebview, @NonNull TextView tvNoData, @NonNull TextView tvTag,
      @NonNull BridgeWebView webView) {
    this.root = rootView;
    this.clyCommentHead = clyCommentHead;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rlHeaderView = rlHeaderView;
    this.rlWebview = rlWebview;
    this.tvNoData = tvNoData;
    this.tvTag = tvTag;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cly_comment_head;
      View clyCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (clyCommentHead == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before the later lookups. It is
      // therefore built even when a later view turns out to be missing and this bind throws.
      ItemCommentHeaderBinding binding_clyCommentHead = ItemCommentHeaderBinding.bind(clyCommentHead);

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, so a wrong root type fails with
      // ClassCastException rather than with the missing-view exception.
      RelativeLayout rlHeaderView = (RelativeLayout) rootView;

      id = R.id.rl_webview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewCommentHeadBinding((RelativeLayout) rootView, binding_clyCommentHead, ivNoData,
          llNoData, rlHeaderView, rlWebview, tvNoData, tvTag, webView);
    }
    // Reached only through a break. id still holds the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
