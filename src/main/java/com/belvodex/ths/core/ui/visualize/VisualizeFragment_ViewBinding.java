/*
 * Binds the VisualizeFragment's vVisualizePage field for ButterKnife: the constructor looks the
 * view up by id in the source view, and unbind clears it again.
 */
package com.belvodex.ths.core.ui.visualize;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;

public final class VisualizeFragment_ViewBinding implements Unbinder {
  private VisualizeFragment target;

  @UiThread
  public VisualizeFragment_ViewBinding(VisualizeFragment target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without this id leaves the field null instead of
    // throwing.
    target.vVisualizePage = Utils.findOptionalViewAsType(source, R.id.pull_refresh_visualize_page, "field 'vVisualizePage'", VisualizePage.class);
  }

  @Override
  public void unbind() {
    VisualizeFragment target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVisualizePage = null;
  }
}
