/*
 * Shows a web page in a bridge-enabled web view and adapts the title bar, sharing, full-screen
 * video and file picking to the kind of page shown. initView reads the launch extras, either a
 * WebEvent or plain keys, loads the URL, derives pageType from newsItem, fetches share data and
 * draws the title bar. When the page later reports its info through getH5Info, initPageOnce runs a
 * one-time second pass that can reveal the more button. The page calls in through the
 * OnBrowserLoadListener methods, and native code calls page handlers for network changes, returned
 * activity results and lifecycle events. newsItem, shareItem, pageType and pageInitialized are the
 * state these paths share.
 */
package com.belvodex.ths.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtanix.push.core.utils.RomUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseActivity;
import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.ShareWebHelper;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.view.LoadingDialogManager;
import com.belvodex.ths.commonui.permission.PermissionUtils;
import com.belvodex.ths.commonui.titlebar.TitleBar;
import com.belvodex.ths.commonui.titlebar.TitleBarStruct;
import com.belvodex.ths.core.bean.CircleBean;
import com.belvodex.ths.core.bean.CommentResponse;
import com.belvodex.ths.core.bean.ShareData;
import com.belvodex.ths.core.bean.TopicShareData;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.view.jsbridge.BridgeWebView;
import com.belvodex.ths.view.jsbridge.GetH5Info;
import com.belvodex.ths.view.jsbridge.OnBrowserLoadListener;
import com.belvodex.ths.view.jsbridge.WebViewEx;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

// 内部跳转路由
@Route(path = "/web/WebActivity")
public class WebActivity extends BaseActivity implements OnBrowserLoadListener {

    private static final String TAG2 = "WebActivity";
    private static final String ARTICLE_ID_KEY = "articleId";
    /**
     * Back handling compares the last history entry against this bundled page to decide whether to
     * leave the screen instead of stepping back.
     */
    private static final String ERROR_PAGE_URL = "file:///android_asset/error.html";
    private static final String PDF_PAGE_URL_PREFIX = "file:///android_asset/pdf.html?file=";
    private static final String ENCODING_UTF8 = "UTF-8";
    private static final String WEB_EVENT_KEY = "WebEvent";
    /**
     * Also used as the full white channel value in the title-bar colours built by onScrollChanged.
     */
    private static final int MAX_ALPHA = 255;
    /**
     * Scroll offset in pixels over which the status and title bars fade from transparent to
     * opaque; see onScrollChanged.
     */
    private static final int SCROLL_FADE_DISTANCE = 150;
    /**
     * Red, green and blue channel of the status-bar colour used while fading.
     */
    private static final int MIDDLE_GRAY = 102;
    private static final int PADDING_DP = 16;
    private static final int ANIMATION_DURATION = 500;
    private static final int POPUP_WIDTH_DP = 184;
    private static final int POPUP_HEIGHT_DP = 40;
    /**
     * Request code for both file-chooser paths; onActivityResult routes it to resultFileChoose.
     */
    private static final int REQUEST_FILE_CHOOSE = 5;
    private static final String TITLE_KEY = "title";
    @Nullable
    private FrameLayout videoContainer;
    @Nullable
    protected ImageView moreButton;
    @Nullable
    private ImageView backButton;
    @Nullable
    protected TextView titleView;
    @Nullable
    private TitleBarStruct titleBarStruct;
    @Nullable
    private BridgeWebView webView;
    @Nullable
    private View customView;
    @Nullable
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set while the page shows a full-screen custom view; onKeyDown also requires customView to be
     * non-null before treating a key as leaving it.
     */
    private boolean inCustomView;
    /**
     * Pending answer for onShowFileChooser, which expects an array of URIs; uploadMessage below
     * serves the single-URI openFileChooser path. resultFileChoose and clearUpload answer
     * whichever is set, uploadMessage first.
     */
    @Nullable
    private ValueCallback<Uri[]> filePathCallback;
    @Nullable
    private ValueCallback<Uri> uploadMessage;
    /**
     * Describes the page being shown: its id, jump URL and type fields drive resolvePageType, and
     * it is the item that the title-bar share buttons and page share requests with a payload send.
     * handleWebEvent can replace it.
     */
    @NonNull
    private ItemBean newsItem = new ItemBean();
    /**
     * Share content fetched by requestShareData for the page id, plus its cover bitmap; a page
     * share request without payload shows this item.
     */
    @NonNull
    private ItemBean shareItem = new ItemBean();
    /**
     * Null or empty makes getCurrentTitle fall back to the app name.
     */
    @Nullable
    private String pageTitle = null;
    //文章详情是否有文章不存在
    @Nullable
    private Boolean articleNotFound = false;
    /**
     * URL from the plain launch extras; it becomes newsItem's jump URL when the item has none.
     */
    @NonNull
    private String otherUrl = "";
    /**
     * When true, titles reported by the page are stored into pageTitle; updateTitleOnLoad below
     * decides whether they are also shown.
     */
    private boolean useWebTitle = false;
    private boolean updateTitleOnLoad = true;
    /**
     * Becomes true once getH5Info has run initPageOnce; until then updateTitleBar keeps the more
     * button hidden for most page types.
     */
    private boolean pageInitialized = false;
    /**
     * Login state seen at the previous onResume; null until the first resume records it.
     */
    @Nullable
    private Boolean lastLoginState = null;
    /**
     * View name for the next onResume lifecycle notice, set by onActivityResult and cleared after
     * use.
     */
    @Nullable
    private String pendingViewName = null;
    /**
     * Black backdrop laid over the web view while a full-screen video is shown.
     */
    @Nullable
    private ImageView customViewBackground = null;
    /**
     * Ensures the video entrance animation plays once, whether onProgressChanged reaching 100 or
     * the share-data reply gets there first.
     */
    private Boolean firstVideoAnimation = true;
    private PageType pageType = PageType.DEFAULT;
    /**
     * Kept so onDestroy can unregister the same instance that registerNetworkCallback registered.
     */
    @Nullable
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Chosen by resolvePageType from newsItem; updateTitleBar has a case for every value.
     */
    enum PageType {
        DEFAULT, TOPIC, ARTICLE, NEWS, RADAR, VIDEO, CIRCLE, CIRCLE_DETAIL, IMAGE_SHARE, IDENTIFY
    }

    /**
     * Returns true after sending a logged-out user to the login screen, so callers stop; with a
     * logged-in user it does nothing and returns false.
     */
    private boolean goLoginIfNeeded() {
        if (UserAccountUtils.isLoggedIn()) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Activity", "WebActivity/");
        Router.getInstance().navigate("LoginActivity", bundle);
        return true;
    }

    /**
     * Dark status-bar icons on gray, with the more button turned into the clue entry that calls
     * openProvideClue.
     */
    private void applyCircleDetailTitleBar() {
        StatusBarUtils.with(this).statusBarDarkFont(true).init();
        this.getWindow().setStatusBarColor(Color.GRAY);
        this.moreButton.setImageResource(R.drawable.xiangqing_baoliao);
        this.moreButton.setOnClickListener(this::onCircleDetailProvideClicked);
        this.backButton.setImageResource(R.mipmap.titlebar_back_icon);
    }

    /**
     * Starts fully transparent with white icons and no title; setStatusBarScroll then lets
     * onScrollChanged fade the bars in as the page scrolls.
     */
    private void applyTopicTitleBar() {
        StatusBarUtils.with(this).statusBarDarkFont(false).init();
        this.getWindow().setStatusBarColor(0);
        setTitleBarBackground(0);
        this.setStatusBarScroll();
        this.backButton.setImageResource(R.drawable.icon_titlebar_back_white);
        if (this.titleBarStruct != null && this.titleView != null) {
            this.titleView.setText("");
        }
        this.moreButton.setImageResource(R.drawable.icon_titlebar_more_white);
        this.moreButton.setOnClickListener(this::onTopicMoreClicked);
    }

    /**
     * Drops the message held by the session manager when the activity is destroyed; does nothing
     * if no manager is available.
     */
    private void clearShareData() {
        UserSessionManager userSessionManager = YSApplication.getBaseComponent();
        if (userSessionManager == null) {
            return;
        }
        userSessionManager.setMessage(null);
    }

    /**
     * Fetches the circle for an id found in the jump URL and, when it arrives, replaces the title
     * bar with the circle header built by setCircleTitle.
     */
    private void loadCircleInfo(String id) {
        ContentRepository.getInstance().getCircle(id).subscribe(new BaseObserver<CircleBean>() {
            @Override
            protected void dealOnNext(CircleBean bean) {
                WebActivity.this.setCircleTitle(bean);
            }
        });
    }

    /**
     * Undoes onShowCustomView; callers make sure customView is non-null. The view is hidden and
     * detached before the reference is dropped, then the title bar is restored and the web view's
     * callback told the view is gone.
     */
    private void exitFullScreenVideo() {
        this.customView.setVisibility(View.GONE);
        this.customView.setOnKeyListener(null);
        this.videoContainer.removeView(this.customView);
        this.customView = null;
        this.videoContainer.setVisibility(View.GONE);
        // The backdrop is removed only if one was ever created.
        if (this.customViewBackground != null) {
            this.webView.removeView(this.customViewBackground);
        }
        this.updateTitleBar();
        if (this.customViewCallback != null) {
            this.customViewCallback.onCustomViewHidden();
        }
        this.showTitleBar();
        // 1 is portrait, undoing the landscape request made for horizontal videos.
        this.setRequestedOrientation(1);
    }

    /**
     * Builds a fresh share item from string resources instead of using newsItem, so the more
     * button on these pages shares the invitation; each click also records an analytics event.
     */
    private void applyIdentifyTitleBar() {
        ItemBean bean = new ItemBean();
        bean.title = this.getResources().getString(R.string.share_title);
        bean.setSummary(this.getResources().getString(R.string.share_description));
        bean.jumpUrl = this.getResources().getString(R.string.invite_register_url);
        StatusBarUtils.with(this).statusBarDarkFont(true).init();
        this.getWindow().setStatusBarColor(Color.GRAY);
        this.moreButton.setImageResource(R.drawable.titlebar_more);
        this.moreButton.setOnClickListener(view -> this.onInviteClicked(bean, view));
    }

    /**
     * Copies newsItem's share title and description into its title and summary, so the dialog
     * opened by the more button shows the share texts.
     */
    private void applyImageShareTitleBar() {
        StatusBarUtils.with(this).statusBarDarkFont(true).init();
        this.getWindow().setStatusBarColor(Color.GRAY);
        if (this.titleBarStruct != null && this.titleView != null) {
            this.titleView.setText(this.getResources().getString(R.string.app_name));
        }
        this.newsItem.title = this.newsItem.getShareTitle();
        this.newsItem.setSummary(this.newsItem.getShareDescription());
        this.moreButton.setImageResource(R.drawable.titlebar_more);
        this.moreButton.setOnClickListener(this::onImageShareClicked);
    }

    /**
     * On each gain or loss of a network, pushes the current network type to the page through the
     * networkConnectionStatusChanged handler and ignores the reply.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                WebViewEx bridgeView = WebActivity.this.webView;
                if (bridgeView != null) {
                    bridgeView.getWebViewJavaScriptBridge().callHandler("networkConnectionStatusChanged", NetworkUtils.getNetworkType(), data -> {
                    });
                }
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                WebViewEx bridgeView = WebActivity.this.webView;
                if (bridgeView != null) {
                    bridgeView.getWebViewJavaScriptBridge().callHandler("networkConnectionStatusChanged", NetworkUtils.getNetworkType(), data -> {
                    });
                }
            }
        };
        // Above API 26 only the default network is tracked; older versions use a request with
        // default capabilities.
        if (Build.VERSION.SDK_INT > 26) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
        this.networkCallback = networkCallback;
    }

    /**
     * Maps newsItem fields to a page type in a fixed order: newsType 1 topic, then articleTypeId 4
     * or newsType 3 video, then 2 article, 4 news, 5 radar, 6 circle, 7 circle detail, 8 identify.
     * Any other value keeps the current type, DEFAULT at first.
     */
    private void resolvePageType() {
        if (this.newsItem != null) {
            if (this.newsItem.getNewsType() == 1) {
                this.pageType = PageType.TOPIC;
            } else if (this.newsItem.articleTypeId == 4 || this.newsItem.getNewsType() == 3) {
                this.pageType = PageType.VIDEO;
            } else if (this.newsItem.getNewsType() == 2) {
                this.pageType = PageType.ARTICLE;
            } else if (this.newsItem.getNewsType() == 4) {
                this.pageType = PageType.NEWS;
            } else if (this.newsItem.getNewsType() == 5) {
                this.pageType = PageType.RADAR;
            } else if (this.newsItem.getNewsType() == 6) {
                this.pageType = PageType.CIRCLE;
                // Circle pages store titles from the page but don't show them, since their header
                // comes from setCircleTitle.
                this.useWebTitle = true;
                this.updateTitleOnLoad = false;
            } else if (this.newsItem.getNewsType() == 7) {
                this.pageType = PageType.CIRCLE_DETAIL;
            } else if (this.newsItem.getNewsType() == 8) {
                this.pageType = PageType.IDENTIFY;
            }

            // The share flag overrides the type but not the title flags set above: newsType 6 with
            // ifShare 1 becomes IMAGE_SHARE while useWebTitle stays true and updateTitleOnLoad
            // false.
            if (this.newsItem.getIfShare() == 1) {
                this.pageType = PageType.IMAGE_SHARE;
            }

        }
    }

    /**
     * Answers a pending chooser request with null and forgets it, so the page gets a reply even
     * when no file was picked; only one callback is answered, uploadMessage first.
     */
    private void clearUpload() {
        if (this.uploadMessage != null) {
            this.uploadMessage.onReceiveValue(null);
            this.uploadMessage = null;
        } else if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }

    }

    /**
     * Opens the clue form in a separate web screen once the user is logged in; the URL is a string
     * resource with the user id appended directly, wrapped in a WebEvent with id 1 so the target
     * loads it as a URL.
     */
    private void openProvideClue() {
        if (!this.goLoginIfNeeded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(WEB_EVENT_KEY, new WebEvent(1, this.getResources().getString(R.string.provide_clue_url) + UserAccountUtils.getUserId(), this.getResources().getString(R.string.want_to_provide)));
            Router.getInstance().navigate("NoShareWebActivity/", bundle);
        }
    }

    /**
     * Posts hideLoading 50 ms later; called once the share UI opens or when a share request has no
     * payload.
     */
    private void dismissShareLogin() {
        MainThreadRunner.postDelayed(WebActivity::hideLoading, 50L);
    }

    private void onCircleDetailProvideClicked(View view) {
        this.openProvideClue();
    }

    /**
     * Shows the share dialog for newsItem, then on topic pages logs a click whose event id embeds
     * the channel, e.g. channel 12 gives shouye_12_zhuantiye.
     */
    private void onTopicMoreClicked(View view) {
        ShareHelper.showShareDialog(this.newsItem, this, false, null);
        IUmsService provider = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (provider != null && this.pageType == PageType.TOPIC) {
            provider.clickEvent("shouye_" + this.newsItem.getChannelId() + "_zhuantiye", "专题分享", "顶部通栏");
        }

    }

    private static void hideLoading() {
        LoadingDialogManager.getInstance().postDismiss();
    }

    /**
     * Reads the launch bundle. A WebEvent under WEB_EVENT_KEY is handed to handleWebEvent;
     * otherwise plain keys fill otherUrl, the title flags and newsItem, and otherUrl is loaded if
     * present. initView calls this before resolvePageType, so a newsType set here decides the page
     * type.
     */
    private void getExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Serializable web = bundle.getSerializable(WEB_EVENT_KEY);
            // Applies in both branches below; initView has already found webView at this point.
            if (bundle.containsKey("needShowLoading")) {
                boolean needShowLoading = bundle.getBoolean("needShowLoading");
                if (this.webView != null) {
                    this.webView.setNeedShowLoadingView(needShowLoading);
                }
            }

            if (web instanceof WebEvent) {
                this.handleWebEvent((WebEvent)web);
            } else {
                Boolean isNeedShare = bundle.getBoolean("isNeedShare", false);
                this.otherUrl = bundle.getString("otherUrl", "");
                this.useWebTitle = bundle.getBoolean("isUseWebTitle", false);
                // Defaults to empty, which getCurrentTitle shows as the app name.
                this.pageTitle = bundle.getString("title", "");
                if (this.newsItem != null) {
                    this.newsItem.id = bundle.getString("article", "");
                    // A jump URL already on the item wins over otherUrl.
                    if (TextUtils.isEmpty(this.newsItem.jumpUrl)) {
                        this.newsItem.jumpUrl = this.otherUrl;
                    }

                    // Type 8 makes resolvePageType choose IDENTIFY.
                    if (Boolean.TRUE.equals(isNeedShare)) {
                        this.newsItem.setNewsType(8);
                    }
                }

                if (!TextUtils.isEmpty(this.otherUrl)) {
                    loadUrl(this.otherUrl);
                }
            }

        }
    }

    private void getImgData(@Nullable String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                url = URLDecoder.decode(url, ENCODING_UTF8);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            // Glide refuses to start a load for a destroyed activity, so the load is skipped while
            // finishing or after destroy.
            if (!this.isFinishing() && !this.isDestroyed()) {
                Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WebActivity.this.shareItem.bmp = resource;
                    }

                    // Nothing is cleared here, so the last bitmap stays on shareItem.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }

        }
    }

    /**
     * Title-bar back: with no history the activity finishes. With history it finishes when the
     * last history entry is the bundled error page, and the web view steps back in both cases.
     */
    private void onBackButtonClicked(View v) {
        if (this.webView.canGoBack()) {
            WebBackForwardList list = this.webView.copyBackForwardList();
            if (list.getSize() > 1) {
                if (list.getItemAtIndex(list.getSize() - 1).getOriginalUrl().contains(ERROR_PAGE_URL)) {
                    this.finish();
                }
            }
            this.webView.goBack();
        } else {
            this.finish();
        }

    }

    /**
     * Runs the second type and title-bar pass once. The flag is set before updateTitleBar so that
     * pass already sees the page as initialized and may show the more button.
     */
    private void initPageOnce() {
        if (!this.pageInitialized) {
            this.pageInitialized = true;
            this.resolvePageType();
            this.updateTitleBar();
        }
    }

    private void onInviteClicked(ItemBean bean, View view) {
        IUmsService provider = (IUmsService)ProviderLookup.getProviderByPath("/service/ums");
        if (provider != null) {
            provider.clickEvent("wode_renzheng", "认证邀请", "顶部通栏");
        }

        ShareHelper.showShareDialog(bean, this, false, null);
    }

    private void onImageShareClicked(View view) {
        ShareHelper.showShareDialog(this.newsItem, this, false, null);
    }

    /**
     * Refresh on the offline overlay: if the network is back and the tap isn't throttled, removes
     * the overlay and loads url on the web view as given, without the PDF rewrite or history clear
     * of loadUrl. Offline, only a toast appears.
     */
    private void retryLoadUrl(View fatherView, String url, View view) {
        if (NetworkUtils.isNetworkAvailable()) {
            if (ClickThrottle.isFastClick()) {
                return;
            }

            this.webView.removeView(fatherView);
            this.webView.loadUrl(url);
        } else {
            ToastUtil.showToast(this, "请连接网络后重试", 1000);
        }

    }

    /**
     * Loads the share thumbnail into newsItem.bmp, then opens the share UI: sharePoster when
     * shareText is set, otherwise the share dialog with includePoster and posterUrl. A failed load
     * or empty URL clears the bitmap and opens the same UI, so the share goes ahead without an
     * image; each path then schedules the loading dialog to hide.
     */
    private void loadShareImage(@Nullable String imageUrl, boolean shareText, boolean includePoster, String posterUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageUrl = URLDecoder.decode(imageUrl, ENCODING_UTF8);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    WebActivity.this.newsItem.bmp = null;
                    if (shareText) {
                        ShareHelper.sharePoster(posterUrl, WebActivity.this, WebActivity.this.newsItem);
                    } else {
                        ShareHelper.showShareDialog(WebActivity.this.newsItem, WebActivity.this, includePoster, posterUrl);
                    }

                    WebActivity.this.dismissShareLogin();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    WebActivity.this.newsItem.bmp = resource;
                    if (shareText) {
                        ShareHelper.sharePoster(posterUrl, WebActivity.this, WebActivity.this.newsItem);
                    } else {
                        ShareHelper.showShareDialog(WebActivity.this.newsItem, WebActivity.this, includePoster, posterUrl);
                    }

                    WebActivity.this.dismissShareLogin();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            this.newsItem.bmp = null;
            if (shareText) {
                ShareHelper.sharePoster(posterUrl, this, this.newsItem);
            } else {
                ShareHelper.showShareDialog(this.newsItem, this, includePoster, posterUrl);
            }

            this.dismissShareLogin();
        }

    }

    private void loadUrl(String url) {
        if (url == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_web_error, this.webView, false);
            ((TextView)inflate.findViewById(R.id.tv_refresh)).setOnClickListener((view) -> this.retryLoadUrl(inflate, url, view));
            this.webView.addView(inflate);
        } else {
            this.webView.clearHistory();
            if (!url.endsWith(".pdf") && !url.endsWith(".PDF")) {
                this.webView.loadUrl(url);
            } else {
                this.webView.loadUrl("file:///android_asset/pdf.html?file=" + url);
            }
        }

    }

    /**
     * Opens the circle's own page as an item of type 6, so the new screen becomes a CIRCLE page,
     * with the URL formatted from a resource and the circle id, wrapped in a WebEvent with id 3 so
     * the target reads the item. A circle without an id does nothing.
     */
    private void onCircleTitleClicked(CircleBean circleBean, View view) {
        if (circleBean.getCircleId() == null) {
            return;
        }

        ItemBean itemBean = new ItemBean();
        itemBean.setNewsType(6);
        itemBean.jumpUrl = String.format(this.getResources().getString(R.string.user_community_circle_page), circleBean.getCircleId().toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEB_EVENT_KEY, new WebEvent(3, itemBean));
        WebRouter.INSTANCE.openItem(itemBean, bundle, this);
    }

    private void onArticleProvideClicked(View v) {
        this.openProvideClue();
    }

    /**
     * Copies share fields from the data object of a page share request into newsItem, keeping
     * fields the JSON lacks, and sets share type 2 even when data is missing.
     */
    private void paresJson(JSONObject object) {
        JSONObject data = (JSONObject)object.opt("data");
        if (data != null) {
            this.fillShareBean(data, this.newsItem);
        }

        this.newsItem.setShareType(2);
    }

    /**
     * Maps vertical offset t to bar colours. From 1 to 150 px alpha grows linearly: t = 75 gives
     * 75 / 150 * 255 = 127, a half-transparent gray status bar and white title bar. Beyond 150
     * both are opaque; at 0 or less both are fully transparent.
     */
    private void onScrollChanged(int l, int t) {
        if (t > 0) {
            if (t <= SCROLL_FADE_DISTANCE) {
                int alpha = (int)((float)t / SCROLL_FADE_DISTANCE * 255.0F);
                this.setStatusBarColor(Color.argb(alpha, MIDDLE_GRAY, MIDDLE_GRAY, MIDDLE_GRAY), Color.argb(alpha, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA), t);
            } else {
                this.setStatusBarColor(Color.GRAY, Color.argb(MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA), t);
            }
        } else {
            this.setStatusBarColor(0, Color.argb(0, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA), t);
        }

    }

    /**
     * Same back logic as onBackButtonClicked, for the back button built in
     * setTitleViewWithoutMiddle.
     */
    private void onTitleBackClicked(View view) {
        if (this.webView.canGoBack()) {
            WebBackForwardList list = this.webView.copyBackForwardList();
            if (list.getSize() > 1) {
                if (list.getItemAtIndex(list.getSize() - 1).getOriginalUrl().contains(ERROR_PAGE_URL)) {
                    this.finish();
                }
            }
            this.webView.goBack();
        } else {
            this.finish();
        }

    }

    /**
     * Passes the picked URI to the pending chooser: uploadMessage gets it alone, filePathCallback
     * gets a one-element array. No intent, no URI or no pending callback all lead to clearUpload.
     */
    private void resultFileChoose(@Nullable Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                if (this.uploadMessage != null) {
                    this.uploadMessage.onReceiveValue(uri);
                } else if (this.filePathCallback != null) {
                    Uri[] uris = new Uri[]{uri};
                    this.filePathCallback.onReceiveValue(uris);
                } else {
                    this.clearUpload();
                }
            } else {
                this.clearUpload();
            }
        } else {
            this.clearUpload();
        }

    }

    /**
     * Handles result code 100: ignores the reply comment when missing, unreadable, of another type
     * or without comment id; otherwise sends the page, through commonH5Handler, a URL-encoded
     * message with action userChangedReply and data holding the commentId.
     */
    private void resultNum100(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        Parcelable parcelable = null;
        try {
            parcelable = intent.getParcelableExtra("commentBean");
        } catch (BadParcelableException ex) {
            ex.printStackTrace();
        }
        if (!(parcelable instanceof CommentResponse.ArticleCommentBean)) {
            return;
        }
        CommentResponse.ArticleCommentBean bean = (CommentResponse.ArticleCommentBean) parcelable;
        if (TextUtils.isEmpty(bean.getCommentId())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jo = new JSONObject();
            jsonObject.put("commentId", bean.getCommentId());
            jo.put("action", "userChangedReply");
            jo.put("data", jsonObject);
            if (this.webView != null && this.webView.getWebViewJavaScriptBridge() != null) {
                this.webView.getWebViewJavaScriptBridge().callHandler("commonH5Handler", URLEncoder.encode(jo.toString()), o -> onCommentReplyCallback(o));
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Forwards the resultData JSON from a publish screen to the page: code 101 as userSubmitSpeak,
     * any other code (103 from onActivityResult) as userSubmitCircleSpeak. Missing or empty data
     * sends nothing; invalid JSON is logged.
     */
    private void resultPublish(@Nullable Intent intent, int resultCode) {
        String resultData = null;
        if (intent != null) {
            resultData = intent.getStringExtra("resultData");
        }
        String action = resultCode == 101 ? "userSubmitSpeak" : "userSubmitCircleSpeak";

        if (resultData != null && !resultData.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(resultData);
                JSONObject jo = new JSONObject();
                jo.put("action", action);
                jo.put("data", jsonObject);
                if (this.webView.getWebViewJavaScriptBridge() != null) {
                    // URLEncoder turns spaces into plus signs; replacing them with %20 keeps them
                    // decodable as spaces, e.g. a b becomes a+b, then a%20b. A literal plus was
                    // already encoded as %2B, so it is untouched.
                    this.webView.getWebViewJavaScriptBridge().callHandler("commonH5Handler", URLEncoder.encode(jo.toString()).replace("+", "%20"), o -> onPublishCallback(o));
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }

        }
    }

    /**
     * Default more-button action set in setTitleViewWithoutMiddle; updateTitleBar may replace it.
     */
    private void onMoreClicked(View view) {
        ShareHelper.showShareDialog(this.newsItem, this, false, null);
    }

    /**
     * Does nothing until getTitleBarStruct has created titleView.
     */
    private void setMiddleViewTitle() {
        if (this.titleView != null) {
            this.titleView.setText(this.getCurrentTitle());
        }

    }

    /**
     * Applies both colours, then picks icons by offset: while the page has scrolled less than the
     * status bar plus action bar height, white icons and no title; past that, dark icons and the
     * current title. This threshold is separate from the 150 px fade in onScrollChanged.
     */
    private void setStatusBarColor(int statusBarColor, int titleBarColor, int offset) {
        this.setTitleBarBackground(titleBarColor);
        this.getWindow().setStatusBarColor(statusBarColor);
        if (offset < StatusBarUtils.getStatusBarHeight(this) + StatusBarUtils.getActionBarHeight(this)) {
            updateBackIcon();
            this.moreButton.setImageResource(R.drawable.icon_titlebar_more_white);
            if (this.titleView != null) {
                this.titleView.setText("");
            }
        } else {
            this.backButton.setImageResource(R.mipmap.titlebar_back_icon);
            this.moreButton.setImageResource(R.drawable.titlebar_more);
            this.setMiddleViewTitle();
        }

    }

    /**
     * Routes the web view's scroll changes to onScrollChanged; used by topic, circle and video
     * pages.
     */
    private void setStatusBarScroll() {
        this.webView.setScrollChange((l, t) -> {
            this.onScrollChanged(l, t);
        });
    }

    /**
     * Creates a new TitleBarStruct with fresh back and more buttons, replacing any earlier ones.
     * The more button starts invisible, still taking its space, and shares newsItem until
     * updateTitleBar rewires it. -1 is MATCH_PARENT.
     */
    private void setTitleViewWithoutMiddle() {
        this.titleBarStruct = new TitleBarStruct();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout.LayoutParams moreLayoutParams = new LinearLayout.LayoutParams(CommonUtils.dpToPx(this.getApplicationContext(), 55.0F), CommonUtils.dpToPx(this.getApplicationContext(), 55.0F), 17.0F);
        this.moreButton = new ImageView(this);
        this.moreButton.setLayoutParams(moreLayoutParams);
        this.backButton = new ImageView(this);
        this.backButton.setLayoutParams(layoutParams);
        this.backButton.setImageResource(R.mipmap.titlebar_back_icon);
        int padding = CommonUtils.dpToPx(this, 16.0F);
        this.moreButton.setPadding(padding, 0, padding, 0);
        this.backButton.setPadding(padding, 0, padding, 0);
        this.backButton.setOnClickListener((view) -> {
            this.onTitleBackClicked(view);
        });
        this.moreButton.setImageResource(R.drawable.titlebar_more);
        this.moreButton.setVisibility(View.INVISIBLE);
        this.moreButton.setOnClickListener((v) -> {
            this.onMoreClicked(v);
        });
        this.titleBarStruct.setRightView(this.moreButton);
        this.titleBarStruct.setLeftView(this.backButton);
    }

    /**
     * Shows the share tip under the more button. The x offset, button width minus popup width
     * minus 32 dp, puts the popup's right edge 32 dp left of the button's right edge, and y = -16
     * dp lifts it over the button. Skipped when the activity is ending or the button isn't
     * attached, since a popup needs its anchor in a window.
     */
    private void showTopicShare() {
        if (!this.isFinishing() && !this.isDestroyed() && this.moreButton.isAttachedToWindow()) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_topic_share_tips, null);
            PopupWindow popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(CommonUtils.dpToPx(this, 184.0F));
            popupWindow.setHeight(CommonUtils.dpToPx(this, 40.0F));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(this.moreButton, this.moreButton.getWidth() - popupWindow.getWidth() - CommonUtils.dpToPx(this, 16.0F) * 2, -CommonUtils.dpToPx(this, 16.0F));
        }

    }

    /**
     * Fills newsItem.id from the jump URL only when it has none. Each &-separated piece is checked
     * for articleId=, then topicId=, then circleDetailsId=, taking digits-only values:
     * ...?x=1&topicId=55 gives 55. A circle id also starts loadCircleInfo. The loop stops at the
     * first piece that yields a non-empty id.
     */
    private void splitJumpUrl() {
        if (this.newsItem.jumpUrl == null) {
            return;
        }
        String[] split = this.newsItem.jumpUrl.split("&");
        if (this.newsItem.id != null) {
            return;
        }
        for (String s : split) {
            String[] articleIds = s.split("articleId=");
            String[] topicIds = s.split("topicId=");
            String[] circleIds = s.split("circleDetailsId=");
            if ((articleIds.length > 1) && (TextUtils.isDigitsOnly(articleIds[1]))) {
                this.newsItem.id = articleIds[1];
            } else if ((topicIds.length > 1) && (TextUtils.isDigitsOnly(topicIds[1]))) {
                this.newsItem.id = topicIds[1];
            } else if ((circleIds.length > 1) && (TextUtils.isDigitsOnly(circleIds[1]))) {
                this.newsItem.id = circleIds[1];
                this.loadCircleInfo(this.newsItem.id);
            }
            if (this.newsItem.id != null && !this.newsItem.id.isEmpty()) {
                break;
            }

        }
    }

    /**
     * Rebuilds the title bar with the circle's icon and name as a clickable header and pushes it
     * through notifyTitleBar. This also swaps in new back and more buttons from
     * setTitleViewWithoutMiddle, with the more button hidden.
     */
    private void setCircleTitle(CircleBean circleBean) {
        this.setTitleViewWithoutMiddle();
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.circle_title_layout, null);
        ImageView imageView = view.findViewById(R.id.img_icon);
        UiHelper.loadCornerImage(circleBean.getCirclePicUrl(), imageView);
        TextView titleView = view.findViewById(R.id.tv_title);
        UiHelper.setTextOrHide(titleView, circleBean.getCircleName());
        view.setOnClickListener((v) -> {
            this.onCircleTitleClicked(circleBean, v);
        });
        this.titleBarStruct.setMiddleView(view);
        this.notifyTitleBar(this.titleBarStruct);
    }

    /**
     * White back icon on video and topic pages, whose bars start transparent; dark icon elsewhere.
     */
    private void updateBackIcon() {
        if (this.pageType != PageType.VIDEO && this.pageType != PageType.TOPIC) {
            this.backButton.setImageResource(R.mipmap.titlebar_back_icon);
        } else {
            this.backButton.setImageResource(R.drawable.icon_titlebar_back_white);
        }
    }

    /**
     * Overwrites only fields the JSON contains: shareUrl to jumpUrl, title to title, subTitle to
     * summary.
     */
    private void fillShareBean(JSONObject data, ItemBean shareItem) {
        if (data.has("shareUrl")) {
            shareItem.jumpUrl = data.optString("shareUrl");
        }
        if (data.has("title")) {
            shareItem.title = data.optString("title");
        }
        if (data.has("subTitle")) {
            shareItem.setSummary(data.optString("subTitle"));
        }
    }

    // 按页面类型设置状态栏、标题栏按钮及更多按钮的可见性
    private void updateTitleBar() {
        int backIcon = R.mipmap.titlebar_back_icon;
        // Cases below may narrow this; the button is shown only if it stays true.
        boolean showMore = true;
        switch (this.pageType) {
            case ARTICLE:
            case NEWS:
            case RADAR:
            case DEFAULT:
                StatusBarUtils.with(this).statusBarDarkFont(true).init();
                this.getWindow().setStatusBarColor(Color.GRAY);
                this.setMiddleViewTitle();
                this.moreButton.setImageResource(R.drawable.xiangqing_baoliao);
                this.moreButton.setOnClickListener(this::onArticleProvideClicked);
                // Article-like pages show the clue button only after getH5Info has run
                // initPageOnce.
                showMore = this.pageInitialized;
                this.backButton.setImageResource(R.mipmap.titlebar_back_icon);
                break;
            case TOPIC:
            case CIRCLE:
                // Circle pages never show more; topic pages show it once initialized.
                if (this.pageType == PageType.CIRCLE || !this.pageInitialized) {
                    showMore = false;
                }
                this.applyTopicTitleBar();
                break;
            case VIDEO:
                StatusBarUtils.with(this).statusBarDarkFont(false).init();
                // The white icon suits the transparent bar over the video; when the page reports
                // the article missing, the dark icon is used instead.
                this.backButton.setImageResource(!this.articleNotFound ? R.drawable.icon_titlebar_back_white : backIcon);
                if (this.titleBarStruct != null && this.titleView != null) {
                    this.titleView.setText("");
                }
                this.getWindow().setStatusBarColor(0);
                setTitleBarBackground(0);
                this.setStatusBarScroll();
                showMore = false;
                break;
            case CIRCLE_DETAIL:
                showMore = this.pageInitialized;
                this.applyCircleDetailTitleBar();
                break;
            case IMAGE_SHARE:
                this.applyImageShareTitleBar();
                break;
            case IDENTIFY:
                this.applyIdentifyTitleBar();
                // Identify pages hide more while a protocol page is loaded. A null URL, when
                // nothing has loaded, counts as not a protocol page.
                showMore = this.webView.getUrl() == null || !this.webView.getUrl().contains("protocol");
                break;
            default:
                if (CommonUtils.isUrlAllowed(this, this.webView.getUrl()) && this.pageInitialized) {
                    break;
                }
                showMore = false;
                break;
        }
        this.moreButton.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Bold, single-line title ellipsized at the end, 18 dp text, centred (gravity 17 is CENTER),
     * showing getCurrentTitle.
     */
    protected TextView createMiddleView() {
        TextView titleView = new TextView(this);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.textColorMajor));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        titleView.setId(R.id.title_bar_title);
        titleView.setGravity(17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.defaultFromStyle(1));
        titleView.setText(this.getCurrentTitle());
        return titleView;
    }

    /**
     * Supplies onBackButtonClicked as the back listener required by the base class.
     */
    @Override
    @NonNull
    public View.OnClickListener getBackListener() {
        return (view) -> {
            this.onBackButtonClicked(view);
        };
    }

    /**
     * Title for the middle view: pageTitle, or the app name when pageTitle is null or empty.
     */
    @NonNull
    protected String getCurrentTitle() {
        String appName = this.getResources().getString(R.string.app_name);
        return  (TextUtils.isEmpty(this.pageTitle) ? appName : this.pageTitle);
    }

    /**
     * Called with info reported by the page: stores article id, navigation title and the not-found
     * flag, then posts initPageOnce through MainThreadRunner. Later reports update the fields, but
     * the second pass runs only once.
     */
    @Override
    public void getH5Info(GetH5Info.H5Info info) {
        if (this.newsItem == null) {
            return;
        }

        this.newsItem.id = info.getId();
        this.pageTitle = info.getNavTitle();
        this.articleNotFound = info.isArticleNotFound();
        MainThreadRunner.runOnMainThread(() -> {
            this.initPageOnce();
        });
    }

    /**
     * Builds the title bar: fresh buttons from setTitleViewWithoutMiddle with a title view in the
     * middle. updateTitleBar dereferences moreButton and backButton, so this must have run before
     * it.
     */
    @Nullable
    @Override
    public TitleBarStruct getTitleBarStruct() {
        this.setTitleViewWithoutMiddle();
        this.titleView = this.createMiddleView();
        this.titleBarStruct.setMiddleView(this.titleView);
        return this.titleBarStruct;
    }

    /**
     * Order matters: webView is found before getExtras, which may load a URL or set loading
     * options; getExtras fills newsItem before resolvePageType; requestShareData needs the type to
     * choose the topic or general endpoint, and updateTitleBar needs it too. Result code 102 is
     * set first as the default result for the caller.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        this.setResult(102, null);
        this.registerNetworkCallback();
        this.webView = (BridgeWebView)this.findViewById(R.id.webView);
        this.videoContainer = (FrameLayout)this.findViewById(R.id.fl_video);
        this.webView.setOnBrowserLoadListener(this);
        this.webView.setWebChromeClient(new WebChromeClient() {
            // When ClickThrottle.isWithinInterval(1000) is true the key is swallowed; otherwise
            // only a back key-down leaves full screen. Returning true in every case keeps keys on
            // the video view from reaching the activity.
            private boolean handleVideoKey(View v, int keyCode, KeyEvent event) {
                if (ClickThrottle.isWithinInterval(1000)) {
                    return true;
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    WebActivity.this.exitFullScreenVideo();
                }

                return true;
            }

            // Always records the title; it reaches the title view only when updateTitleOnLoad is
            // set, which circle pages turn off.
            private void updateTitle(String title) {
                WebActivity.this.pageTitle = title;
                if (WebActivity.this.updateTitleOnLoad) {
                    WebActivity.this.setMiddleViewTitle();
                }
            }

            private void openImageChooser(ValueCallback<Uri[]> valueCallback) {
                AppCompatActivity context = WebActivity.this;
                PermissionUtils.requestPermission(context, "android.permission.READ_EXTERNAL_STORAGE", String.format(context.getResources().getString(R.string.permission_common_content), "读文件权限", "读文件权限", "用于照片及文件的访问"), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void granted() {
                        Intent intent;
                        if (RomUtils.isMiui()) {
                            intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("image/*");
                        } else {
                            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }

                        WebActivity.this.startActivityForResult(intent, REQUEST_FILE_CHOOSE);
                    }

                    @Override
                    public void deny() {
                        WebActivity.this.filePathCallback.onReceiveValue(null);
                    }
                });
            }

            // Clears the full-screen flag first; exitFullScreenVideo runs only while a custom view
            // is still shown, so a repeated hide does nothing more.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                WebActivity.this.inCustomView = false;
                if (WebActivity.this.customView == null) {
                    return;
                }

                WebActivity.this.exitFullScreenVideo();
            }

            // Plays the scale-in entrance on a video page once loading reaches 100 percent, unless
            // the share-data reply already played it; fill-after keeps the end state.
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                super.onProgressChanged(v, newProgress);
                if (WebActivity.this.pageType == PageType.VIDEO && newProgress == 100 &&
                                    WebActivity.this.firstVideoAnimation) {
                    WebActivity.this.firstVideoAnimation = false;
                    Animation scaleAnimation = AnimationUtils.loadAnimation(WebActivity.this, R.anim.dialog_enter);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(ANIMATION_DURATION);
                    v.startAnimation(scaleAnimation);
                }
            }

            // Only pages that opted into web titles take them; the update is posted through
            // MainThreadRunner.
            @Override
            public void onReceivedTitle(WebView v, String title) {
                super.onReceivedTitle(v, title);
                if (WebActivity.this.useWebTitle) {
                    MainThreadRunner.runOnMainThread(() -> this.updateTitle(title));
                }

            }

            // Adds a black backdrop over the web view, then either refuses a second view while one
            // is shown, by telling its callback it is hidden, or moves the view into
            // videoContainer, focuses it so back keys reach handleVideoKey, hides the title bar
            // and requests landscape (0) when the app's video setting asks for horizontal.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                WebActivity.this.customViewBackground = new ImageView(WebActivity.this);
                WebActivity.this.customViewBackground.setBackgroundResource(R.color.black);
                WebActivity.this.customViewBackground.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                WebActivity.this.webView.addView(WebActivity.this.customViewBackground);
                WebActivity.this.inCustomView = true;
                if (WebActivity.this.customView != null) {
                    callback.onCustomViewHidden();
                } else {
                    WebActivity.this.customView = view;
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.setOnKeyListener((v, keyCode, event) -> {
                        return this.handleVideoKey(v, keyCode, event);
                    });
                    WebActivity.this.customView.setVisibility(View.VISIBLE);
                    WebActivity.this.customViewCallback = callback;
                    WebActivity.this.videoContainer.addView(WebActivity.this.customView);
                    WebActivity.this.videoContainer.setVisibility(View.VISIBLE);
                    WebActivity.this.videoContainer.bringToFront();
                    StatusBarUtils.with(WebActivity.this).statusBarDarkFont(false).init();
                    WebActivity.this.dismissTitleBar();
                    if (YSApplication.getBaseComponent().isVideoHorizontal()) {
                        WebActivity.this.setRequestedOrientation(0);
                    }
                }
            }

            // Keeps the array callback for resultFileChoose and returns true to tell the web view
            // the request is being handled.
            @Override
            public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebActivity.this.filePathCallback = filePathCallback;
                this.openImageChooser(filePathCallback);
                return true;
            }

            // Single-URI variant; on grant it opens the app's ImageSelectActivity rather than a
            // system picker, and denial answers uploadMessage with null.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebActivity.this.uploadMessage = uploadMsg;
                AppCompatActivity context = WebActivity.this;
                PermissionUtils.requestPermission(context, "android.permission.READ_EXTERNAL_STORAGE", String.format(context.getResources().getString(R.string.permission_common_content), "读文件权限", "读文件权限", "用于照片及文件的访问"), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(WebActivity.this, ImageSelectActivity.class);
                        WebActivity.this.startActivityForResult(intent, REQUEST_FILE_CHOOSE);
                    }

                    @Override
                    public void deny() {
                        WebActivity.this.uploadMessage.onReceiveValue(null);
                    }
                });
            }
        });
        this.getExtras();
        this.resolvePageType();
        this.requestShareData(this.newsItem.id);
        this.updateTitleBar();
    }

    /**
     * Result codes are tested before the request code: 10 queues AllReplyView for onResume, 100
     * handles a comment reply, then any REQUEST_FILE_CHOOSE result goes to resultFileChoose, then
     * 101 and 103 are publish results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            this.pendingViewName = "AllReplyView";
        } else if (resultCode == 100) {
            this.resultNum100(data);
        } else if (requestCode == REQUEST_FILE_CHOOSE) {
            this.resultFileChoose(data);
        } else if (resultCode == 101 || resultCode == 103) {
            this.resultPublish(data, resultCode);
        }
    }

    /**
     * Reapplies the title bar after each page load, so URL-dependent rules such as the identify
     * page's protocol check follow navigation.
     */
    @Override
    public void onCustomPageFinished(WebView view, String url) {
        this.updateTitleBar();
        this.updateBackIcon();
    }

    /**
     * Clears shared message state and the loading dialog, tells the web helper about the closing
     * lifecycle event, then tears down the web view. The network callback registered in initView
     * is unregistered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.clearShareData();
        if (this.networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        }
        LoadingDialogManager.getInstance().postDismiss();
        // Sent while the web view still exists, before it is destroyed below.
        ShareWebHelper.INSTANCE.notifyLifeCycle(1, "", this.webView);
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.clearHistory();
            this.webView.removeAllViews();
            this.webView.destroy();
        }

    }

    /**
     * Keys within the throttle interval are swallowed. A shown full-screen video consumes the key
     * and closes. Back with history steps back unless the last history entry is the error page,
     * which gets default handling; any other key goes to the superclass too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ClickThrottle.isWithinInterval(1000)) {
            return true;
        }

        if (this.inCustomView && this.customView != null) {
            this.exitFullScreenVideo();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
                WebBackForwardList list = this.webView.copyBackForwardList();
                if (list.getSize() > 1) {
                    if (list.getItemAtIndex(list.getSize() - 1).getOriginalUrl().contains(ERROR_PAGE_URL)) {
                        return super.onKeyDown(keyCode, event);
                    }
                }
                this.webView.goBack();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Tells the page, through notifyLifeCycle with 2, which view it is returning from. A
     * login-state change since the last resume gives LoginView, overriding a queued AllReplyView;
     * otherwise the queued name or OtherDetailView is sent. A logged-out user sent to login by
     * goLoginIfNeeded who signs in comes back with LoginView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String viewName = this.pendingViewName;
        if (this.lastLoginState == null) {
            this.lastLoginState = UserAccountUtils.isLoggedIn();
        } else if (this.lastLoginState != UserAccountUtils.isLoggedIn()) {
            this.lastLoginState = UserAccountUtils.isLoggedIn();
            viewName = "LoginView";
        }

        if (TextUtils.isEmpty(viewName)) {
            viewName = "OtherDetailView";
        }
        this.pendingViewName = null;
        ShareWebHelper.INSTANCE.notifyLifeCycle(2, viewName, this.webView);
    }

    /**
     * Fetches share texts and cover for a non-empty id into shareItem, which also takes newsItem's
     * jump URL; null or empty ids do nothing.
     */
    protected void requestShareData(String id) {
        if (id != null && !id.isEmpty()) {
            this.shareItem.id = id;
            this.shareItem.jumpUrl = this.newsItem.jumpUrl;
            // Topic pages use the topic share endpoint, which provides title, summary and cover
            // but no article type.
            if (this.pageType == PageType.TOPIC) {
                ContentRepository.getInstance().getTopicShareData(id).subscribe(new BaseObserver<TopicShareData>() {
                    @Override
                    protected void dealOnNext(TopicShareData bean) {
                        WebActivity.this.shareItem.title = bean.getBean().getTitle();
                        WebActivity.this.shareItem.setSummary(bean.getBean().getSummary());
                        WebActivity.this.getImgData(bean.getBean().getCover());
                    }
                });
            } else {
                ContentRepository.getInstance().getShareData(id).subscribe(new BaseObserver<ShareData>() {
                    @Override
                    protected void dealOnNext(ShareData shareData) {
                        if (shareData != null && shareData.getBean() != null) {
                            WebActivity.this.shareItem.title = shareData.getBean().getTitle();
                            WebActivity.this.shareItem.setSummary(shareData.getBean().getSummary());
                            WebActivity.this.shareItem.articleTypeId = shareData.getBean().getArticleTypeId();
                        }

                        // The title bar is redrawn after every reply, even one without a bean.
                        WebActivity.this.updateTitleBar();
                        if (WebActivity.this.newsItem != null && WebActivity.this.pageType == PageType.VIDEO &&
                                            WebActivity.this.firstVideoAnimation) {
                            WebActivity.this.firstVideoAnimation = false;
                            Animation scaleAnimation = AnimationUtils.loadAnimation(WebActivity.this, R.anim.dialog_enter);
                            scaleAnimation.setFillAfter(true);
                            scaleAnimation.setDuration(ANIMATION_DURATION);
                            WebActivity.this.webView.startAnimation(scaleAnimation);
                        }

                        if (shareData != null && shareData.getBean() != null) {
                            WebActivity.this.getImgData(shareData.getBean().getCover());
                        }

                    }
                });
            }

        }
    }

    /**
     * Page request to point at the share button; after 500 ms showTopicShare checks again whether
     * the activity and button can still host the popup.
     */
    @Override
    public void shareTips() {
        MainThreadRunner.postDelayed(() -> {
            this.showTopicShare();
        }, 500L);
    }

    /**
     * Logged-out users go to login instead. With a payload the share is built from it by
     * getImgData(JSONObject); without one the dialog shows shareItem, with the boolean argument
     * true except on video pages.
     */
    @Override
    public void showShareDialog(@Nullable JSONObject jsonObject) {
        if (this.goLoginIfNeeded()) {
            return;
        }

        if (jsonObject != null) {
            this.getImgData(jsonObject);
        } else {
            if (jsonObject != null && jsonObject.has("data")) {
                JSONObject data = (JSONObject)jsonObject.opt("data");
                if (data != null) {
                    this.fillShareBean(data, this.shareItem);
                }
            }

            ShareHelper.showShareDialog(this.shareItem, this, this.shareItem == null || this.pageType != PageType.VIDEO, null);
        }

    }

    /**
     * Id 1 carries a URL and optional title; id 3 carries an item whose jump URL is loaded. Other
     * ids do nothing.
     */
    public void handleWebEvent(WebEvent webEvent) {
        if (webEvent.getId() == 1) {
            String url = webEvent.getMsg();
            this.loadUrl(url);
            if (!TextUtils.isEmpty(webEvent.title)) {
                this.pageTitle = webEvent.title;
                if (this.getSupportActionBar() != null) {
                    ((TitleBar)this.getSupportActionBar().getCustomView()).setTitle(webEvent.title);
                }
            }

            if (url.contains("showAllComment")) {
                int index = url.lastIndexOf(ARTICLE_ID_KEY);
                int last = url.lastIndexOf("&showAllComment=");
                this.newsItem.id = url.substring(index + ARTICLE_ID_KEY.length() + 1, last);
            }

            if (url.contains("wakeUpCommentInputAndKeyboard")) {
                int index = url.lastIndexOf(ARTICLE_ID_KEY);
                int last = url.lastIndexOf("&wakeUpCommentInputAndKeyboard=");
                this.newsItem.id = url.substring(index + ARTICLE_ID_KEY.length() + 1, last);
            }
        } else if (webEvent.getId() == 3) {
            // The item replaces newsItem whole; splitJumpUrl then fills its id from the URL when
            // missing.
            this.newsItem = webEvent.item;
            String url = this.newsItem.jumpUrl;
            this.splitJumpUrl();
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                Bundle extras = this.getIntent().getExtras();
                boolean isComment = extras.getBoolean("isComment", false);
                this.useWebTitle = extras.getBoolean("isUseWebTitle", false);
                // Appends wakeUpCommentInputAndKeyboard=true to the loaded URL only; setTempUrl
                // below still gets the unmodified jumpUrl.
                if (isComment) {
                    url = url + "&wakeUpCommentInputAndKeyboard=true";
                }
            }

            this.loadUrl(url);
            YSApplication.getBaseComponent().setTempUrl(this.newsItem.jumpUrl);
        }

    }

    @Override
    public void fileDownLoad(String fileUrl) {
    }

    @Override
    public void webViewLoaded(String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("webViewLoaded: message = ").append(msg);
    }

    @Override
    public void removeLoadingAnimation() {
    }

    /**
     * Lets the page close this screen.
     */
    @Override
    public void webfinish() {
        this.finish();
    }

    /**
     * Prepares a page-requested share: shows the loading dialog, reads data.imageUrl and
     * data.posterUrl, copies share texts into newsItem and picks the share mode from the include
     * array. A null payload just schedules the dialog to hide; otherwise loadShareImage takes
     * over.
     */
    private void getImgData(@Nullable JSONObject jsonObject) {
        LoadingDialogManager.getInstance().show();
        if (jsonObject == null) {
            this.dismissShareLogin();
        } else {
            String picture = "";
            String posterImg = "";
            JSONObject data = (JSONObject) jsonObject.opt("data");
            if (data != null) {
                picture = data.optString("imageUrl", "");
                posterImg = data.optString("posterUrl", "");
            }

            this.paresJson(jsonObject);
            JSONArray include = jsonObject.optJSONArray("include");
            // Without include, the share dialog is used with the poster URL but without the poster
            // option.
            if (include == null) {
                this.loadShareImage(picture, false, false, posterImg);
            } else {
                boolean shareText = false;
                boolean includePoster = false;

                try {
                    picture = URLDecoder.decode(picture, "UTF-8");

                    for (int i = 0; i < include.length(); ++i) {
                        // Entries are lower-cased, so Poster and POSTER count; the hash match is
                        // confirmed with equals, so only the exact words poster and picture are
                        // taken.
                        String value = include.getString(i).toLowerCase();
                        byte index = -1;
                        switch (value.hashCode()) {
                            case -982450867:
                                if (value.equals("poster")) {
                                    index = 0;
                                }
                                break;
                            case -577741570:
                                if (value.equals("picture")) {
                                    index = 1;
                                }
                        }

                        switch (index) {
                            case 0:
                                includePoster = true;
                                break;
                            case 1:
                                shareText = true;
                                break;
                            // Any other entry resets all three, and later entries build on that:
                            // [poster, video] ends with nothing set, while [video, poster] ends
                            // with includePoster true but a null poster URL.
                            default:
                                posterImg = null;
                                includePoster = false;
                                shareText = false;
                        }
                    }
                } catch (JSONException | UnsupportedEncodingException error) {
                    // A bad entry or failed decode stops the scan; flags gathered so far are still
                    // used.
                    LogUtils.printStackTrace(error);
                }

                this.loadShareImage(picture, shareText, includePoster, posterImg);
            }
        }

    }

    /**
     * Replies from commonH5Handler are ignored, here and in onPublishCallback.
     */
    private static void onCommentReplyCallback(Object o) {
    }

    private static void onPublishCallback(Object o) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Nullable
    @Override
    protected ViewAttacher createPresenter() {
        return null;
    }

    /**
     * Count starting at 1; isInitial holds until the first increment, and reset restores the start
     * value.
     */
    static class Counter {
        int count;

        Counter() {
            this.count = 1;
        }

        boolean isInitial() {
            return this.count == 1;
        }

        void increment() {
            this.count++;
        }

        void reset() {
            this.count = 1;
        }
    }
}
