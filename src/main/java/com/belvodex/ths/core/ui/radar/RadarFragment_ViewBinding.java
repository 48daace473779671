/*
 * Finds the fragment's three required views inside the inflated root and assigns them to its
 * package-visible fields. unbind nulls them again and can succeed only once.
 */
package com.belvodex.ths.core.ui.radar;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshPage;

public class RadarFragment_ViewBinding implements Unbinder {
  private RadarFragment target;

  @UiThread
  public RadarFragment_ViewBinding(RadarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.vPullToRefreshPage = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_page, "field 'vPullToRefreshPage'", PullToRefreshPage.class);
    target.radar_empty_view = Utils.findRequiredViewAsType(source, R.id.radar_empty_view, "field 'radar_empty_view'", RelativeLayout.class);
    target.go_focus = Utils.findRequiredViewAsType(source, R.id.go_focus, "field 'go_focus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarFragment target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPullToRefreshPage = null;
    target.radar_empty_view = null;
    target.go_focus = null;
  }
}
