/*
 * Binds the view_radar_list_item layout, a RelativeLayout holding an image, a LabelTextView, three
 * text views and a plain divider view. inflate turns the layout into views and hands the root to
 * bind. bind resolves each child by id and, if all are present, builds the binding through the
 * private constructor. Whoever inflates a row keeps the binding and reaches the children through
 * its final fields instead of repeated lookups. A layout lacking any of the six ids makes bind
 * throw a NullPointerException naming the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.text.LabelTextView;

public final class ViewRadarListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsCompany;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final LabelTextView newsTitle;

  /**
   * Declared as plain View, so any view class carrying the split id satisfies the lookup.
   */
  @NonNull
  public final View split;

  /**
   * Only bind calls this, and only after each child has been found, so none of the stored
   * references is null.
   */
  private ViewRadarListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsCompany, @NonNull ImageView newsImage, @NonNull TextView newsSource,
      @NonNull TextView newsTime, @NonNull LabelTextView newsTitle, @NonNull View split) {
    this.rootView = rootView;
    this.newsCompany = newsCompany;
    this.newsImage = newsImage;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.split = split;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller decides where the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the return value is the row's own root. A parent, if given,
    // still shapes the layout params the inflater generates.
    View root = inflater.inflate(R.layout.view_radar_list_item, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.news_company;
      TextView newsCompany = ViewBindings.findChildViewById(rootView, id);
      if (newsCompany == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      // The lookup is typed to LabelTextView, so the view with news_title must be that class or a
      // subclass of it.
      LabelTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the row's root element is a
      // different type.
      return new ViewRadarListItemBinding((RelativeLayout) rootView, newsCompany, newsImage,
          newsSource, newsTime, newsTitle, split);
    }
    // id holds whichever lookup failed. For example, if only news_time is absent, the text is
    // "Missing required view with ID: " followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
