/*
 * Links the title, content and three button text views of a BaseNormalDialog to the views in a
 * given root, looked up by id, and clears those links again on unbind. The constructor fills the
 * fields, and unbind may run only once after it.
 */
package com.belvodex.ths.view.dialog.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;

public class BaseNormalDialog_ViewBinding implements Unbinder {
  private BaseNormalDialog target;

  @UiThread
  public BaseNormalDialog_ViewBinding(BaseNormalDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not a TextView,
    // and the quoted field name goes into that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.dialog_left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.dialog_right_tv, "field 'rightTv'", TextView.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.dialog_middle_tv, "field 'middleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNormalDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the dialog is no longer held once unbind
    // returns.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.middleTv = null;
  }
}
