/*
 * Binds MyTopicActivity's pull-to-refresh page and title extra text through ButterKnife, on top of
 * the bindings of the base activity class. unbind clears these fields first and then the base
 * ones.
 */
package com.belvodex.ths.core.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity_ViewBinding;

public final class MyTopicActivity_ViewBinding extends PullToRefreshActivity_ViewBinding {
  private MyTopicActivity target;

  @UiThread
  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    // With only an activity, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicActivity_ViewBinding(MyTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the layout lacks that id, rather than failing.
    target.vPullToRefreshPage = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);
    target.tvTitleExtra = Utils.findOptionalViewAsType(source, R.id.tv_title_extra, "field 'tvTitleExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTopicActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPullToRefreshPage = null;
    target.tvTitleExtra = null;

    super.unbind();
  }
}
