/*
 * Wraps the commonui_layout_pull_listview layout, whose root view is itself the ListView, so the
 * binding exposes that single ListView both through getRoot and as listView. bind makes no child
 * lookups; it only checks for null and casts.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.commonui.R;

public final class CommonuiLayoutPullListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView;

  private CommonuiLayoutPullListviewBinding(@NonNull ListView rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiLayoutPullListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiLayoutPullListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind gets the ListView root and not parent.
    View root = inflater.inflate(R.layout.commonui_layout_pull_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiLayoutPullListviewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds in Java, so without it a null
    // root would be stored. A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listView and rootView end up as the same object. A root of any other type throws
    // ClassCastException.
    ListView listView = (ListView) rootView;

    return new CommonuiLayoutPullListviewBinding((ListView) rootView, listView);
  }
}
