/*
 * Adds SearchFocusActivity's search box and cancel view to the bindings made by
 * FocusActivity_ViewBinding. It unbinds its own fields before delegating to the parent.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belvodex.ths.R;

public class SearchFocusActivity_ViewBinding extends FocusActivity_ViewBinding {
  /**
   * A separate reference is kept because the parent's target field is private.
   */
  private SearchFocusActivity target;

  @UiThread
  public SearchFocusActivity_ViewBinding(SearchFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFocusActivity_ViewBinding(SearchFocusActivity target, View source) {
    // The base list and empty-view fields are bound first, from the same root.
    super(target, source);

    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFocusActivity target = this.target;
    // Fails on a second call. The parent's unbind applies the same check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.cancel = null;

    // Clearing the subclass fields first, then delegating, leaves every bound field null.
    super.unbind();
  }
}
