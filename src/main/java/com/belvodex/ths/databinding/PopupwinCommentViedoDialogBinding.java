/*
 * Binds the comment-input popup layout, rooted in a LinearLayout, to its LgtEditText input, its
 * send row, a content container and two TextViews. inflate builds the tree from
 * R.layout.popupwin_comment_viedo_dialog and passes it to bind. bind finds each child by id and
 * takes the dialog container straight from the root. It then returns the binding, or throws an
 * exception naming the first missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.LgtEditText;

public final class PopupwinCommentViedoDialogBinding implements ViewBinding {
  /**
   * rootView and llDialogContainer refer to the same LinearLayout object, because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LgtEditText etInput;

  /**
   * This field is the root itself, not a separately found child.
   */
  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final LinearLayout llSendLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvSend;

  private PopupwinCommentViedoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LgtEditText etInput, @NonNull LinearLayout llDialogContainer,
      @NonNull LinearLayout llSendLayout, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvContentLength, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llDialogContainer = llDialogContainer;
    this.llSendLayout = llSendLayout;
    this.rlContent = rlContent;
    this.tvContentLength = tvContentLength;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinCommentViedoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinCommentViedoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.popupwin_comment_viedo_dialog, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinCommentViedoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Five ids are looked up here. The container field needs no lookup and so never causes the
    // break.
    missingId: {
      id = R.id.et_input;
      LgtEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root-level container is taken by
      // casting rootView instead. This cast throws ClassCastException, not the missing-id
      // exception, if the root is not a LinearLayout. id is left unchanged here, so a later
      // failure still reports its own id.
      LinearLayout llDialogContainer = (LinearLayout) rootView;

      id = R.id.ll_send_layout;
      LinearLayout llSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSendLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the same object fills both the root
      // and the container slots.
      return new PopupwinCommentViedoDialogBinding((LinearLayout) rootView, etInput,
          llDialogContainer, llSendLayout, rlContent, tvContentLength, tvSend);
    }
    // For example, if tv_content_length is absent, id holds that id when the block is left, and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
