/*
 * Runs a login screen that first tries carrier one-key login through AuthnHelper and falls back to
 * phone-number pages shown inside this activity. onCreate reads the page type; for type 0 it
 * styles the SDK auth page, asks for the phone-state permission and calls loginAuth. The token
 * from loginAuth is exchanged through LoginModel for a UserInfo, which is saved before the page
 * closes. Any failure along the way goes to onPageChanged(null), which swaps a phone-number input
 * view into the container. Login flags on the shared base component are read and cleared in
 * onRestart, and back navigation steps from the validation page to the input page before leaving.
 */
package com.belvodex.ths.core.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.LoginClickListener;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.view.LoadingDialogManager;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.base.utils.runtimepermission.PermissionManager;
import com.belvodex.ths.commonui.permission.PermissionUtils;
import com.belvodex.ths.core.bean.IdentityUserBindRequest;
import com.belvodex.ths.core.bean.IdentityUserBindResponse;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.model.LoginModel;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.ui.login.LoginValidator;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginInput;
import com.belvodex.ths.core.ui.login.view.PhoneNumberLoginValidation;
import com.belvodex.ths.core.ui.mine.PageChangeListener;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.push.PushUtils;

import org.json.JSONObject;

import app.crypto.RsaUtils;
import toast.ToastUtil;

/**
 * 一键登录页面
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends AppCompatActivity implements PageChangeListener, LoginValidator {

    private static final String TAG = "MainActivity";

    /**
     * 权限request code
     */
    private static final int PERMISSION_REQUEST_CODE = 3000;

    /**
     * 超时时间设置
     */
    private static final int OVER_TIME_MS = 5000;

    /**
     * Read at index 0 for the number field offset, index 2 for the login button offset and index 4
     * for the privacy block offset measured from the bottom.
     */
    private static final int[] OFFSET_ARRAY = new int[]{
            280, 0, 334, 0, 40, 0,
    };

    /**
     * Prefix for the log lines that print appId.
     */
    private static final String APP_ID_LABEL = "\n appId = ";
    /**
     * 运营商授权操作相关类
     */
    private AuthnHelper authHelper;

    /**
     * ID，用户认证凭证
     */
    private String appId, appKey;
    /**
     * Root view inflated from activity_login; onPageChanged keeps one page view in it at a time,
     * and goBackInPage inspects its child at index 0.
     */
    private LinearLayout container;
    /**
     * 0 means the one-key path; read from the login_page_type_key extra and also passed to each
     * page through PreParamReceiver.
     */
    private int pageType = 0;

    /**
     * 申请读取手机状态权限，之后开始一键登录
     */
    private void requestPhonePermission() {
        // Below Android 6.0 there are no runtime permissions, so one-key login starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, PermissionUtils shows a rationale built from the
                // permission_common_content format with three filled arguments; granting starts
                // one-key login and denying falls back to the phone-number input page.
                PermissionUtils.requestPermission(this, Manifest.permission.READ_PHONE_STATE,
                        String.format(getResources().getString(R.string.permission_common_content), "手机状态", "读取手机状态权限", "收集您的设备信息用于一键登录"),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void granted() {
                                startOneKeyLogin();
                            }

                            @Override
                            public void deny() {
                                onPageChanged(null);
                            }
                        });
            } else {
                startOneKeyLogin();
            }
        } else {
            startOneKeyLogin();
        }
    }

    /**
     * 初始化一键登录SDK及授权页样式
     */
    private void initAuthSdk() {
        // getAuthHelper lazily creates the SDK instance, and startOneKeyLogin reuses the same
        // field.
        authHelper = getAuthHelper();
        authHelper.setOverTime(OVER_TIME_MS);
        AuthnHelper.setDebugMode(true);
        // Once the SDK has tried to show its auth page, this listener either dismisses the loading
        // dialog or falls back to the phone-number page.
        authHelper.setPageInListener(this::handleTokenResult);

        int clauseTextColor;
        // Gray mode swaps both the login button drawable name and the clause link color, so the
        // auth page matches the grayed decor view applied in onCreate.
        String idel = "page_one_login_btn_selector";
        if (GrayManager.INSTANCE.isGrayEnabled()) {
            clauseTextColor = R.color.color_616660;
            idel = "page_one_login_btn_selector_gray";
        } else {
            clauseTextColor = R.color.color_80f03e3e;
        }

        // The privacy box starts unchecked, and the login button and check box listeners only log
        // or toast; the login result itself arrives through the loginAuth callback. The two
        // privacy entries pair each display string with its URL, and the privacy URL gets the
        // hideWithdrawBtn=1 query appended.
        AuthThemeConfig.Builder builder = new AuthThemeConfig.Builder()
                .setStatusBar(ResourcesCompat.getColor(getResources(), R.color.themeColorMinor, null), true)
                .setFitsSystemWindows(true).setAuthLayoutResID(R.layout.page_login_first)
                .setClauseLayoutResID(R.layout.title_layout, "returnId")
                .setNavTextSize(20)
                .setNavTextColor(Color.BLACK)
                .setNavColor(ResourcesCompat.getColor(getResources(), R.color.themeColorMinor, null))
                .setNumberSize(23, true)
                .setNumberColor(ResourcesCompat.getColor(getResources(), R.color.login_B3000000, null))
                .setNumFieldOffsetY(OFFSET_ARRAY[0])
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ResourcesCompat.getColor(getResources(), R.color.login_FFFFFF, null))
                .setLogBtnImgPath(idel)
                .setLogBtnText(" ", Color.WHITE, 16, false)
                .setLogBtnOffsetY(OFFSET_ARRAY[2])
                .setLogBtn(-1, 46)
                .setLogBtnMargin(39, 39)
                .setCheckTipText(getResources().getString(R.string.please_check_privacy_policy))
                .setBackPressedListener(this::quitAuthPage)
                .setLogBtnClickListener(new LoginClickListener() {
                    @Override
                    public void onLoginClickStart(Context context, JSONObject data) {
                        LogUtils.printError("setLogBtnClickListener_onLoginClickStart_一键登录取号请求", APP_ID_LABEL + appId + "\n jsonObject = " + data.toString());
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject data) {
                        LogUtils.printError("setLogBtnClickListener_onLoginClickComplete_一键登录取号请求", APP_ID_LABEL + appId + "\n jsonObject = " + data.toString());
                    }
                })
                .setCheckBoxListener(this::onCheckBoxChanged)
                .setCheckedImgPath("login_agreement")
                .setUncheckedImgPath("login_disagreement")
                .setCheckBoxImgPath("login_agreement", "login_disagreement", 14, 14)
                .setPrivacyState(false)
                .setPrivacyAlignment("我已阅读并同意$$运营商条款$$"
                        + getResources().getString(R.string.privacy_policy_text_user_onekey) + "和"
                        + getResources().getString(R.string.privacy_policy_text_last_onekey),
                        getResources().getString(R.string.privacy_policy_text_user_onekey),
                        getResources().getString(R.string.user_policy_url), getResources().getString(R.string.privacy_policy_text_last_onekey),
                        getResources().getString(R.string.privacy_policy_url) + "?hideWithdrawBtn=1", "", "", "", "")
                .setPrivacyText(13, ResourcesCompat.getColor(getResources(), R.color.login_66000000, null), ResourcesCompat.getColor(getResources(), clauseTextColor, null), false, false)
                .setClauseColor(ResourcesCompat.getColor(getResources(), R.color.login_4D000000, null), ResourcesCompat.getColor(getResources(), clauseTextColor, null))
                .setPrivacyMargin(39, 39)
                .setPrivacyOffsetY_B(OFFSET_ARRAY[4])
                .setCheckBoxLocation(0)
                // 设置语言状态
                .setAppLanguageType(0)
                .setPrivacyBookSymbol(true);

        AuthThemeConfig authThemeConfig = builder.build();

        // The theme is set here before loginAuth runs in startOneKeyLogin, which is why onCreate
        // calls initAuthSdk before requestPhonePermission.
        authHelper.setAuthThemeConfig(authThemeConfig);

        long startTime = System.currentTimeMillis();

        String phoneInfo = startTime + " ";
    }

    /**
     * Only the page-in code 200087 counts as the auth page having opened, and the loading dialog
     * shown by startOneKeyLogin is dismissed then. Any other code switches to the phone-number
     * input page, which also dismisses the dialog. A null jsonObject is logged as the text null.
     */
    private void handleTokenResult(String code, JSONObject jsonObject) {
        LogUtils.printError("initSDK_setPageInListener_onGetTokenComplete_一键登录取号请求", APP_ID_LABEL + appId + "\n jsonObj = " + (jsonObject == null ? "null" : jsonObject.toString()));
        if (code.equals("200087")) {
            LogUtils.printError("一键登录initSDK", "进入一键登录activity成功_page in---------------");
            LoadingDialogManager.getInstance().postDismiss();
        } else {
            LogUtils.printError("一键登录initSDK", "进入一键登录activity失败_page in---------------");
            onPageChanged(null);
        }
    }

    /**
     * Back on the SDK auth page closes both that page and this activity, so the user does not land
     * on the bare container.
     */
    private void quitAuthPage() {
        authHelper.quitAuthActivity();
        finish();
    }

    /**
     * 授权页勾选框回调，提示勾选隐私协议
     */
    private void onCheckBoxChanged(Context context, JSONObject params) {
        // The same tip is shown for every event the SDK reports here; a null params is logged as
        // 空.
        showToastWithContext(context, getResources().getString(R.string.please_check_privacy_policy));
        LogUtils.printError("onekeylogin_CheckBoxListener", params == null ? "空" : params.toString());
    }

    /**
     * 取号结果回调，成功则用token登录，否则切换到手机号登录页。
     *
     * @param code
     * @param data
     */
    private void onLoginAuthResult(int code, JSONObject data) {
        // optString returns an empty string for a missing key, so a result without resultCode
        // never equals 103000 and goes to the fallback page; the int code argument is not
        // consulted.
        String resultCode = data.optString("resultCode");
        final String token = data.optString("token");
        LogUtils.printError("tryGoToOnLoginActivity_loginAuth_一键登录取号请求", APP_ID_LABEL + appId + "\n resultCode = " + resultCode);
        if ("103000".equals(resultCode)) {
            loginWithToken(token);
        } else {
            onPageChanged(null);
        }
    }

    private void onLoginSuccess() {
        // Runs for every successful login, token or WX: it binds the device IMEI from
        // HardwareConfigManager to the account, and 登录成功 is shown only when the bind call emits a
        // response.
        IdentityUserBindRequest identityUserBindEntity = new IdentityUserBindRequest();
        identityUserBindEntity.setSystemNum(HardwareConfigManager.getInstance().getImei(true));
        ContentRepository.getInstance().bindIdentityUser(identityUserBindEntity)
                .subscribe(new BaseObserver<IdentityUserBindResponse>() {
                    @Override
                    protected void dealOnNext(IdentityUserBindResponse response) {
                        ToastUtil.showToast(YSApplication.getApplication(), "登录成功", 0);
                    }
                });

        UserSessionManager userSessionManager = YSApplication.getBaseComponent();
        // The personalize flag is set right after the bind request is subscribed, without waiting
        // for its result.
        if (userSessionManager != null) {
            userSessionManager.setNeedPersonalizeChange(Boolean.TRUE);
        }
    }

    private void completeLogin() {
        // Order here: account binding first, then isPrivacyAgreed, which may route to the page
        // named in the Activity extra, then the SDK auth page and this activity close. Because
        // isPrivacyAgreed returns false, both pages are closed after any routing.
        onLoginSuccess();
        if (isPrivacyAgreed()) {
            return;
        }
        if (authHelper != null) {
            authHelper.quitAuthActivity();
        }
        finish();
    }

    private void initLoginPageType() {
        // A WX login status of "0" stores 2, meaning bind-phone mode; any other status, null
        // included, stores 0. onStop and onDestroy reset it to 0.
        int loginBindPhone = TextUtils.equals(UserAccountUtils.getWxLoginStatus(), "0") ? 2 : 0;
        YSApplication.getBaseComponent().setWxLoginBindPhone(loginBindPhone);
        // Without the extra, pageType stays 0, the one-key path.
        if (getIntent().hasExtra("login_page_type_key")) {
            pageType = getIntent().getIntExtra("login_page_type_key", 0);
        }
    }

    /**
     * Toast提示消息
     *
     * @param toast the toast message
     */
    private void showToastWithContext(@NonNull Context context, String toast) {
        // Null or empty text shows nothing, so callers can pass messages without checking them.
        if ((toast != null) && (!"".equals(toast))) {
            ToastUtil.showToast(context, toast, 1000);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrayManager grayManager = GrayManager.INSTANCE;
        // Gray is applied to the decor view before the content is set; the same flag also picks
        // the gray styling for the SDK auth page in initAuthSdk.
        if (grayManager.isGrayEnabled()) {
            grayManager.applyGray(getWindow().getDecorView());
        }
        // Inflated with a null parent and then set as the content view.
        container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        appId = getResources().getString(R.string.APPID);
        appKey = getResources().getString(R.string.APPKEY);
        setContentView(container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 the light status bar flag gives dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initLoginPageType();
        // Any pageType other than 0 skips the SDK entirely, leaving authHelper null, and shows the
        // phone-number page directly.
        if (pageType == 0) {
            initAuthSdk();
            requestPhonePermission();
        } else {
            onPageChanged(null);
        }

        ActivityStackManager.getInstance().push(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bind-phone mode that initLoginPageType set, both here and in onStop.
        YSApplication.getBaseComponent().setWxLoginBindPhone(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        YSApplication.getBaseComponent().setWxLoginBindPhone(0);
    }

    /**
     * android 6.0 请求权限回调代码
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded to PermissionManager first, whatever the request code.
        PermissionManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3000 drives one-key login here; an empty grantResults array counts as
        // granted and starts it.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The first denied permission switches to the phone-number page, and one-key login
            // is not started.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    onPageChanged(null);
                    return;
                }
            }
            startOneKeyLogin();
        }
    }

    /**
     * 开始和运营商授权操作
     */
    private void startOneKeyLogin() {
        // The loading dialog shown here is dismissed by handleTokenResult on page-in, by
        // onPageChanged(null), or in onRestart. The last argument, 100, is passed to loginAuth
        // unchanged.
        LoadingDialogManager.getInstance().show();
        if (authHelper != null) {
            authHelper.loginAuth(appId, appKey, this::onLoginAuthResult, 100);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 3001 go to PermissionManager, which receives no result data.
        if (requestCode == 3001) {
            PermissionManager.getInstance().handleActivityResult();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // All four flags are read first and then handled in priority order: SMS login, finished
        // login, finished WX login, WX bind-phone. Every flag except bind-phone is cleared before
        // acting, so a later restart does not repeat the action. Example: if SMS and finished
        // login are both set, the phone page is shown and finishLogin stays set for the next
        // restart.
        boolean finishLoginFlag = YSApplication.getBaseComponent().isFinishLogin();
        boolean smsLoginFlag = YSApplication.getBaseComponent().isSmsLogin();
        boolean finishWXLoginFlag = YSApplication.getBaseComponent().isFinishWXLogin();
        boolean wxLoginBindPhoneFlag = YSApplication.getBaseComponent().isWxLoginBindPhoneInOnekey();
        if (smsLoginFlag) {
            YSApplication.getBaseComponent().setSmsLogin(false);
            onPageChanged(null);
            if (authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } else if (finishLoginFlag) {
            YSApplication.getBaseComponent().setFinishLogin(false);
            LoadingDialogManager.getInstance().postDismiss();
            finish();
            if (authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } else if (finishWXLoginFlag) {
            YSApplication.getBaseComponent().setFinishWXLogin(false);
            // A finished WX login goes through completeLogin, so binding and routing run as they
            // do for a token login.
            completeLogin();
            if (authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } else if (wxLoginBindPhoneFlag) {
            onPageChanged(null);
        }
    }

    /**
     * 使用取号token登录，成功后保存登录信息。
     *
     * @param token
     */
    private void loginWithToken(final String token) {
        LoginModel loginModel = new LoginModel();
        // Server code 0 means success: the data is saved before completeLogin closes the page. A
        // null response shows 登录失败, and a non-zero code shows the server message.
        loginModel.oneKeyLogin(token).subscribe(new BaseObserver<BaseModel<UserInfo>>() {
            @Override
            protected void dealOnNext(BaseModel<UserInfo> loginResponse) {
                LogUtils.printError("一键登录", loginResponse == null ? "" : loginResponse.toString());
                if (loginResponse == null) {
                    showToast("登录失败");
                } else {
                    if (loginResponse.code == 0) {
                        saveLoginData(loginResponse);
                        completeLogin();
                    } else {
                        showToast(loginResponse.msg);
                    }
                }
            }
        });
    }

    private void showToast(String msg) {
        if ((msg != null) && (!"".equals(msg))) {
            ToastUtil.showToast(this, msg, 1000);
        }
    }

    private void saveLoginData(BaseModel<UserInfo> loginResponse) {
        String msIsden = "";
        UserInfo data;
        // The phone number arrives encrypted; RsaUtils decrypts it using the login_phone.key name
        // and the account public key, and the plain number is stored as user_id.
        if ((loginResponse != null) && (data = loginResponse.data) != null && data.phone != null && data.phone.length() > 0) {
            msIsden = RsaUtils.decrypt(loginResponse.data.phone, "login_phone.key", UserAccountUtils.getLoginPublicKey());
            LogUtils.printError("updateLocalData_一键登录手机号解密", "phone decrypted");
            SharedPrefsUtils.putString("user_id", msIsden);
        }
        // The token is written only when non-empty; otherwise this call does not touch user_token.
        if (loginResponse != null && loginResponse.data != null && loginResponse.data.token != null && loginResponse.data.token.length() > 0) {
            SharedPrefsUtils.putString("user_token", loginResponse.data.token);
        }
        // Push is restarted and registered with the decrypted phone only when decryption gave a
        // non-empty value; otherwise 手机号获取失败 is shown, even though the token may already be saved.
        if (msIsden != null && !"".equals(msIsden)) {
            PushUtils.restartPush();
            PushUtils.requestPushToken(YSApplication.getApplication(), msIsden);
        } else {
            showToast("手机号获取失败");
        }
    }

    /**
     * Lazily creates the SDK instance from the application context rather than this activity. If
     * getInstance throws, the stack trace is logged and null is returned, and the next call tries
     * again.
     */
    public synchronized AuthnHelper getAuthHelper() {
        if (authHelper == null) {
            try {
                authHelper = AuthnHelper.getInstance(YSApplication.getApplication());
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return authHelper;
    }

    @Override
    public void onPageChanged(LoginPageChangeParam pageChangeParam) {
        // A null parameter means a fallback from the one-key path, so the loading dialog is
        // dismissed; non-null calls come from pages switching among themselves.
        if (pageChangeParam == null) {
            LoadingDialogManager.getInstance().postDismiss();
        }
        View view;
        // A parameter with a positive layout id but a page mode other than 0 is ignored, and the
        // current page stays. A null parameter, or a layout id of 0 or less, shows the
        // phone-number input page. Example: goBackInPage sends mode 0 with the input layout, which
        // is inflated here.
        if (pageChangeParam != null && pageChangeParam.getLayoutResId() > 0) {
            if (pageChangeParam.getPageMode() != 0) {
                return;
            }
            view = LayoutInflater.from(this).inflate(pageChangeParam.getLayoutResId(), container, false);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.page_login_phone_number_input, container, false);
        }
        // Pages that can ask for changes get this activity as their listener, so they call back
        // into onPageChanged and onPageReset.
        if (view instanceof ChangePageListenerHost) {
            ((ChangePageListenerHost) view).setChangePageListener(this);
        }
        if (view instanceof PreParamReceiver) {
            // The new page gets a fresh parameter carrying only the previous phone number (null
            // when the parameter is null) and this activity's pageType.
            LoginPageChangeParam preParam = new LoginPageChangeParam();
            if (pageChangeParam != null) {
                preParam.setPhoneNumber(pageChangeParam.getPhoneNumber());
            }
            preParam.setPageType(pageType);
            ((PreParamReceiver) view).setPreParam(preParam);
        }
        // The old page is removed before the new one is added, keeping a single child for
        // goBackInPage to read at index 0.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onPageReset() {
        // A reset takes the same path as system back: from the validation page it returns to the
        // input page, and otherwise the activity handles back normally.
        onBackPressed();
    }

    /**
     * Called on each successful login before the page closes. A login asked for a tab ("Activity"
     * with "Fragment") opens that page at that tab; other callers' pages lie under this one.
     */
    @Override
    public boolean isPrivacyAgreed() {
        // The whole extras bundle is passed to the router, and false is returned whether or not it
        // navigates.
        if (getIntent().hasExtra("Fragment")) {
            Router.getInstance().navigate(getIntent().getStringExtra("Activity"), getIntent().getExtras());
        }
        return false;
    }

    public boolean goBackInPage() {
        // Returns true only when the shown page is a PhoneNumberLoginValidation, after swapping it
        // back to the input page with mode 0. The input page, any other view or an empty container
        // returns false, so onBackPressed falls through to the default back behaviour.
        if (container != null && container.getChildAt(0) != null) {
            LoginPageChangeParam pageChangeParam = new LoginPageChangeParam();
            pageChangeParam.setPageMode(0);
            if (container.getChildAt(0) instanceof PhoneNumberLoginInput) {
                return false;
            } else if (container.getChildAt(0) instanceof PhoneNumberLoginValidation) {
                pageChangeParam.setLayoutResId(R.layout.page_login_phone_number_input);
                onPageChanged(pageChangeParam);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!goBackInPage()) {
            super.onBackPressed();
        }
    }
}
