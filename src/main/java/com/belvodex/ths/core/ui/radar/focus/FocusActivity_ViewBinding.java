/*
 * Binds FocusActivity's list page and empty view, either from the window's decor view or from a
 * given root. unbind clears them once.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshPage;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target) {
    // With no explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    target.pull_to_refresh_page = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_page, "field 'pull_to_refresh_page'", PullToRefreshPage.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FocusEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh_page = null;
    target.empty_view = null;
  }
}
