/*
 * Wraps the fragment_mine_comment layout, whose root is a MineCommentPage; that single view serves
 * both as getRoot() and as the pullRefreshCommentPage field, so bind only null-checks and casts
 * it.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.mine.MineCommentPage;

public final class FragmentMineCommentBinding implements ViewBinding {
  @NonNull
  private final MineCommentPage rootView;

  @NonNull
  public final MineCommentPage pullRefreshCommentPage;

  private FragmentMineCommentBinding(@NonNull MineCommentPage rootView,
      @NonNull MineCommentPage pullRefreshCommentPage) {
    this.rootView = rootView;
    this.pullRefreshCommentPage = pullRefreshCommentPage;
  }

  @Override
  @NonNull
  public MineCommentPage getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCommentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in fields
    // declared @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MineCommentPage pullRefreshCommentPage = (MineCommentPage) rootView;

    return new FragmentMineCommentBinding((MineCommentPage) rootView, pullRefreshCommentPage);
  }
}
