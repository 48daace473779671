/*
 * Binds and releases the activity's pull-to-refresh page view. The one-argument constructor
 * searches the window's decor view, and the lookup fails if no PullToRefreshPage with the
 * pull_to_refresh_page id exists. unbind clears both the field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.belvodex.ths.core.ui.pulltorefresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class PullToRefreshActivity_ViewBinding implements Unbinder {
  private PullToRefreshActivity target;

  @UiThread
  public PullToRefreshActivity_ViewBinding(PullToRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullToRefreshActivity_ViewBinding(PullToRefreshActivity target, View source) {
    this.target = target;

    target.vPullToRefreshPage = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullToRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPullToRefreshPage = null;
  }

}
