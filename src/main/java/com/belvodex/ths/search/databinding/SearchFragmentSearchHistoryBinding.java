/*
 * Maps the search_fragment_search_history layout to typed fields: three TextViews, an ImageView, a
 * FlowLayoutMore and a ConstraintLayout Group, all under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind resolves the six children in order of id name and
 * builds the holder only when none is null. The first missing id stops the lookup and is reported
 * in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.commonui.flow.FlowLayoutMore;
import com.belvodex.ths.search.R;

public final class SearchFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDeleteView;

  @NonNull
  public final TextView completeView;

  @NonNull
  public final FlowLayoutMore contentListLayout;

  @NonNull
  public final ImageView deleteView;

  /**
   * A constraint helper, yet it carries an id in the same tree, so bind finds it with the same
   * child lookup as the visible views.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final TextView titleView;

  private SearchFragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allDeleteView, @NonNull TextView completeView,
      @NonNull FlowLayoutMore contentListLayout, @NonNull ImageView deleteView,
      @NonNull Group editGroup, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.allDeleteView = allDeleteView;
    this.completeView = completeView;
    this.contentListLayout = contentListLayout;
    this.deleteView = deleteView;
    this.editGroup = editGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent adds the root afterwards and so
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id equal to the child that was
    // absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tvAllDelete;
      TextView allDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (allDeleteView == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vContentList;
      // The assignment casts to FlowLayoutMore; a view of another type with this id throws
      // ClassCastException instead of breaking.
      FlowLayoutMore contentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentListLayout == null) {
        break missingId;
      }

      id = R.id.vEditGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new SearchFragmentSearchHistoryBinding((ConstraintLayout) rootView, allDeleteView,
          completeView, contentListLayout, deleteView, editGroup, titleView);
    }
    // A layout lacking tvComplete, for instance, passes ivDelete and tvAllDelete and then reports
    // the tvComplete id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
