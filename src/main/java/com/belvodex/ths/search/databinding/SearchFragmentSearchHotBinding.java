/*
 * Exposes the views of the search_fragment_search_hot layout, whose root is a ShadowLayout holding
 * a RecyclerView, three ImageViews and two TextViews. The inflate overloads create the layout and
 * hand the root to bind, which looks up six children by id and fills one field straight from the
 * root. The holder is built only when every lookup succeeds; the first missing id raises a
 * NullPointerException naming it.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.search.R;

public final class SearchFragmentSearchHotBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final TextView hotMoreTextView;

  @NonNull
  public final ImageView hotMoreView;

  @NonNull
  public final TextView hotTitleView;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView titleBarBgView;

  private SearchFragmentSearchHotBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView contentListView, @NonNull ImageView hotIconView,
      @NonNull TextView hotMoreTextView, @NonNull ImageView hotMoreView,
      @NonNull TextView hotTitleView, @NonNull ShadowLayout shadowLayout,
      @NonNull ImageView titleBarBgView) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.hotIconView = hotIconView;
    this.hotMoreTextView = hotMoreTextView;
    this.hotMoreView = hotMoreView;
    this.hotTitleView = hotTitleView;
    this.shadowLayout = shadowLayout;
    this.titleBarBgView = titleBarBgView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller gets a detached root to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.ivHotIcon;
      ImageView hotIconView = ViewBindings.findChildViewById(rootView, id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.ivHotMore;
      ImageView hotMoreView = ViewBindings.findChildViewById(rootView, id);
      if (hotMoreView == null) {
        break missingId;
      }

      id = R.id.ivTitleBarBg;
      ImageView titleBarBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBgView == null) {
        break missingId;
      }

      id = R.id.rvContentList;
      RecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root is cast here rather than looked up; this step has no null check and
      // never breaks out.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tvHotMore;
      TextView hotMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotMoreTextView == null) {
        break missingId;
      }

      id = R.id.tvTitleHot;
      TextView hotTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as shadowLayout; the casts require the
      // layout root to be a ShadowLayout.
      return new SearchFragmentSearchHotBinding((ShadowLayout) rootView, contentListView, hotIconView,
          hotMoreTextView, hotMoreView, hotTitleView, shadowLayout, titleBarBgView);
    }
    // If tvTitleHot is missing, for example, every earlier step succeeds and the message names the
    // tvTitleHot id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
