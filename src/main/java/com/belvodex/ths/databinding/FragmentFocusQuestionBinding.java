/*
 * Holds the fragment's ConstraintLayout root together with its single PullToRefreshPage child,
 * found by id. Inflation always goes through bind, so a layout lacking that child fails with a
 * NullPointerException that names the id, instead of yielding a binding with a null field.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

/**
 * The binding class for the layout R.layout.fragment_focus_question. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentFocusQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PullToRefreshPage pullRefreshIndexPage;

  private FragmentFocusQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshPage pullRefreshIndexPage) {
    this.root = rootView;
    this.pullRefreshIndexPage = pullRefreshIndexPage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFocusQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params for the root
    // without adding it. Adding happens only in the next lines, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_focus_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusQuestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.pull_refresh_index_page;
      // The lookup searches below rootView. If nothing carries this id, id still holds it when the
      // break leaves the block, so the message below names it.
      PullToRefreshPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIndexPage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentFocusQuestionBinding((ConstraintLayout) rootView, pullRefreshIndexPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
