/*
 * Wraps the view tree of R.layout.view_index_topic in typed, final fields: an image, a TopicBanner
 * background, two plain views, three text views, a ViewPager and its FrameLayout container. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up the nine child ids in
 * a fixed order and stops at the first one absent, so an instance exists only when all nine were
 * found.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.index.topic.TopicBanner;

public final class ViewIndexTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Field names differ from layout ids: topicImage comes from iv_topic, topicBackground from
   * rl_topic_bg, moreText from tv_more and viewPagerContainer from viewpager_lay, as paired in
   * bind.
   */
  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TopicBanner topicBackground;

  @NonNull
  public final View split;

  @NonNull
  public final View titleIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout viewPagerContainer;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ViewIndexTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopic,
      @NonNull TopicBanner rlTopicBg, @NonNull View split, @NonNull View titleIcon,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvTopic,
      @NonNull ViewPager viewpager, @NonNull FrameLayout viewpagerLay) {
    this.root = rootView;
    this.topicImage = ivTopic;
    this.topicBackground = rlTopicBg;
    this.split = split;
    this.titleIcon = titleIcon;
    this.moreText = tvMore;
    this.titleText = tvTitle;
    this.topicText = tvTopic;
    this.viewPager = viewpager;
    this.viewPagerContainer = viewpagerLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewIndexTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout parameters for the root.
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_index_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The success path returns inside this labeled block, so code after it runs only through a
    // break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      // Example: if rl_topic_bg is absent, id is left as R.id.rl_topic_bg and the iv_topic view
      // already found is discarded.
      id = R.id.rl_topic_bg;
      TopicBanner rlTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicBg == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_lay;
      FrameLayout viewpagerLay = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLay == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewIndexTopicBinding((RelativeLayout) rootView, ivTopic, rlTopicBg, split,
          titleIcon, tvMore, tvTitle, tvTopic, viewpager, viewpagerLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
