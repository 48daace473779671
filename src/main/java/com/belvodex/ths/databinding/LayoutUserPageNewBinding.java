/*
 * Holds typed references to the child views of the layout_user_page_new layout, whose root view is
 * a UserPage. The inflate overloads build the view tree from that layout resource and hand its
 * root to bind, which looks up every required child by id and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding only exists once every view was found, and callers read views straight
 * off its fields. getRoot and the userPage field both refer to the root view that bind was given.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.mine.UserPage;
import com.youth.banner.Banner;

/**
 * Instances come only from inflate or bind, because the constructor is private; none of the view
 * fields can be null once an instance exists, since bind refuses to construct one while any lookup
 * came back empty.
 */
public final class LayoutUserPageNewBinding implements ViewBinding {
  /**
   * The root view passed to the constructor, returned by getRoot; bind passes the same object here
   * and in userPage.
   */
  @NonNull
  private final UserPage rootPage;

  /**
   * Found under R.id.banner_activity_recommend; its type is the Banner view from the
   * com.youth.banner library.
   */
  @NonNull
  public final Banner bannerActivityRecommend;

  @NonNull
  public final CardView cvOperationView;

  /**
   * The six FrameLayout fields that follow are each found by the id whose snake_case name matches
   * the field, for example flFeedback under R.id.fl_feedback.
   */
  @NonNull
  public final FrameLayout flBrowseHistory;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flInviteFriends;

  @NonNull
  public final FrameLayout flMoreSetting;

  @NonNull
  public final FrameLayout flPushSetting;

  @NonNull
  public final FrameLayout flUserDataSetting;

  /**
   * Some image view ids are camelCase in R, such as R.id.ivAuthIcon, and others are snake_case,
   * such as R.id.iv_user_img. The field names are camelCase either way, so check bind for the
   * exact id before editing the layout.
   */
  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivHasAuthIcon;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final ImageView ivOperationImg;

  @NonNull
  public final ImageView ivScanCodeIcon;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final ImageView ivUserQrCode;

  @NonNull
  public final LinearLayout llActivityRecommendation;

  @NonNull
  public final LinearLayout llAuthContainer;

  @NonNull
  public final LinearLayout llCreateArticleContainer;

  @NonNull
  public final LinearLayout llFansContainer;

  @NonNull
  public final LinearLayout llFocusContainer;

  @NonNull
  public final LinearLayout llIconItemContainer;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsMall;

  @NonNull
  public final LinearLayout llPraiseIconContainer;

  @NonNull
  public final LinearLayout llProvideClues;

  @NonNull
  public final LinearLayout llRadarFocus;

  @NonNull
  public final RelativeLayout rlMessageCenter;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * The ScrollView found under R.id.sv_container. It is a descendant of the root UserPage, not the
   * root itself.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final TextView tvBrowseHistory;

  @NonNull
  public final TextView tvCreateArticleNumber;

  @NonNull
  public final TextView tvFansLabel;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFocusLabel;

  @NonNull
  public final TextView tvFocusNumber;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvMoreSetting;

  @NonNull
  public final TextView tvPointsNumber;

  @NonNull
  public final TextView tvPraiseNumber;

  @NonNull
  public final TextView tvPushSetting;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUserData;

  @NonNull
  public final TextView tvUserName;

  /**
   * The same object as rootPage, cast to UserPage in bind and kept as a separate public field
   * alongside getRoot.
   */
  @NonNull
  public final UserPage userPage;

  /**
   * Parameters are in the same order as the field declarations, and bind passes them by position.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but would
   * bind each field to the wrong view.
   */
  private LayoutUserPageNewBinding(@NonNull UserPage rootView, @NonNull Banner bannerActivityRecommend,
      @NonNull CardView cvOperationView, @NonNull FrameLayout flBrowseHistory,
      @NonNull FrameLayout flFeedback, @NonNull FrameLayout flInviteFriends,
      @NonNull FrameLayout flMoreSetting, @NonNull FrameLayout flPushSetting,
      @NonNull FrameLayout flUserDataSetting, @NonNull ImageView ivAuthIcon,
      @NonNull ImageView ivHasAuthIcon, @NonNull ImageView ivMessageCenter,
      @NonNull ImageView ivOperationImg, @NonNull ImageView ivScanCodeIcon,
      @NonNull ImageView ivUserImg, @NonNull ImageView ivUserQrCode,
      @NonNull LinearLayout llActivityRecommendation, @NonNull LinearLayout llAuthContainer,
      @NonNull LinearLayout llCreateArticleContainer, @NonNull LinearLayout llFansContainer,
      @NonNull LinearLayout llFocusContainer, @NonNull LinearLayout llIconItemContainer,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llPointsMall,
      @NonNull LinearLayout llPraiseIconContainer, @NonNull LinearLayout llProvideClues,
      @NonNull LinearLayout llRadarFocus, @NonNull RelativeLayout rlMessageCenter,
      @NonNull RelativeLayout rlUserInfo, @NonNull ScrollView svContainer,
      @NonNull TextView tvAuthText, @NonNull TextView tvBrowseHistory,
      @NonNull TextView tvCreateArticleNumber, @NonNull TextView tvFansLabel,
      @NonNull TextView tvFansNumber, @NonNull TextView tvFeedback,
      @NonNull TextView tvFocusLabel, @NonNull TextView tvFocusNumber,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvMoreSetting,
      @NonNull TextView tvPointsNumber, @NonNull TextView tvPraiseNumber,
      @NonNull TextView tvPushSetting, @NonNull TextView tvUnread, @NonNull TextView tvUserData,
      @NonNull TextView tvUserName, @NonNull UserPage userPage) {
    // Stores the root separately from the userPage parameter; bind supplies the same object for
    // both.
    this.rootPage = rootView;
    this.bannerActivityRecommend = bannerActivityRecommend;
    this.cvOperationView = cvOperationView;
    this.flBrowseHistory = flBrowseHistory;
    this.flFeedback = flFeedback;
    this.flInviteFriends = flInviteFriends;
    this.flMoreSetting = flMoreSetting;
    this.flPushSetting = flPushSetting;
    this.flUserDataSetting = flUserDataSetting;
    this.ivAuthIcon = ivAuthIcon;
    this.ivHasAuthIcon = ivHasAuthIcon;
    this.ivMessageCenter = ivMessageCenter;
    this.ivOperationImg = ivOperationImg;
    this.ivScanCodeIcon = ivScanCodeIcon;
    this.ivUserImg = ivUserImg;
    this.ivUserQrCode = ivUserQrCode;
    this.llActivityRecommendation = llActivityRecommendation;
    this.llAuthContainer = llAuthContainer;
    this.llCreateArticleContainer = llCreateArticleContainer;
    this.llFansContainer = llFansContainer;
    this.llFocusContainer = llFocusContainer;
    this.llIconItemContainer = llIconItemContainer;
    this.llItemContainer = llItemContainer;
    this.llOrder = llOrder;
    this.llPoints = llPoints;
    this.llPointsMall = llPointsMall;
    this.llPraiseIconContainer = llPraiseIconContainer;
    this.llProvideClues = llProvideClues;
    this.llRadarFocus = llRadarFocus;
    this.rlMessageCenter = rlMessageCenter;
    this.rlUserInfo = rlUserInfo;
    this.svContainer = svContainer;
    this.tvAuthText = tvAuthText;
    this.tvBrowseHistory = tvBrowseHistory;
    this.tvCreateArticleNumber = tvCreateArticleNumber;
    this.tvFansLabel = tvFansLabel;
    this.tvFansNumber = tvFansNumber;
    this.tvFeedback = tvFeedback;
    this.tvFocusLabel = tvFocusLabel;
    this.tvFocusNumber = tvFocusNumber;
    this.tvInviteFriends = tvInviteFriends;
    this.tvMoreSetting = tvMoreSetting;
    this.tvPointsNumber = tvPointsNumber;
    this.tvPraiseNumber = tvPraiseNumber;
    this.tvPushSetting = tvPushSetting;
    this.tvUnread = tvUnread;
    this.tvUserData = tvUserData;
    this.tvUserName = tvUserName;
    this.userPage = userPage;
  }

  /**
   * Implements ViewBinding.getRoot. This is the view to add to a hierarchy when the binding was
   * inflated without attaching.
   */
  @Override
  @NonNull
  public UserPage getRoot() {
    return rootPage;
  }

  /**
   * Passes a null parent and false, so the view tree is built without layout params from any
   * parent and is not attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutUserPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly. With a null parent and attachToParent false, this behaves like
   * the one-argument overload.
   */
  @NonNull
  public static LayoutUserPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own top view
    // rather than the parent, which bind needs so it can cast it to UserPage. A non-null parent is
    // still used to generate layout params for that view.
    View root = inflater.inflate(R.layout.layout_user_page_new, parent, false);
    // Attaching by hand, after inflation, keeps the returned root as the layout's own view while
    // still honouring attachToParent. The layout params generated from parent during inflate are
    // applied here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a UserPage whose descendants include every id looked up below.
   * Lookups run in a fixed order and stop at the first failure, so only one missing id is ever
   * reported, even when several are absent.
   */
  @NonNull
  public static LayoutUserPageNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one can be named in the exception below.
    int id;
    // The labelled block lets any failed lookup break straight to the exception code after it. The
    // normal path returns from inside the block, so the code after it runs only when some lookup
    // returned null.
    missingId: {
      id = R.id.banner_activity_recommend;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // infers its return type from this local. A view of the wrong class under this id therefore
      // fails with ClassCastException at the assignment, not through the missing-id path.
      Banner bannerActivityRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivityRecommend == null) {
        break missingId;
      }

      id = R.id.cv_operation_view;
      CardView cvOperationView = ViewBindings.findChildViewById(rootView, id);
      if (cvOperationView == null) {
        break missingId;
      }

      id = R.id.fl_browse_history;
      FrameLayout flBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (flBrowseHistory == null) {
        break missingId;
      }

      // Example: if the layout lacks fl_feedback, the lookups for banner_activity_recommend
      // through fl_browse_history succeed. Then id is set to R.id.fl_feedback, the lookup returns
      // null, and the break leaves id holding that value for the exception message.
      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_invite_friends;
      FrameLayout flInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (flInviteFriends == null) {
        break missingId;
      }

      id = R.id.fl_more_setting;
      FrameLayout flMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (flMoreSetting == null) {
        break missingId;
      }

      id = R.id.fl_push_setting;
      FrameLayout flPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (flPushSetting == null) {
        break missingId;
      }

      id = R.id.fl_user_data_setting;
      FrameLayout flUserDataSetting = ViewBindings.findChildViewById(rootView, id);
      if (flUserDataSetting == null) {
        break missingId;
      }

      // This id is camelCase in R while the previous ones are snake_case; the R.id name must be
      // used exactly as declared in the layout.
      id = R.id.ivAuthIcon;
      ImageView ivAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.ivHasAuthIcon;
      ImageView ivHasAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHasAuthIcon == null) {
        break missingId;
      }

      id = R.id.ivMessageCenter;
      ImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
        break missingId;
      }

      id = R.id.iv_operation_img;
      ImageView ivOperationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationImg == null) {
        break missingId;
      }

      id = R.id.ivScanCodeIcon;
      ImageView ivScanCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.ivUserQrCode;
      ImageView ivUserQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivUserQrCode == null) {
        break missingId;
      }

      id = R.id.ll_activity_recommendation;
      LinearLayout llActivityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llActivityRecommendation == null) {
        break missingId;
      }

      // Mixed naming continues: llAuthContainer is looked up under the camelCase
      // R.id.llAuthContainer, while its neighbours use snake_case ids.
      id = R.id.llAuthContainer;
      LinearLayout llAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthContainer == null) {
        break missingId;
      }

      id = R.id.ll_create_article_container;
      LinearLayout llCreateArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreateArticleContainer == null) {
        break missingId;
      }

      id = R.id.ll_fans_container;
      LinearLayout llFansContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFansContainer == null) {
        break missingId;
      }

      id = R.id.ll_focus_container;
      LinearLayout llFocusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFocusContainer == null) {
        break missingId;
      }

      id = R.id.ll_icon_item_container;
      LinearLayout llIconItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIconItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_points_mall;
      LinearLayout llPointsMall = ViewBindings.findChildViewById(rootView, id);
      if (llPointsMall == null) {
        break missingId;
      }

      id = R.id.ll_praise_icon_container;
      LinearLayout llPraiseIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseIconContainer == null) {
        break missingId;
      }

      id = R.id.ll_provide_clues;
      LinearLayout llProvideClues = ViewBindings.findChildViewById(rootView, id);
      if (llProvideClues == null) {
        break missingId;
      }

      id = R.id.ll_radar_focus;
      LinearLayout llRadarFocus = ViewBindings.findChildViewById(rootView, id);
      if (llRadarFocus == null) {
        break missingId;
      }

      // The message-centre RelativeLayout is looked up under a camelCase id, unlike the
      // rl_user_info lookup that follows.
      id = R.id.rlMessageCenter;
      RelativeLayout rlMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageCenter == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // TextView lookups run in the field declaration order, so the reported id is always the
      // first missing one in this sequence, not in layout order.
      id = R.id.tvAuthText;
      TextView tvAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthText == null) {
        break missingId;
      }

      id = R.id.tv_browse_history;
      TextView tvBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseHistory == null) {
        break missingId;
      }

      id = R.id.tv_create_article_number;
      TextView tvCreateArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateArticleNumber == null) {
        break missingId;
      }

      id = R.id.tvFansLabel;
      TextView tvFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      TextView tvFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFocusLabel;
      TextView tvFocusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusLabel == null) {
        break missingId;
      }

      id = R.id.tv_focus_number;
      TextView tvFocusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNumber == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_more_setting;
      TextView tvMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_points_number;
      TextView tvPointsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNumber == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView tvPraiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_push_setting;
      TextView tvPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      // tvUnread is one of the camelCase ids, like tvFansLabel and tvFocusLabel above.
      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_user_data;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast happens only after all child lookups succeed. A root that is not a UserPage but
      // has every child therefore throws ClassCastException here, not the missing-view exception.
      UserPage userPage = (UserPage) rootView;

      // The arguments must stay in the constructor's parameter order. The cast root goes in as
      // rootView, and the already cast userPage goes in as the last argument, so both fields hold
      // one object.
      return new LayoutUserPageNewBinding((UserPage) rootView, bannerActivityRecommend,
          cvOperationView, flBrowseHistory, flFeedback, flInviteFriends, flMoreSetting,
          flPushSetting, flUserDataSetting, ivAuthIcon, ivHasAuthIcon, ivMessageCenter,
          ivOperationImg, ivScanCodeIcon, ivUserImg, ivUserQrCode, llActivityRecommendation,
          llAuthContainer, llCreateArticleContainer, llFansContainer, llFocusContainer,
          llIconItemContainer, llItemContainer, llOrder, llPoints, llPointsMall,
          llPraiseIconContainer, llProvideClues, llRadarFocus, rlMessageCenter, rlUserInfo,
          svContainer, tvAuthText, tvBrowseHistory, tvCreateArticleNumber, tvFansLabel,
          tvFansNumber, tvFeedback, tvFocusLabel, tvFocusNumber, tvInviteFriends, tvMoreSetting,
          tvPointsNumber, tvPraiseNumber, tvPushSetting, tvUnread, tvUserData, tvUserName,
          userPage);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null. getResourceName turns it into the full package:type/entry name, for example
    // one ending in id/fl_feedback, which is easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. Any caller
    // that catches it sees which view the layout lacked, and no partially built binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
