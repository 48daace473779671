/*
 * Binds the commonui_include_title_bar layout, whose root is a TitleBar, to three LinearLayout
 * fields for its left, middle and right areas. The layout is loaded, optionally attached and then
 * bound. Binding looks up each LinearLayout by id in left, middle, right order and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.belvodex.ths.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.R;
import com.belvodex.ths.commonui.titlebar.TitleBar;

public final class CommonuiIncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final LinearLayout leftViewLl;

  @NonNull
  public final LinearLayout middleViewLl;

  @NonNull
  public final LinearLayout rightViewLl;

  private CommonuiIncludeTitleBarBinding(@NonNull TitleBar rootView,
      @NonNull LinearLayout leftViewLl, @NonNull LinearLayout middleViewLl,
      @NonNull LinearLayout rightViewLl) {
    this.rootView = rootView;
    this.leftViewLl = leftViewLl;
    this.middleViewLl = middleViewLl;
    this.rightViewLl = rightViewLl;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonuiIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonuiIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TitleBar root rather than parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.commonui_include_title_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonuiIncludeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id.
    missingId: {
      id = R.id.include_title_bar_leftview_ll;
      LinearLayout leftViewLl = ViewBindings.findChildViewById(rootView, id);
      if (leftViewLl == null) {
        break missingId;
      }

      id = R.id.include_title_bar_middleview_ll;
      LinearLayout middleViewLl = ViewBindings.findChildViewById(rootView, id);
      if (middleViewLl == null) {
        break missingId;
      }

      id = R.id.include_title_bar_rightview_ll;
      LinearLayout rightViewLl = ViewBindings.findChildViewById(rootView, id);
      if (rightViewLl == null) {
        break missingId;
      }

      // rootView must itself be a TitleBar. Any other root type fails here with
      // ClassCastException, even when all three children exist.
      return new CommonuiIncludeTitleBarBinding((TitleBar) rootView, leftViewLl, middleViewLl,
          rightViewLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
