/*
 * Binds a FlashNewsImportantFragment's view fields to children of a given root view and later
 * clears them. The constructor looks up five views by resource id through ButterKnife's Utils,
 * which fails with an exception naming the field when a view is missing or has the wrong type.
 * unbind nulls the same five fields so the fragment stops holding the view tree, and it may run
 * only once per binding.
 */
package com.belvodex.ths.core.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class FlashNewsImportantFragment_ViewBinding implements Unbinder {
  private FlashNewsImportantFragment target;

  @UiThread
  public FlashNewsImportantFragment_ViewBinding(FlashNewsImportantFragment target, View source) {
    this.target = target;

    target.pullToRefreshPage = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_news_page, "field 'pullToRefreshPage'", PullToRefreshPage.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.clTimeContainer = Utils.findRequiredViewAsType(source, R.id.cl_time_container, "field 'clTimeContainer'", ConstraintLayout.class);
    // The two gray views are kept as plain View, so these lookups do no type check.
    target.vGrayLeft = Utils.findRequiredView(source, R.id.vGrayLeft, "field 'vGrayLeft'");
    target.vGrayRight = Utils.findRequiredView(source, R.id.vGrayRight, "field 'vGrayRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashNewsImportantFragment target = this.target;
    // The first call nulls this.target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before clearing the fragment's fields.
    this.target = null;

    target.pullToRefreshPage = null;
    target.tvTimeTitle = null;
    target.clTimeContainer = null;
    target.vGrayLeft = null;
    target.vGrayRight = null;
  }
}
