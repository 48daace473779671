/*
 * Shows the personal-center screen as a LinearLayout. onFinishInflate finds every child view,
 * routes clicks to this view, attaches a MineInfoPresenter and registers with EventBus and
 * PushUtils, so it must run before any other method uses the view fields. refreshData asks the
 * presenter for data when logged in, and otherwise binds the logged-out header directly.
 * showSubmitResult caches profile fields in SharedPrefsUtils, fills the counters and draws the
 * header through bindAuthInfo; showRecommendations feeds the banner. Unread counts arrive from
 * ExposureTracker through onNumStr, and releaseResources undoes the registrations made on inflate.
 */
package com.belvodex.ths.core.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.bean.UserAuthInfoBean;
import com.belvodex.ths.base.bean.UserDataInfoBean;
import com.belvodex.ths.base.eventbus.BaseEvent;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.commonui.permission.PermissionUtils;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.contract.ActivityRecommendContract;
import com.belvodex.ths.core.pesenter.ExposureTracker;
import com.belvodex.ths.core.pesenter.MineInfoPresenter;
import com.belvodex.ths.core.pesenter.NumStrCallback;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.mine.activityrecommend.ActivityRecommendBannerAdapter;
import com.belvodex.ths.core.ui.mine.activityrecommend.RecommendPages;
import com.belvodex.ths.push.PushUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 个人中心页面
 */

public class UserPage extends LinearLayout implements View.OnClickListener, ActivityRecommendContract.View2, ChangePageListenerHost, PreParamReceiver,
        LifecycleObserver,
        PushUtils.PushTokenListener, NumStrCallback {

    /**
     * Counter views filled from the profile response in showSubmitResult and reset to "0" by
     * bindAuthInfo when logged out.
     */
    private TextView pointsView;
    private TextView praiseView;
    private TextView createArticleView;
    private TextView focusView;
    private TextView fansView;
    private ImageView operationImage;
    private ImageView avatarView;
    /**
     * Created and attached in onFinishInflate; refreshData uses it, so refreshData must not run
     * before inflation.
     */
    private MineInfoPresenter presenter;

    /**
     * Message-center badge, written by onNumStr unless forumRead is set, and cleared and hidden
     * when logged out.
     */
    private TextView unreadText;
    //用户姓名
    private TextView userNameView;
    //身份认证
    private View authContainer;
    /**
     * Fans counter container, shown only for an authenticated user.
     */
    private View fansContainer;
    //是否认证身份图标
    private ImageView hasAuthIcon;
    //认证图标
    private ImageView authIcon;
    //用户认证文案
    private TextView authTextView;
    //个人二维码图标
    private ImageView qrCodeIcon;
    //常用功能、互动区、推广区等3个容器
    private View iconItemContainer;
    //广告位图片容器
    private View operationView;
    //活动推荐
    private LinearLayout activityRecommendContainer;
    //轮播图
    private Banner<RecommendPages, ActivityRecommendBannerAdapter> activityBanner;
    //用户认证信息
    private UserAuthInfoBean authInfo;
    //论坛已读
    private boolean forumRead = false;

    /**
     * Ids whose click sends a logged-out user to the login screen instead of acting. Ids not
     * listed here, such as points, invite friends, user data setting, focus, fans and the header
     * card, proceed without that check; the scan icon checks login on its own.
     */
    private final int[] clickableIds = {R.id.ll_create_article_container, R.id.ll_praise_icon_container,
            R.id.fl_browse_history, R.id.fl_push_setting, R.id.fl_more_setting, R.id.fl_feedback,
            R.id.ll_provide_clues, R.id.tv_user_name, R.id.rlMessageCenter, R.id.iv_user_img, R.id.ll_order,R.id.ll_radar_focus};

    /**
     * WAN_UNIT, BASE_TEN_F, THOUSAND, TEN_THOUSAND and MAX_COUNT_TEXT are all used by formatCount
     * to shorten large counts.
     */
    private static final String WAN_UNIT = "万";

    private static final float BASE_TEN_F = 10F;

    /**
     * Module name reported for taps on the header card: message center, auth, scan and avatar.
     */
    private static final String PERSONAL_INFO_CARD_NAME = "个人信息卡";

    private static final String WEB_EVENT_KEY = "WebEvent";

    /**
     * Route for the web screen opened by the ad slot, invite friends and the authenticated home
     * page; OTHER_URL_KEY carries the address it loads.
     */
    private static final String NO_SHARE_WEB_PATH = "/web/no_share_web_activity";

    private static final String OTHER_URL_KEY = "otherUrl";

    /**
     * Event id that sets forumRead in onForumReadStateChange; id 4 clears it there.
     */
    private static final int FORUM_READ_ID = 5;

    /**
     * Margin in dp subtracted from the screen width before the operation image height is derived.
     */
    private static final float GRID_MARGIN_DP = 28F;

    private static final int THOUSAND = 1000;
    private static final int TEN_THOUSAND = 10000;
    /**
     * Returned by formatCount for counts of 10,000,000 or more.
     */
    private static final String MAX_COUNT_TEXT = "1000万+";

    public UserPage(Context context) {
        super(context);
    }

    public UserPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 打开消息中心，并上报点击埋点
     */
    private void openMessageCenter(View view) {
        // Only the message-center id acts; onClick calls this for every click that gets past its
        // checks, so all other ids fall through here without effect.
        if (view.getId() == R.id.rlMessageCenter) {
            trackClick("wode", PERSONAL_INFO_CARD_NAME, "我的消息中心");
            ExposureTracker.instance.trackMessageCenterClick();
            Router.getInstance().openActivity("MessageCenterContainerActivity");
        }
    }

    //未登录点击列表项时，跳转登录页面
    private boolean redirectIfNotLoggedIn() {
        //未登录
        if (!UserAccountUtils.isLoggedIn()) {
            // The login screen receives these extras in a Bundle; returning true tells onClick and
            // the scan handler to stop before navigating.
            Bundle bundle = new Bundle();
            bundle.putString("Activity", "YSActivity/");
            bundle.putInt("Fragment", 3);
            Router.getInstance().openActivityWithArgs("LoginActivity", bundle);
            return true;
        }

        return false;
    }

    /**
     * ums埋点
     */
    private void trackClick(String pageCode, String elementModuleName, String elementName) {
        // The service is looked up on every call, and when nothing is registered at this path the
        // event is dropped. trackEvent receives the element name before the module name.
        IUmsService service = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (service != null) {
            service.trackEvent(pageCode, elementName, elementModuleName);
        }
    }

    /**
     * 计数格式化，逻辑如下：
     * >= 1000万 显示 1000万+
     * 1万 - 1000万 显示 XX万(XX保留一位小数)
     * 小于1万显示原始数字
     */
    private String formatCount(long count) {
        // Zero and negative counts both show "0".
        if (count <= 0) {
            return "0";
        }

        if (count < TEN_THOUSAND) {
            return count + "";
        }

        // THOUSAND * TEN_THOUSAND is 10,000,000 and fits in an int, so the comparison with the
        // long count is exact.
        if (count < THOUSAND * TEN_THOUSAND) {
            // Dividing by 1000, rounding, then dividing by 10 keeps one decimal of ten-thousands:
            // 12345 becomes 12.345, rounds to 12, and shows as 1.2万; 9,999,999 rounds to 10000 and
            // shows as 1000.0万.
            float result = Math.round((float) count / THOUSAND) / BASE_TEN_F;
            return result + WAN_UNIT;
        }

        return MAX_COUNT_TEXT;

    }

    /**
     * 身份认证处理逻辑
     */
    private void onAuthClick(UserDataInfoBean data) {
        // Null data does nothing, not even tracking; authType picks which identity-verification
        // page opens.
        if (data != null) {
            trackClick("wode", PERSONAL_INFO_CARD_NAME, "认证");
            UserAccountUtils.openIdentifyWeb(getContext(), data.getAuthType());
        }
    }

    /**
     * 广告位跳转
     */
    private void openOtherUrl(String otherUrl, View view) {
        // A null address skips both the tracking event and navigation.
        if (otherUrl != null) {
            trackClick("wode", "推广区域", "积分商城广告位");
            ARouter.getInstance()
                    .build(NO_SHARE_WEB_PATH)
                    .withString(OTHER_URL_KEY, otherUrl)
                    .withBoolean("isUseWebTitle", true)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        }
    }

    /**
     * Redraws the header from the given auth info and the values cached in SharedPrefsUtils,
     * choosing the logged-in or logged-out layout by the current login state rather than by the
     * argument.
     */
    public void bindAuthInfo(@Nullable UserAuthInfoBean authInfo) {
        // A logged-out user is bound with null, which shows the logged-out state below.
        if (authInfo == null && UserAccountUtils.isLoggedIn()) {
            // Null while logged in leaves the current header and the stored authInfo unchanged.
            return;
        }

        // Stored before the destroyed-Activity check, so showSubmitResult and the click handlers
        // still see the latest value even when nothing is drawn now.
        this.authInfo = authInfo;

        // Glide refuses to start a load for a destroyed Activity, so drawing stops here.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }

        // Shared by every avatar load below: circular crop, with the logged-in head image as
        // placeholder.
        RequestOptions options = new RequestOptions();
        options = options
                .circleCropTransform()
                .placeholder(R.drawable.user_head_login);
        if (UserAccountUtils.isLoggedIn()) {
            boolean isAuth = false;
            String name = "";
            String userName = "";
            String company = "";
            String position = "";
            UserDataInfoBean userData = authInfo.getUserData();
            if (userData != null) {
                name = userData.getUserName();
                isAuth = userData.isAuth();
                company = userData.getCompanyName();
                position = userData.getCompanyPosition();
            }
            // userName is the auth caption, not the person's name. An authenticated user gets
            // company followed by position, so empty company and empty position give an empty
            // caption and hide authContainer below; any other user gets the person_auth_text
            // prompt.
            if (isAuth) {
                userName = TextUtils.isEmpty(company) ? "" : company;
                if (!TextUtils.isEmpty(position)) {
                    if (!TextUtils.isEmpty(userName)) {
                        userName += "";
                    }
                    userName += position;
                }
            } else {
                userName = getContext().getString(R.string.person_auth_text);
            }
            // A missing name from the server falls back to the name cached by showSubmitResult, or
            // to empty.
            name = TextUtils.isEmpty(name) ? SharedPrefsUtils.getString("user_Name", "") : name;
            userNameView.setText(name);
            //认证文案为空时，不显示身份认证区域
            authContainer.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);

            // Authenticated users see the verified badge, QR code and fans counter; others see the
            // auth icon instead.
            hasAuthIcon.setVisibility(isAuth ? View.VISIBLE : View.GONE);
            qrCodeIcon.setVisibility(isAuth ? VISIBLE : GONE);
            fansContainer.setVisibility(isAuth ? VISIBLE: GONE);
            authIcon.setVisibility(isAuth ? View.GONE : View.VISIBLE);
            authTextView.setText(userName);
            iconItemContainer.setVisibility(View.VISIBLE);


            // The avatar address is the one cached by showSubmitResult; if the load fails, the
            // error request shows the logged-in head image.
            String url = SharedPrefsUtils.getString("user_photo_url", "");
            RequestBuilder<Bitmap> thumbnailRequest = Glide
                    .with(getContext())
                    .asBitmap()
                    .load(R.drawable.user_head_login)
                    .apply(options);
            Glide
                    .with(getContext())
                    .asBitmap()
                    .error(thumbnailRequest)
                    .load(url)
                    .apply(options)
                    .dontAnimate()
                    .into(avatarView);
            //消息中心未读数
            UserSessionManager userSessionManager = YSApplication.getBaseComponent();
            if (userSessionManager != null) {
                Integer num = 0;
                // The unread total is the per-user count from the session manager, with null taken
                // as 0, plus the cached message count: 3 and 2 give 5. The whole step is skipped
                // when the component is null.
                Integer tempNum = userSessionManager.getPhoneNum(UserAccountUtils.getUserId());
                if (tempNum != null) {
                    num = tempNum;
                }
                int messageNum = num + SharedPrefsUtils.getInt("user_message_num", 0);
                ExposureTracker.instance.setUnreadCount(messageNum);
            }
            //刷新曝光数据
            ExposureTracker.instance.refreshExposure();
        } else {
            userNameView.setText(getResources().getString(R.string.click_to_login));
            // All five counters go back to "0" so a previous user's numbers do not stay on screen.
            for (TextView count : new TextView[]{pointsView, praiseView, createArticleView, fansView, focusView}) {
                count.setText("0");
            }
            fansContainer.setVisibility(GONE);
            qrCodeIcon.setVisibility(GONE);
            hasAuthIcon.setVisibility(View.GONE);
            authContainer.setVisibility(View.GONE);
            // The logged-out avatar uses the unlogged image with the same circular options.
            Glide.with(getContext())
                    .load(R.drawable.user_head_unlogin)
                    .apply(options)
                    .into(avatarView);
            unreadText.setText("");
            unreadText.setVisibility(View.GONE);
            // The logged-out state hides the whole middle icon section.
            iconItemContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendations(List<RecommendPages> recommendations) {
        //处理活动推荐
        if (recommendations != null && !recommendations.isEmpty()) {
            // Both views are required; if either is null the list is ignored.
            if (activityRecommendContainer != null && activityBanner != null) {
                activityRecommendContainer.setVisibility(VISIBLE);
                //轮播图适配器
                if (activityBanner.getAdapter() != null) {
                    activityBanner.getAdapter().setDatas(recommendations);
                } else {
                    activityBanner
                            .setAdapter(new ActivityRecommendBannerAdapter(recommendations, getContext()))
                            .setIndicator(new RectangleIndicator(getContext()));
                }
            }
        } else {
            // A null or empty list hides the whole recommendation section.
            if (activityRecommendContainer != null) {
                activityRecommendContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * Exposure is refreshed whether or not the token request succeeded.
     */
    @Override
    public void onTokenResult(boolean isSucceed, String token) {
        //获取推送token回来之后，重新上报一遍
        ExposureTracker.instance.refreshExposure();
    }

    @Override
    public void setPreParam(LoginPageChangeParam param) {

    }

    @Override
    public void showSubmitResult(Object obj) {
        // A UserInfo with a non-null list is handled here and returns; a UserInfo without a list
        // matches neither branch and changes nothing.
        if (obj instanceof UserInfo) {
            UserInfo.MyList myList = ((UserInfo) obj).list;
            if (myList != null) {
                if (myList != null) {
                    // Name and photo address are cached first, so the rebind just below reads the
                    // new values.
                    SharedPrefsUtils.putString("user_Name", myList.userName);
                    SharedPrefsUtils.putLong("user_id_real", myList.userId);
                    SharedPrefsUtils.putString("user_photo_url", myList.photo);
                    // the avatar is drawn from this cached address: an auth info that came first drew the old one
                    if (authInfo != null) bindAuthInfo(authInfo);
                    // The cached message count is added into the unread total by the next
                    // bindAuthInfo, not by the one above, which has already run.
                    SharedPrefsUtils.putInt("user_message_num", myList.messageNum);
                    // 积分
                    pointsView.setText(String.valueOf(myList.points));
                    // 我点赞的
                    praiseView.setText(String.valueOf(myList.likeNum));
                    // 我发布的
                    createArticleView.setText(String.valueOf(myList.produceCount));
                    // 我的粉丝
                    fansView.setText(String.valueOf(myList.fansCount));
                    // 关注
                    focusView.setText(String.valueOf(myList.followCount));
                    // With an operate entry, the image height becomes one fifth of the screen
                    // width minus 28 dp. On a 1080-pixel-wide screen where 28 dp is 84 px, (1080 -
                    // 84) / 5 gives 199 px by integer division. Without an entry, the slot is
                    // hidden.
                    if (myList.operate != null) {
                        // 设置运营位的高度

                        operationImage.getLayoutParams().height = (getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(getContext(), GRID_MARGIN_DP)) / 5;
                        UiHelper.loadRoundedImage(myList.operate.coverImage, operationImage, 0);
                        operationView.setVisibility(VISIBLE);
                        // The address is captured per response, and each response installs a new
                        // listener carrying its own address.
                        final String jumpUrl = myList.operate.jumpUrl;
                        operationView.setOnClickListener(view -> {
                            openOtherUrl(jumpUrl, view);
                        });
                    } else {
                        operationView.setVisibility(GONE);
                    }

                    // 通知到Library层的用户信息
                    YSApplication.getBaseComponent().onAccountChanged(myList.userName, "" + myList.userId);
                }
                // Skips the auth-info check below, which a UserInfo can never match.
                return;
            }
        }
        if (obj instanceof UserAuthInfoBean) {
            UserAuthInfoBean userAuthInfo = (UserAuthInfoBean) obj;
            // Auth info is stored in the base component before the header is drawn from it.
            YSApplication.getBaseComponent().setUserAuthInfo(userAuthInfo);
            bindAuthInfo(userAuthInfo);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any login check or tracking.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        int id = view.getId();
        // Any match while logged out opens login and ends the click.
        for (int clickableId : clickableIds) {
            if (id == clickableId) {
                if (redirectIfNotLoggedIn()) {
                    return;
                }
            }
        }

        if (id == R.id.fl_push_setting) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.push_setting));
            Router.getInstance().openActivity("PushSettingActivity");
        } else if (id == R.id.ll_points) {
            trackClick("wode", "互动区",
                    getResources().getString(R.string.points));
            // The points task page gets its start address inside a WebEvent, placed in the Bundle
            // under WEB_EVENT_KEY.
            ItemBean item = new ItemBean();
            item.jumpUrl = getResources().getString(R.string.points_task_index);
            Bundle taskBundle = new Bundle();
            taskBundle.putSerializable(WEB_EVENT_KEY, new WebEvent(3, item));
            ARouter.getInstance()
                    .build("/web/points_task_web")
                    .with(taskBundle)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.ll_points_mall) {
            trackClick("wode", "常用功能",
                    getResources().getString(R.string.points_mall));
            Bundle bundleA = new Bundle();
            bundleA.putSerializable(WEB_EVENT_KEY, new WebEvent(1, getResources().getString(R.string.points_mall_index), getResources().getString(R.string.points_mall)));
            Router.getInstance().openActivityWithArgs("NoShareWebActivity/", bundleA);
        } else if (id == R.id.fl_invite_friends) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.invite_friends));
            ARouter.getInstance()
                    .build(NO_SHARE_WEB_PATH)
                    .withString(OTHER_URL_KEY, getResources().getString(R.string.points_invite_friends))
                    .withBoolean("isUseWebTitle", true)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.ll_provide_clues) {
            trackClick("wode", "常用功能",
                    getResources().getString(R.string.want_to_provide));
            Bundle bundleBsetting = new Bundle();
            // The user token is appended straight after the clue address, with no separator added.
            bundleBsetting.putSerializable(WEB_EVENT_KEY, new WebEvent(1, getResources().getString(R.string.provide_clue_url) + UserAccountUtils.getUserToken(), getResources().getString(R.string.want_to_provide)));
            Router.getInstance().openActivityWithArgs("NoShareWebActivity/", bundleBsetting);
        } else if (id == R.id.fl_more_setting) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.more_setting));
            Router.getInstance().openActivity("SettingActivity");
        } else if (id == R.id.fl_user_data_setting) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.user_data_setting));
            ARouter.getInstance()
                    .build("/user/data_setting")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.ll_create_article_container) {
            trackClick("wode", "互动区",
                    getResources().getString(R.string.create_article_label));
            ARouter.getInstance()
                    .build("/mine/publish")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.fl_feedback) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.feedback));
            Bundle bundleBB = new Bundle();
            // Same token suffix as the clue form, but opened in WebActivity rather than
            // NoShareWebActivity.
            bundleBB.putSerializable(WEB_EVENT_KEY, new WebEvent(1, getResources().getString(R.string.feed_back_url) + UserAccountUtils.getUserToken(), getResources().getString(R.string.feedback)));
            Router.getInstance().openActivityWithArgs("WebActivity/", bundleBB);
        } else if (id == R.id.ivScanCodeIcon) {
            // The scan icon is not in clickableIds, so login is checked here; the cast requires
            // this view's context to be an Activity.
            if (!redirectIfNotLoggedIn()) {
                PermissionUtils.requestPermission((Activity) getContext(), android.Manifest.permission.CAMERA, String.format(getContext().getResources().getString(R.string.permission_common_content), "相机权限", "相机权限", "用于拍照、扫码、图片上传等"), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void granted() {
                        // Tracked only after camera permission is granted; denial does nothing.
                        trackClick("wode", PERSONAL_INFO_CARD_NAME, "我的扫码入口");
                        ARouter.getInstance()
                                .build("/qr/qrcode")
                                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                                .navigation(getContext());
                    }

                    @Override
                    public void deny() {
                    }
                });


            }
        } else if (id == R.id.ll_focus_container) {
            trackClick("wode", "互动区",
                    getResources().getString(R.string.focus));
            ARouter.getInstance()
                    .build("/social/my_focus")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.ll_order) {
            trackClick("wode", "常用功能",
                    getResources().getString(R.string.user_order));
            Router.getInstance().openActivity("AppointmentListActivity");
        } else if (id == R.id.ll_praise_icon_container) {
            trackClick("wode", "互动区",
                    getResources().getString(R.string.person_praise));
            Router.getInstance().openActivity("LikeListActivity");
        } else if (id == R.id.fl_browse_history) {
            trackClick("wode", "更多设置",
                    getResources().getString(R.string.liu_lan));
            Router.getInstance().openActivity("BrowsingRecordsActivity");
        } else if (id == R.id.llAuthContainer) {
            // Nothing happens until auth info carrying user data has been bound.
            if (authInfo != null && authInfo.getUserData() != null) {
                onAuthClick(authInfo.getUserData());
            }
        } else if (id == R.id.ll_fans_container) {
            trackClick("wode", "互动区",
                    getResources().getString(R.string.create_fans_label));
            ARouter.getInstance()
                    .build("/social/fans")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        } else if (id == R.id.rl_user_info || id == R.id.tv_user_name || id == R.id.iv_user_img) {
            //个人中心埋点
            trackClick("wode", PERSONAL_INFO_CARD_NAME, "头像");
            // Card, name and avatar taps are all tracked, but only an authenticated user
            // navigates, to a home page built from their user id with fromMine=1 appended. A
            // logged-out tap on the card itself only tracks, since rl_user_info is not in
            // clickableIds.
            if (authInfo != null && authInfo.getUserData() != null && authInfo.getUserData().isAuth()) {
                ARouter.getInstance()
                        .build(NO_SHARE_WEB_PATH)
                        .withString(OTHER_URL_KEY, String.format(getResources().getString(R.string.user_home_page_url), authInfo.getUserData().getUserId()) + "&fromMine=1")
                        .withString("userId", authInfo.getUserData().getUserId())
                        .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                        .navigation(getContext());
            }
        } else if (id == R.id.ivUserQrCode) {
            // No login check or tracking here; bindAuthInfo shows this icon only to authenticated
            // users.
            ARouter.getInstance()
                    .build("/social/qrcode")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        }else if (id == R.id.ll_radar_focus) {
            trackClick("wode", "常用功能",
                    getResources().getString(R.string.radar_focus_company));
            ARouter.getInstance()
                    .build("/mine/radar_focus")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(getContext());
        }
        //消息中心
        openMessageCenter(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        presenter = new MineInfoPresenter();
        presenter.attach(this);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with removeListener in releaseResources; token results arrive in onTokenResult.
        PushUtils.addListener(this);

        //=========头部区域视图=========

        ImageView ivScanCodeIcon = findViewById(R.id.ivScanCodeIcon);
        View rlMessageCenter = findViewById(R.id.rlMessageCenter);
        unreadText = findViewById(R.id.tvUnread);
        RelativeLayout rlUserInfo = findViewById(R.id.rl_user_info);
        // These ids are searched only inside the user-info card, so they must live in that layout.
        userNameView = rlUserInfo.findViewById(R.id.tv_user_name);
        avatarView = rlUserInfo.findViewById(R.id.iv_user_img);
        authContainer = rlUserInfo.findViewById(R.id.llAuthContainer);
        hasAuthIcon = rlUserInfo.findViewById(R.id.ivHasAuthIcon);
        authIcon = rlUserInfo.findViewById(R.id.ivAuthIcon);
        authTextView = rlUserInfo.findViewById(R.id.tvAuthText);
        qrCodeIcon = rlUserInfo.findViewById(R.id.ivUserQrCode);

        /**
         * 积分
         * 我的发布
         * 我的粉丝
         * 我的关注
         * 我赞过的
         */
        View topPointContainer = rlUserInfo.findViewById(R.id.ll_points);
        View topArticleContainer = rlUserInfo.findViewById(R.id.ll_create_article_container);
        // Kept as a field because bindAuthInfo toggles it by auth state.
        fansContainer = rlUserInfo.findViewById(R.id.ll_fans_container);
        View topFaveContainer = rlUserInfo.findViewById(R.id.ll_focus_container);
        View topLikeContainer = rlUserInfo.findViewById(R.id.ll_praise_icon_container);

        //======数字内容视图======
        pointsView = topPointContainer.findViewById(R.id.tv_points_number);
        createArticleView = topArticleContainer.findViewById(R.id.tv_create_article_number);
        fansView = fansContainer.findViewById(R.id.tv_fans_number);
        focusView = topFaveContainer.findViewById(R.id.tv_focus_number);
        praiseView = topLikeContainer.findViewById(R.id.tv_praise_number);

        //========中部区域视图========
        //常用功能、互动区、推广区等3个容器
        iconItemContainer = findViewById(R.id.ll_icon_item_container);
        //订单、提供线索、积分商城、雷达关注
        LinearLayout llOrder = iconItemContainer.findViewById(R.id.ll_order);
        LinearLayout llProvideClues = iconItemContainer.findViewById(R.id.ll_provide_clues);
        LinearLayout llPointsMall = iconItemContainer.findViewById(R.id.ll_points_mall);
        LinearLayout llRadarFocus = iconItemContainer.findViewById(R.id.ll_radar_focus);
        //广告位图片容器
        operationView = findViewById(R.id.cv_operation_view);
        // Its height is set for each response in showSubmitResult.
        operationImage = operationView.findViewById(R.id.iv_operation_img);

        //活动推荐
        activityRecommendContainer = findViewById(R.id.ll_activity_recommendation);
        //轮播图
        activityBanner = activityRecommendContainer.findViewById(R.id.banner_activity_recommend);

        //========底部区域视图========
        LinearLayout llItemContainer = findViewById(R.id.ll_item_container);
        //意见反馈、邀请好友、资料设置、更多设置、推送设置、浏览记录
        FrameLayout flFeedback = llItemContainer.findViewById(R.id.fl_feedback);
        FrameLayout flInviteFriends = llItemContainer.findViewById(R.id.fl_invite_friends);
        FrameLayout flUserData = llItemContainer.findViewById(R.id.fl_user_data_setting);
        FrameLayout flMoreSetting = llItemContainer.findViewById(R.id.fl_more_setting);
        FrameLayout flPushSetting = llItemContainer.findViewById(R.id.fl_push_setting);
        FrameLayout flBrowseHistory = llItemContainer.findViewById(R.id.fl_browse_history);

        //========事件注册========
        //消息中心点击事件
        rlMessageCenter.setOnClickListener(this);
        //意见反馈点击事件
        flFeedback.setOnClickListener(this);
        //推送设置点击事件
        flPushSetting.setOnClickListener(this);
        //提供线索点击事件
        llProvideClues.setOnClickListener(this);
        // 更多设置点击事件
        flMoreSetting.setOnClickListener(this);
        //邀请好友
        flInviteFriends.setOnClickListener(this);
        //资料设置
        flUserData.setOnClickListener(this);
        //雷达关注
        llRadarFocus.setOnClickListener(this);
        //积分商城
        llPointsMall.setOnClickListener(this);
        //订单
        llOrder.setOnClickListener(this);
        //顶部扫描二维码
        ivScanCodeIcon.setOnClickListener(this);
        //去认证点击事件
        authContainer.setOnClickListener(this);
        //文章点击事件  创作
        topArticleContainer.setOnClickListener(this);
         //积分点击事件
        topPointContainer.setOnClickListener(this);
        //点赞点击事件
        topLikeContainer.setOnClickListener(this);
        // 浏览记录点击事件
        flBrowseHistory.setOnClickListener(this);
        // Fans, focus, QR code, card, name and avatar all route into onClick.
        fansContainer.setOnClickListener(this);
        // 我的关注点击事件
        topFaveContainer.setOnClickListener(this);
        //个人二维码
        qrCodeIcon.setOnClickListener(this);
        // Card, name and avatar lead to the same branch in onClick; name and avatar also require
        // login through clickableIds.
        rlUserInfo.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumReadStateChange(BaseEvent event) {
        // While forumRead is set, onNumStr ignores new unread strings; id 4 clears the flag and
        // refreshes exposure.
        if (event.getId() == FORUM_READ_ID) {
            forumRead = true;
        } else if (event.getId() == 4) {
            forumRead = false;
            ExposureTracker.instance.refreshExposure();
        }
    }

    /**
     * Registers this view, as a NumStrCallback, with ExposureTracker; releaseResources calls
     * stopTracking for it.
     */
    public void startMessageTracking() {
        ExposureTracker.instance.startTracking(this);
    }

    /**
     * Undoes the registrations from onFinishInflate and startMessageTracking, and destroys the
     * banner; call it only after inflation, since activityBanner is used without a null check.
     */
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
        PushUtils.removeListener(this);
        ExposureTracker.instance.stopTracking(this);
        activityBanner.destroy();
    }

    @Override
    public void onNumStr(@NonNull String numStr) {
        // Ignored before inflation and while the forum is marked read; an empty string hides the
        // badge.
        if (unreadText != null && !forumRead) {
            unreadText.setText(numStr);
            unreadText.setVisibility(TextUtils.isEmpty(numStr) ? GONE : VISIBLE);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        //刷新曝光数据
        ExposureTracker.instance.refreshExposure();
        // Logged in, the presenter fetches recommendations and profile data; logged out, the
        // header is bound with null, which bindAuthInfo accepts only in that state.
        if (UserAccountUtils.isLoggedIn()) {
            presenter.loadRecommendations();
            presenter.submitChoices();
        } else {
            bindAuthInfo(null);
        }
        // Login state is read again, and a logged-out page scrolls back to the top.
        if (!UserAccountUtils.isLoggedIn()) {
            ScrollView scrollView = findViewById(R.id.sv_container);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void setChangePageListener(PageChangeListener listener) {

    }
}
