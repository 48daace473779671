/*
 * Binds the activity_web_push_msg layout, a RelativeLayout root with a single BridgeWebView child.
 * inflate builds the tree and delegates to bind, which finds the web view by id and stores it with
 * the root. If the web view is absent, binding fails with a NullPointerException carrying the full
 * resource name of webView.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

public final class ActivityWebPushMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView webView;

  private ActivityWebPushMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityWebPushMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPushMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps its layout params; addView attaches
    // only on request and needs parent non-null then.
    View root = inflater.inflate(R.layout.activity_web_push_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPushMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Only required child, so every failure message from this method names webView.
      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityWebPushMsgBinding((RelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
