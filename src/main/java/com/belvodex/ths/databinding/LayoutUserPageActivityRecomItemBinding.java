/*
 * Binds a recommendation item whose ConstraintLayout root holds two sets of views suffixed 1 and
 * 2. Each set has a card, an image, a title, a pre-text, a time text and a plain view. Only the
 * second set has a ConstraintLayout Group, gpItem2. inflate builds
 * R.layout.layout_user_page_activity_recom_item and passes it to bind. bind resolves all thirteen
 * children in the order listed and throws naming the first missing one, so a returned binding has
 * no null fields.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class LayoutUserPageActivityRecomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemImageCard1;

  @NonNull
  public final CardView cvItemImageCard2;

  /**
   * A Group draws nothing itself; in ConstraintLayout, changing its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group gpItem2;

  @NonNull
  public final ImageView ivItemImage1;

  @NonNull
  public final ImageView ivItemImage2;

  @NonNull
  public final TextView tvItemDeadLinePreText1;

  @NonNull
  public final TextView tvItemDeadLinePreText2;

  @NonNull
  public final TextView tvItemDeadLineTime1;

  @NonNull
  public final TextView tvItemDeadLineTime2;

  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemTitle2;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vItem1;

  @NonNull
  public final View vItem2;

  /**
   * The constructor is private; its arguments arrive in the same order as bind's lookups, and each
   * has already been checked for null.
   */
  private LayoutUserPageActivityRecomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemImageCard1, @NonNull CardView cvItemImageCard2,
      @NonNull Group gpItem2, @NonNull ImageView ivItemImage1, @NonNull ImageView ivItemImage2,
      @NonNull TextView tvItemDeadLinePreText1, @NonNull TextView tvItemDeadLinePreText2,
      @NonNull TextView tvItemDeadLineTime1, @NonNull TextView tvItemDeadLineTime2,
      @NonNull TextView tvItemTitle1, @NonNull TextView tvItemTitle2, @NonNull View vItem1,
      @NonNull View vItem2) {
    this.rootView = rootView;
    this.cvItemImageCard1 = cvItemImageCard1;
    this.cvItemImageCard2 = cvItemImageCard2;
    this.gpItem2 = gpItem2;
    this.ivItemImage1 = ivItemImage1;
    this.ivItemImage2 = ivItemImage2;
    this.tvItemDeadLinePreText1 = tvItemDeadLinePreText1;
    this.tvItemDeadLinePreText2 = tvItemDeadLinePreText2;
    this.tvItemDeadLineTime1 = tvItemDeadLineTime1;
    this.tvItemDeadLineTime2 = tvItemDeadLineTime2;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.vItem1 = vItem1;
    this.vItem2 = vItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPageActivityRecomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPageActivityRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the item's own ConstraintLayout. When
    // attachToParent is true, the next line adds it to parent.
    View root = inflater.inflate(R.layout.layout_user_page_activity_recom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPageActivityRecomItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path can name the view that was
    // absent.
    int id;
    // Every failed lookup breaks out past this block, skipping the return. For example, if both
    // tv_item_title_1 and v_item_2 are missing, the checks stop at the tenth lookup,
    // tv_item_title_1, and v_item_2 is never searched for.
    missingId: {
      id = R.id.cv_item_image_card_1;
      CardView cvItemImageCard1 = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImageCard1 == null) {
        break missingId;
      }

      id = R.id.cv_item_image_card_2;
      CardView cvItemImageCard2 = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImageCard2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from this assignment. A view of
      // another class carrying this ID fails here with ClassCastException.
      id = R.id.gp_item_2;
      Group gpItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gpItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item_image_1;
      ImageView ivItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage1 == null) {
        break missingId;
      }

      id = R.id.iv_item_image_2;
      ImageView ivItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage2 == null) {
        break missingId;
      }

      id = R.id.tv_item_dead_line_pre_text_1;
      TextView tvItemDeadLinePreText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeadLinePreText1 == null) {
        break missingId;
      }

      id = R.id.tv_item_dead_line_pre_text_2;
      TextView tvItemDeadLinePreText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeadLinePreText2 == null) {
        break missingId;
      }

      id = R.id.tv_item_dead_line_time_1;
      TextView tvItemDeadLineTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeadLineTime1 == null) {
        break missingId;
      }

      id = R.id.tv_item_dead_line_time_2;
      TextView tvItemDeadLineTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeadLineTime2 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_1;
      TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.v_item_1;
      View vItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vItem1 == null) {
        break missingId;
      }

      id = R.id.v_item_2;
      View vItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vItem2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type raises ClassCastException.
      return new LayoutUserPageActivityRecomItemBinding((ConstraintLayout) rootView, cvItemImageCard1,
          cvItemImageCard2, gpItem2, ivItemImage1, ivItemImage2, tvItemDeadLinePreText1,
          tvItemDeadLinePreText2, tvItemDeadLineTime1, tvItemDeadLineTime2, tvItemTitle1, tvItemTitle2,
          vItem1, vItem2);
    }
    // Turns the numeric ID into its resource name for the message. The exception is a
    // NullPointerException whichever of the thirteen views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
