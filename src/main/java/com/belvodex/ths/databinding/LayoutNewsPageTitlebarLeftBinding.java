/*
 * Binds the left part of the news title bar, whose root is a NewsTitleBarLeft, and exposes its two
 * tag text views. inflate builds the layout and delegates to bind. bind casts the root, finds
 * tag_all and then tag_important by ID, and throws naming the first one that is missing.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.news.titlebar.NewsTitleBarLeft;

public final class LayoutNewsPageTitlebarLeftBinding implements ViewBinding {
  @NonNull
  private final NewsTitleBarLeft rootView;

  /**
   * Refers to the same object as rootView. It is taken from the root itself rather than looked up,
   * so it can never be reported missing.
   */
  @NonNull
  public final NewsTitleBarLeft titleBarLeft;

  @NonNull
  public final TextView tagAll;

  @NonNull
  public final TextView tagImportant;

  private LayoutNewsPageTitlebarLeftBinding(@NonNull NewsTitleBarLeft rootView,
      @NonNull NewsTitleBarLeft newsTitleLeft, @NonNull TextView tagAll,
      @NonNull TextView tagImportant) {
    this.rootView = rootView;
    this.titleBarLeft = newsTitleLeft;
    this.tagAll = tagAll;
    this.tagImportant = tagImportant;
  }

  @Override
  @NonNull
  public NewsTitleBarLeft getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsPageTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsPageTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_news_page_titlebar_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsPageTitlebarLeftBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even if both tags exist.
    NewsTitleBarLeft titleBarLeft = (NewsTitleBarLeft) rootView;

    int id;
    missingId: {
      id = R.id.tag_all;
      TextView tagAll = ViewBindings.findChildViewById(rootView, id);
      if (tagAll == null) {
        break missingId;
      }

      id = R.id.tag_important;
      TextView tagImportant = ViewBindings.findChildViewById(rootView, id);
      if (tagImportant == null) {
        break missingId;
      }

      return new LayoutNewsPageTitlebarLeftBinding((NewsTitleBarLeft) rootView, titleBarLeft, tagAll,
          tagImportant);
    }
    // id still holds the value set before the failed lookup. For example, it is R.id.tag_important
    // when only the second tag is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
