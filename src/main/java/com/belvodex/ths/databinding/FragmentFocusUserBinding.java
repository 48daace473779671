/*
 * Binds the focus-user fragment layout, exposing the root ConstraintLayout and eleven child views
 * as public final fields. inflate hands the new root to bind, which checks the eleven children one
 * by one in a fixed order. It stops at the first absent id and reports its resource name in a
 * NullPointerException. The root is stored twice, as root and as focusUserLayout, so those two
 * fields always point to the same view.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.social.focus.view.FocusPage;

/**
 * The binding class for the layout R.layout.fragment_focus_user. Access to the
 * layout elements can then be done through an instance of the binding class.
 */
public final class FragmentFocusUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout focusUserLayout;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final LinearLayout recommendedLayout;

  @NonNull
  public final RecyclerView recommendUserList;

  @NonNull
  public final FocusPage focusPage;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final View split;

  @NonNull
  public final TextView changeRecommendUserText;

  @NonNull
  public final TextView gotoSquareText;

  /**
   * Parameter names follow the layout ids while fields use other names, so ptrRecommendUser lands
   * in recommendUserList and pullRefreshIndexPage in focusPage. Keep that pairing when adding a
   * view.
   */
  private FragmentFocusUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFocusUser,
      @NonNull ConstraintLayout constraintNoData, @NonNull Group gpNoData,
      @NonNull LinearLayout llRecommended, @NonNull RecyclerView ptrRecommendUser,
      @NonNull FocusPage pullRefreshIndexPage, @NonNull RecyclerView recyclerAvatarArray,
      @NonNull RelativeLayout rlAvatar, @NonNull ShadowLayout slShadow, @NonNull View split,
      @NonNull TextView tvChangeRecommendUser, @NonNull TextView tvGotoSquare) {
    this.root = rootView;
    this.focusUserLayout = constraintFocusUser;
    this.noDataLayout = constraintNoData;
    this.noDataGroup = gpNoData;
    this.recommendedLayout = llRecommended;
    this.recommendUserList = ptrRecommendUser;
    this.focusPage = pullRefreshIndexPage;
    this.avatarList = recyclerAvatarArray;
    this.avatarLayout = rlAvatar;
    this.shadowLayout = slShadow;
    this.split = split;
    this.changeRecommendUserText = tvChangeRecommendUser;
    this.gotoSquareText = tvGotoSquare;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFocusUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent by hand only if attachToParent is
    // true. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_focus_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // No lookup here: the root view itself is taken, so focusUserLayout and root reference the
      // same ConstraintLayout. A root of another type throws ClassCastException at this line,
      // before any child is checked.
      ConstraintLayout constraintFocusUser = (ConstraintLayout) rootView;
      id = R.id.constraint_no_data;
      ConstraintLayout constraintNoData = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoData == null) {
        break missingId;
      }

      id = R.id.gp_no_data;
      // Group is a ConstraintLayout helper that is itself a View, so it is found by id like the
      // others.
      Group gpNoData = ViewBindings.findChildViewById(rootView, id);
      if (gpNoData == null) {
        break missingId;
      }

      id = R.id.ll_recommended;
      LinearLayout llRecommended = ViewBindings.findChildViewById(rootView, id);
      if (llRecommended == null) {
        break missingId;
      }

      id = R.id.ptr_recommend_user;
      RecyclerView ptrRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (ptrRecommendUser == null) {
        break missingId;
      }

      id = R.id.pull_refresh_index_page;
      // The view under this id must be a FocusPage. A view of another class with the same id makes
      // this assignment throw ClassCastException.
      FocusPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIndexPage == null) {
        break missingId;
      }

      id = R.id.recycler_avatar_array;
      RecyclerView recyclerAvatarArray = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvatarArray == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.sl_shadow;
      ShadowLayout slShadow = ViewBindings.findChildViewById(rootView, id);
      if (slShadow == null) {
        break missingId;
      }

      id = R.id.split;
      // Declared as a plain View, so any view class under this id is accepted.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_change_recommend_user;
      TextView tvChangeRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRecommendUser == null) {
        break missingId;
      }

      id = R.id.tv_goto_square;
      TextView tvGotoSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSquare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast again for the root field,
      // and it is the same object as constraintFocusUser.
      return new FragmentFocusUserBinding((ConstraintLayout) rootView, constraintFocusUser,
          constraintNoData, gpNoData, llRecommended, ptrRecommendUser, pullRefreshIndexPage,
          recyclerAvatarArray, rlAvatar, slShadow, split, tvChangeRecommendUser, tvGotoSquare);
    }
    // id still holds the value set just before the failing lookup. For example, if sl_shadow is
    // absent, the name for R.id.sl_shadow is reported, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
