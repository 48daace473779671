/*
 * Hosts a settings screen whose rows either run a local action or hand off to other screens
 * through the router. onCreate may grey the window, adds the activity to the activity stack,
 * inflates the layout and calls initView. initView makes this activity the click listener for
 * every row and shows the new-version label when stored update info parses. onClick handles cache
 * clearing, policy, about and version rows, and passes any other id to handleItemClick. onResume
 * and onStop report page start and end to a tracking service looked up by path; onResume also
 * matches the logout button to the login state.
 */
package com.belvodex.ths.core.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.service.IUmsService;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.update.AppUpdateManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Page key sent with both the start and the end tracking call, so the two calls pair up.
     */
    private static final String PAGE_TAG = "wode_moreset";

    /**
     * Row and label views are looked up once in initView and stay null until onCreate has run it.
     */
    RelativeLayout clearCashLayout;
    RelativeLayout privacyPolicyLayout;
    RelativeLayout userPolicyLayout;
    RelativeLayout aboutUsLayout;
    RelativeLayout checkVersionLayout;
    RelativeLayout recommendToFriendsLayout;
    RelativeLayout gradeUsLayout;
    RelativeLayout cleanAccountLayout;
    View backView;
    TextView titleView;
    TextView newVersionView;
    TextView logoutView;

    /**
     * Bundle key under which a WebEvent is handed to the web screen; every web-page row in this
     * class uses it.
     */
    private static final String WEB_EVENT_KEY = "WebEvent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When gray mode is on, the filter goes on the window's decor view, the root that the
        // content set below sits inside.
        if (GrayManager.INSTANCE.isGrayEnabled()) {
            GrayManager.INSTANCE.applyGray(getWindow().getDecorView());
        }
        ActivityStackManager.getInstance().push(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; setContentView then attaches it as the whole content area.
        View view = inflater.inflate(R.layout.activity_setting_more, null);
        setContentView(view);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the logout button reflects a login or
        // logout done on another screen before coming back here.
        if (UserAccountUtils.isLoggedIn()) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }
        // The tracking service is resolved by path and may be absent, so each call is
        // null-guarded; true marks the page start, and onStop sends false for the end.
        IUmsService ums = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (ums != null) {
            ums.trackPage(PAGE_TAG, "我的-更多设置", true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        IUmsService ums = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        if (ums != null) {
            ums.trackPage(PAGE_TAG, "我的-更多设置", false);
        }
    }

    /**
     * Clears three caches: the WebView cache through a throwaway WebView, the app's web cache
     * through CommonUtils, and Glide's disk cache. Only the Glide step runs on an io thread. The
     * success toast comes back on the main thread, and only when that observable completes.
     */
    private void clearCache() {
        // This WebView exists only to call clearCache(true), which also removes cached files on
        // disk.
        WebView webView = new WebView(SettingActivity.this);
        webView.clearCache(true);
        CommonUtils.clearWebCache(SettingActivity.this);
        Observable.create(e -> {
            clearGlideDiskCache(e);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    // clearGlideDiskCache emits no items, only completion, so there is nothing to
                    // do per item.
                    @Override
                    protected void dealOnNext(Object o) {

                    }

                    @Override
                    public void dealCompleted() {
                        ToastUtil.showToast(SettingActivity.this, "清除缓存成功！", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * The new-version label is shown only when a non-empty record is saved under
     * key_update_version_info and it parses to a non-null UpdateInfo. Any exception is logged, and
     * the label keeps the visibility it has from the layout.
     */
    private void showNewVersionTip() {
        try {
            String s = SharedPrefsUtils.getString("key_update_version_info", null);
            if (!TextUtils.isEmpty(s)) {
                AppUpdateManager.UpdateInfo info = (AppUpdateManager.UpdateInfo) GsonUtils.fromJsonClass(s, AppUpdateManager.UpdateInfo.class);
                if (info != null) {
                    newVersionView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Runs on the io scheduler from clearCache, because Glide's clearDiskCache must not run on the
     * main thread. Completing the emitter is what triggers the success toast; if clearDiskCache
     * throws, onComplete is never reached.
     */
    private void clearGlideDiskCache(ObservableEmitter emitter) throws Exception {
        Glide.get(SettingActivity.this).clearDiskCache();
        emitter.onComplete();
    }

    /**
     * Handles the ids onClick does not: share, rating, account removal, back, logout and the two
     * personal-information pages. An id matching none of them does nothing.
     */
    private void handleItemClick(View view) {

        if (view.getId() == R.id.recommend_to_friends) {
            Resources resources = getResources();
            IUmsService ums = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
            if (ums != null) {
                ums.trackEvent("wode_moreset_recommend", "推荐分享", "");
            }
            // Share payload built entirely from string resources: title, intro text and link.
            ItemBean item = new ItemBean();
            item.title = resources.getString(R.string.share_friends_title);
            item.content = resources.getString(R.string.share_friends_intro);
            item.jumpUrl = resources.getString(R.string.share_friends_url);
            ShareHelper.share(item, SettingActivity.this, false, null);
        } else if (view.getId() == R.id.grade_us) {
            Resources resources = getResources();
            // The rating row only shows a toast with the grade_us text; it opens nothing.
            ToastUtil.showToast(SettingActivity.this, resources.getString(R.string.grade_us), Toast.LENGTH_SHORT);
        } else if (view.getId() == R.id.clean_account) {
            Router.getInstance()
                    .navigate("ClearAccountActivity");
        } else if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.tvLogout) {
            Router.getInstance()
                    .navigate("ShowLoginOutDialog");
        } else if (view.getId() == R.id.rl_personal_information_list) {
            String url = getResources().getString(R.string.personal_info_list_url);
            String title = getResources().getString(R.string.personal_information_list);
            // Same pattern as the web rows in onClick: a WebEvent of type 1 with URL and title
            // goes under WEB_EVENT_KEY to the web screen.
            Bundle bundle = new Bundle();
            WebEvent webEvent = new WebEvent(1, url, title);
            bundle.putSerializable(WEB_EVENT_KEY, webEvent);
            Router.getInstance().navigateWithBundle("WebActivity/", bundle);
        } else if (view.getId() == R.id.rl_personal_information) {
            String url = getResources().getString(R.string.info_share_url);
            String title = getResources().getString(R.string.personal_information);
            Bundle bundle = new Bundle();
            WebEvent webEvent = new WebEvent(1, url, title);
            bundle.putSerializable(WEB_EVENT_KEY, webEvent);
            Router.getInstance().navigateWithBundle("WebActivity/", bundle);
        }
    }

    /**
     * Must run after setContentView, because every lookup reads from the inflated layout.
     */
    private void initView() {
        clearCashLayout = findViewById(R.id.clear_cash);
        privacyPolicyLayout = findViewById(R.id.privacy_policy);
        userPolicyLayout = findViewById(R.id.user_policy);
        aboutUsLayout = findViewById(R.id.about_us);
        checkVersionLayout = findViewById(R.id.rlCheckVersion);
        newVersionView = findViewById(R.id.tvNewVersion);
        recommendToFriendsLayout = findViewById(R.id.recommend_to_friends);
        gradeUsLayout = findViewById(R.id.grade_us);
        cleanAccountLayout = findViewById(R.id.clean_account);
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.tv_title);
        logoutView = findViewById(R.id.tvLogout);

        clearCashLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        userPolicyLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);
        clearCashLayout.setOnClickListener(this);
        recommendToFriendsLayout.setOnClickListener(this);
        gradeUsLayout.setOnClickListener(this);
        cleanAccountLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        // These two rows have no field; they are only wired for clicks, and handleItemClick tells
        // them apart by id.
        findViewById(R.id.rl_personal_information_list).setOnClickListener(this);
        findViewById(R.id.rl_personal_information).setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.more_setting));
        // The new-version check runs once at creation, not on each resume.
        showNewVersionTip();
    }

    /**
     * Dispatches by view id, and ids not handled here go to handleItemClick, so a new row needs a
     * branch in one of the two methods.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clear_cash) {
            clearCache();
        } else if (view.getId() == R.id.privacy_policy) {
            Router.getInstance().navigate("PrivacySetting");
        } else if (view.getId() == R.id.user_policy) {
            String url = getResources().getString(R.string.user_policy_url);
            String title = getResources().getString(R.string.user_policy);
            Bundle bundle = new Bundle();
            WebEvent webEvent = new WebEvent(1, url, title);
            bundle.putSerializable(WEB_EVENT_KEY, webEvent);
            Router.getInstance().navigateWithBundle("WebActivity/", bundle);
        } else if (view.getId() == R.id.about_us) {
            String url = getResources().getString(R.string.about_us_url);
            String title = getResources().getString(R.string.about_us);
            Bundle bundle = new Bundle();
            WebEvent webEvent = new WebEvent(1, url, title);
            bundle.putSerializable(WEB_EVENT_KEY, webEvent);
            Router.getInstance().navigateWithBundle("WebActivity/", bundle);
        } else if (view.getId() == R.id.rlCheckVersion) {
            Router.getInstance().navigate("CheckVersionActivity/");
        } else {
            handleItemClick(view);
        }
    }
}
