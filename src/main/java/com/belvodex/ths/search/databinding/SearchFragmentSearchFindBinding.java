/*
 * Binds the search_fragment_search_find layout: a FlexboxLayout, a refresh ImageView and a title
 * TextView under a ConstraintLayout root. The inflate overloads create the layout and defer to
 * bind, which finds the three children by id. bind either returns a complete holder or throws,
 * naming the first missing id.
 */
package com.belvodex.ths.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belvodex.ths.search.R;

public final class SearchFragmentSearchFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout contentListLayout;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final TextView titleView;

  private SearchFragmentSearchFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout contentListLayout, @NonNull ImageView refreshView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentListLayout = contentListLayout;
    this.refreshView = refreshView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_search_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchFindBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that a break leaves it pointing at the child that was
    // not found.
    missingId: {
      id = R.id.fbContentList;
      // Assigning to FlexboxLayout casts the result; a different view type under this id throws
      // ClassCastException.
      FlexboxLayout contentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentListLayout == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three lookups must succeed before construction, and the root must be a
      // ConstraintLayout for the cast.
      return new SearchFragmentSearchFindBinding((ConstraintLayout) rootView, contentListLayout,
          refreshView, titleView);
    }
    // For example, a layout without ivRefresh breaks after fbContentList is found, and the message
    // names the ivRefresh id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
