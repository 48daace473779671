/*
 * Wraps the fragment_mine_invited layout; its root is typed MineFansPage, the same view class used
 * by the fans binding, and it is exposed through both getRoot() and pullRefreshCommentPage without
 * any child lookup.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.mine.MineFansPage;

public final class FragmentMineInvitedBinding implements ViewBinding {
  @NonNull
  private final MineFansPage rootView;

  @NonNull
  public final MineFansPage pullRefreshCommentPage;

  private FragmentMineInvitedBinding(@NonNull MineFansPage rootView,
      @NonNull MineFansPage pullRefreshCommentPage) {
    this.rootView = rootView;
    this.pullRefreshCommentPage = pullRefreshCommentPage;
  }

  @Override
  @NonNull
  public MineFansPage getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineInvitedBinding bind(@NonNull View rootView) {
    // Guards against storing null, since casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are one object, so changes made through pullRefreshCommentPage act on the
    // root view itself.
    MineFansPage pullRefreshCommentPage = (MineFansPage) rootView;

    return new FragmentMineInvitedBinding((MineFansPage) rootView, pullRefreshCommentPage);
  }
}
