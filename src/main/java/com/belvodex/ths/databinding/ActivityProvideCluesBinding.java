/*
 * Maps the views of R.layout.activity_provide_clues to typed public fields. The title bar is not a
 * plain view: it is held as a nested TitleBarWithBackBinding. inflate creates the layout and
 * passes its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * checks nineteen children in a fixed order and wraps the included title bar once its root is
 * found. It then either constructs the binding or throws NullPointerException naming the first id
 * it could not find. Instances are only created through bind, and every field is final.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivityProvideCluesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout's root must
   * have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintClue;

  @NonNull
  public final EditText etClue;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final TextView split;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. bind creates it from the
   * view it finds under R.id.tab_title.
   */
  @NonNull
  public final TitleBarWithBackBinding tabTitle;

  @NonNull
  public final ImageView titleBackground;

  @NonNull
  public final TextView tvCluesDescription;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final ImageView tvEditSplit;

  @NonNull
  public final TextView tvEditorFontCount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMinePhone;

  @NonNull
  public final TextView tvPictureLimit;

  @NonNull
  public final TextView tvPictureUpload;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityProvideCluesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintClue, @NonNull EditText etClue, @NonNull EditText etPhone,
      @NonNull RecyclerView recyclerPicture, @NonNull TextView split,
      @NonNull TitleBarWithBackBinding tabTitle, @NonNull ImageView titleBackground,
      @NonNull TextView tvCluesDescription, @NonNull TextView tvContact,
      @NonNull TextView tvContactInfo, @NonNull ImageView tvEditSplit,
      @NonNull TextView tvEditorFontCount, @NonNull TextView tvEmail,
      @NonNull TextView tvMinePhone, @NonNull TextView tvPictureLimit,
      @NonNull TextView tvPictureUpload, @NonNull TextView tvSubmit, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintClue = constraintClue;
    this.etClue = etClue;
    this.etPhone = etPhone;
    this.recyclerPicture = recyclerPicture;
    this.split = split;
    this.tabTitle = tabTitle;
    this.titleBackground = titleBackground;
    this.tvCluesDescription = tvCluesDescription;
    this.tvContact = tvContact;
    this.tvContactInfo = tvContactInfo;
    this.tvEditSplit = tvEditSplit;
    this.tvEditorFontCount = tvEditorFontCount;
    this.tvEmail = tvEmail;
    this.tvMinePhone = tvMinePhone;
    this.tvPictureLimit = tvPictureLimit;
    this.tvPictureUpload = tvPictureUpload;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvideCluesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvideCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_provide_clues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvideCluesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view that was missing and skips every later lookup.
    // Example: if constraint_clue and et_clue are found but et_phone is not, id holds
    // R.id.et_phone, recycler_picture and the views after it are never searched, and the exception
    // names et_phone.
    missingId: {
      id = R.id.constraint_clue;
      ConstraintLayout constraintClue = ViewBindings.findChildViewById(rootView, id);
      if (constraintClue == null) {
        break missingId;
      }

      id = R.id.et_clue;
      EditText etClue = ViewBindings.findChildViewById(rootView, id);
      if (etClue == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recycler_picture;
      RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPicture == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tab_title;
      // The included title bar is fetched as a plain View and only wrapped in its binding after
      // the null check passes.
      View tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }
      // If TitleBarWithBackBinding.bind throws, that exception propagates from here, before
      // titleBackground or any later view is checked.
      TitleBarWithBackBinding binding_tabTitle = TitleBarWithBackBinding.bind(tabTitle);

      id = R.id.title_background;
      ImageView titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.tv_clues_description;
      TextView tvCluesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCluesDescription == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_split;
      ImageView tvEditSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSplit == null) {
        break missingId;
      }

      id = R.id.tv_editor_font_count;
      TextView tvEditorFontCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFontCount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone;
      TextView tvMinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePhone == null) {
        break missingId;
      }

      id = R.id.tv_picture_limit;
      TextView tvPictureLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureLimit == null) {
        break missingId;
      }

      id = R.id.tv_picture_upload;
      TextView tvPictureUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureUpload == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding instead of the raw tabTitle view. The cast
      // here requires the root to be a LinearLayout.
      return new ActivityProvideCluesBinding((LinearLayout) rootView, constraintClue, etClue,
          etPhone, recyclerPicture, split, binding_tabTitle, titleBackground, tvCluesDescription,
          tvContact, tvContactInfo, tvEditSplit, tvEditorFontCount, tvEmail, tvMinePhone,
          tvPictureLimit, tvPictureUpload, tvSubmit, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int id back into its resource name for the message. The exception
    // is raised only after the labeled block has been left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
