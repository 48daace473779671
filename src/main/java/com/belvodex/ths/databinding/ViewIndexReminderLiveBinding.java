/*
 * Binds the view_index_reminder_live layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, one ImageView and three TextViews, each under its own id. Both inflate
 * overloads inflate the layout and hand the root to bind, which looks up all five ids in order and
 * returns a binding only when each exists. The first missing id ends the search and its resource
 * name goes into the thrown NullPointerException.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ViewIndexReminderLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching beneath the root, so it is a nested layout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintTotal;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarmNumber;

  @NonNull
  public final TextView tvAlarmSearch;

  /**
   * Parameters follow the alphabetical id order used in bind rather than any grouping by type.
   */
  private ViewIndexReminderLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTotal, @NonNull ImageView imgAlarm,
      @NonNull TextView tvAlarm, @NonNull TextView tvAlarmNumber, @NonNull TextView tvAlarmSearch) {
    this.rootView = rootView;
    this.constraintTotal = constraintTotal;
    this.imgAlarm = imgAlarm;
    this.tvAlarm = tvAlarm;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvAlarmSearch = tvAlarmSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexReminderLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexReminderLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_index_reminder_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexReminderLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Ids are checked as constraint_total, img_alarm, tv_alarm, tv_alarm_number, tv_alarm_search;
    // if img_alarm and tv_alarm_search are both absent, only img_alarm is reported.
    missingId: {
      id = R.id.constraint_total;
      ConstraintLayout constraintTotal = ViewBindings.findChildViewById(rootView, id);
      if (constraintTotal == null) {
        break missingId;
      }

      id = R.id.img_alarm;
      ImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      // tv_alarm and tv_alarm_number are separate ids, so each needs its own view even though one
      // name is a prefix of the other.
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_number;
      TextView tvAlarmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = R.id.tv_alarm_search;
      TextView tvAlarmSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSearch == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewIndexReminderLiveBinding((ConstraintLayout) rootView, constraintTotal,
          imgAlarm, tvAlarm, tvAlarmNumber, tvAlarmSearch);
    }
    // getResourceName gives the "package:id/entry" form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
