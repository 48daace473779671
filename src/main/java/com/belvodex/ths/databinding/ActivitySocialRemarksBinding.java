/*
 * Holds typed references to the views of the activity_social_remarks layout, so callers do not
 * look each one up by ID. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new tree to bind, or passes an already-inflated tree straight to bind.
 * bind resolves every required child in a fixed order. It builds the binding only when all of them
 * are found, and otherwise throws naming the first ID it could not resolve. Once built, the
 * binding does not change: every field is final and set once by the private constructor.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.social.remarks.view.FuncLayoutExtra;
import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText;
import com.belvodex.ths.core.ui.social.remarks.view.StopAutoScrollView;

/**
 * Instances come only from bind, so every public field below is non-null for the life of the
 * binding.
 */
public final class ActivitySocialRemarksBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is the same object as constraintRemark, since bind takes both
   * from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Unlike the other views, this one is not looked up by ID. bind stores the root itself here, so
   * it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintRemark;

  @NonNull
  public final RichRemarkEditText editRemarks;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RelativeLayout imgEmotion;

  @NonNull
  public final ImageView imgEmotionIcon;

  @NonNull
  public final RelativeLayout imgPhoto;

  @NonNull
  public final RelativeLayout imgStock;

  @NonNull
  public final ImageView ivChooseDelete;

  @NonNull
  public final LinearLayout llChooseCircle;

  @NonNull
  public final LinearLayout llKeyboardExtra;

  @NonNull
  public final FuncLayoutExtra lyKvml;

  @NonNull
  public final StopAutoScrollView nsvEdit;

  @NonNull
  public final TextView publish;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final RelativeLayout rlPattern;

  @NonNull
  public final View split;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvChangeArticlePattern;

  @NonNull
  public final TextView tvChooseCircle;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments. All lookup and null checking happens in bind before this is called.
   */
  private ActivitySocialRemarksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull ConstraintLayout constraintRemark, @NonNull RichRemarkEditText editRemarks,
      @NonNull EditText etTitle, @NonNull RelativeLayout imgEmotion,
      @NonNull ImageView imgEmotionIcon, @NonNull RelativeLayout imgPhoto,
      @NonNull RelativeLayout imgStock, @NonNull ImageView ivChooseDelete,
      @NonNull LinearLayout llChooseCircle, @NonNull LinearLayout llKeyboardExtra,
      @NonNull FuncLayoutExtra lyKvml, @NonNull StopAutoScrollView nsvEdit,
      @NonNull TextView publish, @NonNull RecyclerView recyclerPicture,
      @NonNull RelativeLayout rlPattern, @NonNull View split, @NonNull LinearLayout titleBar,
      @NonNull TextView tvChangeArticlePattern, @NonNull TextView tvChooseCircle,
      @NonNull TextView tvTextNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.constraintRemark = constraintRemark;
    this.editRemarks = editRemarks;
    this.etTitle = etTitle;
    this.imgEmotion = imgEmotion;
    this.imgEmotionIcon = imgEmotionIcon;
    this.imgPhoto = imgPhoto;
    this.imgStock = imgStock;
    this.ivChooseDelete = ivChooseDelete;
    this.llChooseCircle = llChooseCircle;
    this.llKeyboardExtra = llKeyboardExtra;
    this.lyKvml = lyKvml;
    this.nsvEdit = nsvEdit;
    this.publish = publish;
    this.recyclerPicture = recyclerPicture;
    this.rlPattern = rlPattern;
    this.split = split;
    this.titleBar = titleBar;
    this.tvChangeArticlePattern = tvChangeArticlePattern;
    this.tvChooseCircle = tvChooseCircle;
    this.tvTextNum = tvTextNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root held since construction; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters declared on the root element of the XML
   * are not applied and the returned root is attached to nothing.
   */
  @NonNull
  public static ActivitySocialRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivitySocialRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root gets layout parameters matching it. Attaching is done by hand below,
    // so that bind receives the inflated root rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_social_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID and throws if any is absent, so a binding is never built on
   * a partial tree. rootView must be this layout's ConstraintLayout root. Any other type fails
   * with a ClassCastException at the cast below, unless an earlier lookup has already failed.
   */
  @NonNull
  public static ActivitySocialRemarksBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged on the break, so after the labelled
    // block it names exactly the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. Leaving
    // it any other way is impossible, since its last statement returns.
    missingId: {
      id = R.id.back;
      // Lookups stop at the first failure. For example, if both back and publish are absent, only
      // back is reported.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is cast here and reused as constraintRemark, which is why this view has no lookup
      // or null check.
      ConstraintLayout constraintRemark = (ConstraintLayout) rootView;

      id = R.id.edit_remarks;
      RichRemarkEditText editRemarks = ViewBindings.findChildViewById(rootView, id);
      if (editRemarks == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      RelativeLayout imgEmotion = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.img_emotion_icon;
      ImageView imgEmotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotionIcon == null) {
        break missingId;
      }

      id = R.id.img_photo;
      RelativeLayout imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_stock;
      RelativeLayout imgStock = ViewBindings.findChildViewById(rootView, id);
      if (imgStock == null) {
        break missingId;
      }

      id = R.id.iv_choose_delete;
      ImageView ivChooseDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseDelete == null) {
        break missingId;
      }

      id = R.id.ll_choose_circle;
      LinearLayout llChooseCircle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCircle == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_extra;
      LinearLayout llKeyboardExtra = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardExtra == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayoutExtra lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.nsv_edit;
      StopAutoScrollView nsvEdit = ViewBindings.findChildViewById(rootView, id);
      if (nsvEdit == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.recycler_picture;
      RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPicture == null) {
        break missingId;
      }

      id = R.id.rl_pattern;
      RelativeLayout rlPattern = ViewBindings.findChildViewById(rootView, id);
      if (rlPattern == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_article_pattern;
      TextView tvChangeArticlePattern = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeArticlePattern == null) {
        break missingId;
      }

      id = R.id.tv_choose_circle;
      TextView tvChooseCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCircle == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again, to the same
      // ConstraintLayout as constraintRemark.
      return new ActivitySocialRemarksBinding((ConstraintLayout) rootView, back,
          constraintRemark, editRemarks, etTitle, imgEmotion, imgEmotionIcon, imgPhoto, imgStock,
          ivChooseDelete, llChooseCircle, llKeyboardExtra, lyKvml, nsvEdit, publish,
          recyclerPicture, rlPattern, split, titleBar, tvChangeArticlePattern, tvChooseCircle,
          tvTextNum, tvTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // it needs the Resources reached through the root view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers can never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
