/*
 * Holds typed references to the views of the view_flash_news_list_item layout: a RelativeLayout
 * root with fourteen id'd descendants (four TextViews, four ImageViews, two ConstraintLayouts, an
 * inner RelativeLayout and three plain Views). Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * view tree that is already inflated. bind resolves every id in a fixed order and returns a
 * binding only when all fourteen are found; otherwise it throws, naming the first absent id. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewFlashNewsListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast at the end of bind requires the layout's root element
   * to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor with a non-null view that bind found under
   * its own id, e.g. bottomLine comes from R.id.bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout clTimeContainer;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlFlashCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView point;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters follow the alphabetical order of the ids rather than the field order, matching the
   * lookups in bind, so a new view must go into the same position here and in the constructor call
   * in bind.
   */
  private ViewFlashNewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull View bottomSpace,
      @NonNull ConstraintLayout clTimeContainer,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout llContainer, @NonNull ImageView point,
      @NonNull RelativeLayout rlFlashCard, @NonNull View topLine, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSpace = bottomSpace;
    this.clTimeContainer = clTimeContainer;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llContainer = llContainer;
    this.point = point;
    this.rlFlashCard = rlFlashCard;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-generated layout params and is not attached anywhere.
   */
  @NonNull
  public static ViewFlashNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ViewFlashNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams from the root's
    // layout attributes without adding it; LayoutInflater would return the parent instead of the
    // root if it attached here.
    View root = inflater.inflate(R.layout.view_flash_news_list_item, parent, false);
    // Attaching separately keeps the value handed to bind the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, for example a row view being reused. The
   * first id not found ends the search, and a root that is not a RelativeLayout fails the final
   * cast with ClassCastException.
   */
  @NonNull
  public static ViewFlashNewsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed; a
    // full pass returns from inside the block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches beneath rootView, and its generic result is cast to the type of
      // the variable it is assigned to.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cl_time_container;
      ConstraintLayout clTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTimeContainer == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rl_flash_card;
      RelativeLayout rlFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashCard == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, so the binding never holds a null
      // view.
      return new ViewFlashNewsListItemBinding((RelativeLayout) rootView, bottomLine, bottomSpace,
          clTimeContainer, ivComment, ivLike, ivShare, llContainer, point,
          rlFlashCard, topLine, tvContent, tvTime, tvTimeTitle, tvTitle);
    }
    // getResourceName turns the int id into its full "package:id/entry" name. If both bottom_line
    // and top_line are absent, only bottom_line appears in the message, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
