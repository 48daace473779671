/*
 * Runs the launch screen: it gates startup on privacy consent, optionally checks the APK signing
 * key, shows a server-supplied splash image with a skip countdown, and then routes either to the
 * main screen or to the identity-selection screen. onCreate calls fetchServerTime, which sets
 * privacyVersion and then calls continueLaunch. On first launch, continueLaunch shows the consent
 * dialogs; on later launches, it runs verifySignature and checkPrivacyVersion, and both paths end
 * in navigateNext. navigateNext either routes at once or fires the config requests, attaches
 * SplashPresenter and starts the countdown; the presenter later calls back into showSplash. The
 * timer, remainingSeconds, isForeground and privacyAgreed fields are shared across the lifecycle
 * callbacks, and every route runs through RouteRunnable, which finishes this activity.
 */
package com.belvodex.ths.core.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseView;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import android.util.Base64;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.ProcessUtils;
import com.belvodex.ths.base.utils.RomVendorMapper;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;
import com.belvodex.ths.core.bean.AppThemeBean;
import com.belvodex.ths.core.bean.AppThemeConfigBean;
import com.belvodex.ths.core.bean.IdentityResponse;
import com.belvodex.ths.core.bean.PrivacyAgreements;
import com.belvodex.ths.core.bean.RadarSwitchBean;
import com.belvodex.ths.core.bean.SkinConfigBean;
import com.belvodex.ths.core.bean.SplashClickResponse;
import com.belvodex.ths.core.bean.SplashResponse;
import com.belvodex.ths.core.bean.SysTimeBean;
import com.belvodex.ths.core.contract.SplashContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.pesenter.SplashPresenter;
import com.belvodex.ths.core.ui.visit.VisitModeActivity;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.view.dialog.PrivacyPolicyDialog;
import com.belvodex.ths.view.dialog.PrivacyPolicyNewDialog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.HashSet;

import toast.ToastUtil;

/**
 * 启动页
 */
@Route(path = "/ys/splash")
public class SplashActivity extends Activity implements BaseView, SplashContract.View2, View.OnClickListener {
    /**
     * Converts between seconds and milliseconds, both for the countdown and for privacy version
     * stamps, which are kept in seconds.
     */
    private static final int SECOND_MS = 1000;
    /**
     * Countdown length used once a splash cover is being loaded; SHORT_SKIP_SECONDS below applies
     * when there is no cover to show.
     */
    private static final int DEFAULT_SKIP_SECONDS = 5;
    private static final int SHORT_SKIP_SECONDS = 2;
    /**
     * The only message code CertErrorHandler reacts to; checkSignatureMatch posts it on a key
     * mismatch.
     */
    private static final int MSG_CERT_ERROR = 30;
    /**
     * Asset read by readSignatureFromAssets; its Base64 text is decoded to a UTF-8 string and
     * compared with the decimal modulus from getAppPublicKey.
     */
    private static final String SIGNATURE_FILE_NAME = "signinfo_orginal.txt";

    private ImageView splashImage;
    private TextView skipButton;
    private TextView jumpWebButton;
    /**
     * At most one timer is kept; every place that starts a new one cancels the old one first, so
     * two timers never decrement remainingSeconds together.
     */
    private CountDownTimer countDownTimer;
    private PrivacyPolicyDialog policyDialog;
    private PrivacyPolicyNewDialog privacyConfirmDialog;
    /**
     * Created in onCreate or handleLauncherIntent and handed to MainThreadRunner by the skip
     * button, the timer, onResume and navigateNext.
     */
    private RouteRunnable routeRunnable;
    private SplashResponse.SplashBean splashBean;
    /**
     * Written asynchronously by fetchIdentity and false until a non-empty list arrives; when true,
     * RouteRunnable sends the user to identity selection instead of the main screen.
     */
    private boolean hasIdentity;
    /**
     * Cleared in onPause and set again in onResume; the timer finish and navigateNext route only
     * while it is true.
     */
    private boolean isForeground = true;
    /**
     * Decremented once per tick and left untouched by onPause, so a resume restarts from what is
     * left; for example, pausing at 3 gives a new 3000 ms timer.
     */
    private long remainingSeconds = DEFAULT_SKIP_SECONDS;
    private Handler errorHandler = null;
    private boolean privacyAgreed = false;
    /**
     * Seconds value; seeded from server time in fetchServerTime, replaced by a newer agreement
     * version in checkPrivacyVersion, and saved as "sp_privacy_version" when the user agrees.
     */
    private long privacyVersion = 0;

    /**
     * 签名校验
     */
    private void verifySignature() {
        // The key comparison runs only when ProcessUtils.isMainProcess returns false.
        if (!ProcessUtils.isMainProcess(SplashActivity.this)) {
            String appPubkey = getAppPublicKey();
            String standPubkey = readSignatureFromAssets(SIGNATURE_FILE_NAME);
            checkSignatureMatch(appPubkey, standPubkey);
        }
    }

    private void checkSignatureMatch(String appPubkey, String standPubkey) {
        // Each reader returns an empty string when it fails, so a failure on one side alone also
        // counts as a mismatch.
        if (!appPubkey.equals(standPubkey)) {
            try {
                // errorHandler is assigned in onCreate before any path can reach here; an
                // exception from sending is swallowed.
                errorHandler.sendEmptyMessage(MSG_CERT_ERROR);
            } catch (Exception ignored) {
            }
        }
    }

    private String getAppPublicKey() {
        String pubicKey = "";
        try {
            String packageName = getPackageName();
            // Only the first signing certificate is checked; the cast below throws for a non-RSA
            // key, which the catch turns into an empty result.
            PackageInfo packageInfo = PrivacyProxy.getPackageInfo(getPackageManager(), packageName,
                    PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            InputStream certStream = new ByteArrayInputStream(signature.toByteArray());
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
            RSAPublicKey rsaPublicKey = (RSAPublicKey) x509Cert.getPublicKey();
            // The modulus is rendered as decimal BigInteger text, which is the form the asset
            // string must match.
            pubicKey = rsaPublicKey.getModulus().toString();
        } catch (Exception e) {
            LogUtils.printDebug("APP PUBLIC KEY GET ERROR", e.toString());
        }
        return pubicKey;
    }

    private String readSignatureFromAssets(String fileName) {
        String signatureKey = "";
        // Lines are joined without separators, so Base64 wrapped over several lines decodes as one
        // block; flag 0 is Base64.DEFAULT.
        try (InputStreamReader inputStreamReader = new InputStreamReader(this.getAssets().open(fileName)); BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            byte[] decode = Base64.decode(result.toString(), 0);
            signatureKey = new String(decode, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.printDebug("APP PUBLIC KEY GET ERROR", e.toString());
        }
        return signatureKey;
    }

    private void navigateNext() {
        // Lets onResume restart the timer or route after the user has passed the consent step.
        privacyAgreed = true;
        boolean isVisible = isForeground;

        // 检查MainActivity是否已存在
        if (isVisible && YSApplication.getBaseComponent().isMainActivityOpen()) {
            MainThreadRunner.runOnMainThread(routeRunnable);
        } else {
            // Once this is false, later launches take the checkPrivacyVersion path in
            // continueLaunch, and RouteRunnable treats the user as returning.
            SharedPrefsUtils.putBoolean("is_first", false);
            // These requests run in parallel and none is awaited; the countdown starts with the
            // current remainingSeconds, and showSplash resets it later.
            fetchRadarSwitch();
            initPresenter();
            fetchSkinConfig();
            fetchIdentity();
            startCountdown();
        }
    }


    /**
     * Builds two dialogs but shows only privacyConfirmDialog; policyDialog stays hidden until the
     * user declines in the first one. A null tip is passed on first launch.
     */
    private void showPrivacyDialog(String tip, String title) {
        policyDialog = new PrivacyPolicyDialog(SplashActivity.this);
        policyDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleText(getResources().getString(R.string.privacy_policy_second_tip))
                .setContentText(buildPrivacySpan())
                .setLeftText("退出应用")
                .setRightText("同意")
                .setRightListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        // Agreeing here repeats the left-button path of privacyConfirmDialog:
                        // signature check, version stored, SDKs initialised, then navigateNext.
                        dialog.dismiss();
                        verifySignature();
                        if (privacyVersion == 0) {
                            // Fallback when no version was set; for example, 123456789 ms becomes
                            // 123456 s.
                            privacyVersion = System.currentTimeMillis() / SECOND_MS;
                        }
                        SharedPrefsUtils.putLong("sp_privacy_version", privacyVersion);
                        privacyAgreed = true;
                        YSApplication.initSdks(SplashActivity.this);
                        navigateNext();
                    }
                })
                .setLeftListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        // Declining this second prompt closes the splash without routing anywhere.
                        finish();
                    }
                });

        // 显示二次弹窗

        privacyConfirmDialog = new PrivacyPolicyNewDialog(this);
        // The left button carries the agree text and the right button the decline text; neither
        // the cancel flag nor a touch outside can dismiss this dialog.
        privacyConfirmDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleText(title)
                .setContent(tip)
                .setLeftText(getResources().getString(R.string.agree))
                .setRightText(getResources().getString(R.string.not_agree))
                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                .setLeftTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null))
                .setRightTextColor(ResourcesCompat.getColor(getResources(), R.color.login_80000000, null))
                .setMiddleText(getResources().getString(R.string.jump_visit_mode))
                .setMiddleListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        // Visitor mode is started for a result; onActivityResult then reruns
                        // fetchServerTime, which shows these dialogs again while is_first is still
                        // unset.
                        Intent intent = new Intent(SplashActivity.this, VisitModeActivity.class);
                        startActivityForResult(intent, 0);
                    }
                })
                .setLeftListener(new BaseDialog.OnDialogClickListener(false) {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        // Agreeing takes effect only when the dialog reports its agreement state
                        // as set; otherwise a toast asks the user to tick it and the dialog stays
                        // open.
                        if (privacyConfirmDialog.isAgreed()) {
                            dialog.dismiss();
                            verifySignature();
                            if (privacyVersion == 0) {
                                privacyVersion = System.currentTimeMillis() / SECOND_MS;
                            }
                            SharedPrefsUtils.putLong("sp_privacy_version", privacyVersion);
                            privacyAgreed = true;
                            YSApplication.initSdks(SplashActivity.this);
                            navigateNext();
                        } else {
                            String msg = getResources().getString(R.string.please_check_privacy_policy);
                            showToast(msg);
                        }
                    }
                })
                .setRightListener(new BaseDialog.OnDialogClickListener() {

                    @Override
                    public void onClick(BaseDialog dialog) {
                        // 关闭二次弹窗，显示第一次弹窗
                        dialog.dismiss();
                        // Declining gives the user a second chance through policyDialog instead of
                        // exiting at once.
                        policyDialog.show();
                    }
                }).show();
    }

    private SpannableStringBuilder buildPrivacySpan() {
        // Joins the intro text, the user-agreement link, the privacy-policy link and the closing
        // text, in that order.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString userProtocolSpan = new SpannableString(getResources().getString(R.string.privacy_policy_txt_new_user_policy));
        String protocolPrivacyStr = getResources().getString(R.string.privacy_policy_txt_new_privacy_policy);
        SpannableString privacyProtocolSpan = new SpannableString(protocolPrivacyStr);
        ClickableSpan userProtocolClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both links are drawn in the same colour without underline; the colour is looked
                // up on every redraw.
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, SimpleWebActivity.class);
                intent.putExtra("title", getResources().getString(R.string.user_policy));
                intent.putExtra("url", getResources().getString(R.string.user_policy_url));
                startActivity(intent);
            }
        };
        // The clickable span covers the whole link string.
        userProtocolSpan.setSpan(userProtocolClickableSpan, 0, userProtocolSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyProtocolSpanClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, SimpleWebActivity.class);
                intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                // The privacy page URL gets hideWithdrawBtn=1 appended; the user-agreement URL is
                // passed unchanged.
                intent.putExtra("url", getResources().getString(R.string.privacy_policy_url) + "?hideWithdrawBtn=1");
                startActivity(intent);
            }
        };

        privacyProtocolSpan.setSpan(privacyProtocolSpanClickableSpan, 0, privacyProtocolSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(getResources().getString(R.string.privacy_policy_second_txt_first));
        spannableStringBuilder.append(userProtocolSpan);
        spannableStringBuilder.append(privacyProtocolSpan);
        spannableStringBuilder.append(getResources().getString(R.string.privacy_policy_second_txt_last));
        return spannableStringBuilder;
    }

    private void loadSplashImage(RequestListener<Drawable> listener) {
        // Resets to the full 5 seconds and restarts the timer before the load starts, so the
        // countdown runs whether the image loads or fails.
        remainingSeconds = DEFAULT_SKIP_SECONDS;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountdown();
        // Glide.with throws for a destroyed activity, and this runs from a delayed post, so the
        // activity may already be gone.
        if (!isDestroyed()) {
            // The placeholder and the error image are the same default background, so a failed
            // load looks like the no-cover case but keeps the 5-second timer.
            Glide.with(this)
                    .load(splashBean.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(listener)
                    .placeholder(R.drawable.bg_splash_new)
                    .error(R.drawable.bg_splash_new)
                    .into(splashImage);
        }
    }

    /**
     * Returns true after scheduling a route when the intent is a launcher MAIN intent; callers use
     * it only when this activity is not the task root, and they return early on true.
     */
    private boolean handleLauncherIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                routeRunnable = new RouteRunnable();
                MainThreadRunner.runOnMainThread(routeRunnable);
                return true;
            }
        }
        return false;
    }

    private void fetchIdentity() {
        // The request passes the device IMEI from HardwareConfigManager; only a non-empty list
        // sets hasIdentity.
        ContentRepository.getInstance()
                .getIdentityBySystemNum(HardwareConfigManager.getInstance().getImei(true))
                .subscribe(new BaseObserver<IdentityResponse>() {
                    @Override
                    protected void dealOnNext(IdentityResponse identityResponse) {
                        hasIdentity = !identityResponse.getList().isEmpty();
                    }
                });
    }

    /**
     * Compares the server agreement version with the stored one; all three outcomes (missing data,
     * not newer, error) except the newer case go straight to navigateNext.
     */
    private void checkPrivacyVersion() {

        ContentRepository.getInstance().getPrivacyAgreements().subscribe(new BaseObserver<PrivacyAgreements>() {
            @Override
            protected void dealOnNext(PrivacyAgreements privacyAgreemenyts) {
                if (privacyAgreemenyts == null ||
                        privacyAgreemenyts.getData() == null ||
                        privacyAgreemenyts.getData().getVersion() == null) {
                    navigateNext();
                    return;
                }

                // The getLong default is the current privacyVersion, which is server time, so with
                // nothing stored a dialog appears only for a version later than now. For example,
                // stored 100 and server 150 shows the dialog and saves 150 on agreement.
                if (privacyAgreemenyts.getData().getVersion() > SharedPrefsUtils.getLong("sp_privacy_version", privacyVersion)) {
                    privacyVersion = privacyAgreemenyts.getData().getVersion();
                    privacyAgreed = false;
                    showPrivacyDialog(privacyAgreemenyts.getData().getValue(), privacyAgreemenyts.getData().getTitle());
                } else {
                    navigateNext();
                }
            }

            @Override
            protected void dealOnError(String onError) {
                super.dealOnError(onError);
                // A failed request does not block launch; it proceeds as if the agreement were
                // unchanged.
                navigateNext();
            }
        });
    }

    private void fetchRadarSwitch() {
        // Sends the literal version "3.0.0" and the ROM vendor; the visibility flag is stored only
        // when code is 0 and data is present.
        ContentRepository.getInstance().getRadarSwitch("3.0.0",
                        RomVendorMapper.INSTANCE.getRomVendor())
                .subscribe(new BaseObserver<BaseModel<RadarSwitchBean>>() {
                    @Override
                    protected void dealOnNext(BaseModel<RadarSwitchBean> boolBeanBaseModel) {
                        if (boolBeanBaseModel == null) {
                            return;
                        }
                        if (boolBeanBaseModel.code == 0 && boolBeanBaseModel.data != null) {
                            RadarSwitchBean shown = boolBeanBaseModel.data;
                            UserAccountUtils.setRadarShown(shown.getSwitch());
                        }
                    }
                });
    }

    private void initPresenter() {
        // A new presenter is attached on each call; loadSplash delivers its result through
        // showSplash on this view.
        SplashPresenter presenter = new SplashPresenter();
        presenter.attach(this);
        presenter.checkRadarNewsVisibility();
        presenter.loadSplash();
    }

    private void fetchServerTime() {
        // Both callbacks set privacyVersion in seconds, falling back to local time on an error or
        // an incomplete response, and then call continueLaunch once.
        ContentRepository.getInstance().getSysTime().subscribe(new BaseObserver<BaseModel<SysTimeBean>>() {
            @Override
            protected void dealOnError(String onError) {
                super.dealOnError(onError);
                privacyVersion = System.currentTimeMillis() / SECOND_MS;
                continueLaunch();
            }

            @Override
            protected void dealOnNext(BaseModel<SysTimeBean> sysTimeBeanBaseModel) {
                if (sysTimeBeanBaseModel != null && sysTimeBeanBaseModel.success()
                        && sysTimeBeanBaseModel.data != null
                        && sysTimeBeanBaseModel.data.getTime() != null) {
                    // Server time arrives in milliseconds; for example, 987654321 becomes 987654.
                    privacyVersion = sysTimeBeanBaseModel.data.getTime() / SECOND_MS;
                } else {
                    privacyVersion = System.currentTimeMillis() / SECOND_MS;
                }
                continueLaunch();
            }
        });

    }

    private void startCountdown() {

        // Cancelling here keeps a single timer; callers set remainingSeconds first, so 5 gives a
        // 5000 ms timer ticking each 1000 ms.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(remainingSeconds * SECOND_MS, SECOND_MS) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // 减去1秒
                remainingSeconds--;

                // 剩余时间小于等于0时只显示跳过
                if (remainingSeconds <= 0) {
                    // At zero or below, the label drops the seconds and reads only the skip text.
                    skipButton.setText("跳过");
                    return;
                }

                // Label is the skip text followed by the seconds and "S"; for example,
                // remainingSeconds 3 gives a label ending in "3S".
                skipButton.setText("跳过" + remainingSeconds + "S");
            }

            @Override
            public void onFinish() {
                skipButton.setText("跳过");
                // The skip button is hidden at the end; when the screen is in the background,
                // routing waits for onResume, which sees remainingSeconds at or below zero and
                // routes then.
                skipButton.setVisibility(View.GONE);
                if (isForeground) {
                    MainThreadRunner.runOnMainThread(routeRunnable);
                }
            }
        }.start();
    }

    private void fetchSkinConfig() {
        // Applies the theme colour, stored both as an int and as a string, plus the range value
        // and the sets of gray article and topic ids to the session manager.
        ContentRepository.getInstance().getSkinConfig().subscribe(new BaseObserver<SkinConfigBean>() {
            @Override
            protected void dealOnNext(SkinConfigBean skinConfigBean) {
                AppThemeConfigBean data = skinConfigBean.getConfig();
                AppThemeBean theme = data.getAppTheme();
                UserSessionManager manager = YSApplication.getBaseComponent();
                manager.setHeadConfig(theme.getColor());
                SharedPrefsUtils.putInt("sp_home_page_theme", theme.getColor());
                SharedPrefsUtils.putString("sp_app_theme", String.valueOf(theme.getColor()));
                SharedPrefsUtils.putString("sp_app_theme_range", theme.getGlobalHome());
                manager.setGrayArticleIdList(new HashSet<>(data.getArticle()));
                manager.setGrayTopicIdList(new HashSet<>(data.getSubject()));
            }
        });
    }

    /**
     * Maps URL substrings to item types. The first four tests are exclusive through else-if, the
     * certification test runs last and overrides them, and shareType is set independently. For
     * example, a URL with "circle?circleId" and "/personal/certification" ends with type 8.
     */
    private void setNewsTypeFromUrl(ItemBean itemBean, String url) {

        if (url.contains("topic?topicId")) {
            itemBean.setNewsType(1);
        } else if (url.contains("circle?circleId")) {
            itemBean.setNewsType(6);
        } else if (url.contains("circle-details?circleDetailsId")) {
            itemBean.setNewsType(7);
        } else if (url.contains("articleTypeId=4")) {
            itemBean.setNewsType(3);
        }
        if (url.contains("dynamic-details?dynamicId")) {
            itemBean.setShareType(2);
        }
        if (url.contains("/personal/certification")) {
            itemBean.setNewsType(8);
        }
    }

    private void continueLaunch() {
        // Resets the saved scroll position to 0 on every launch before branching.
        SharedPrefsUtils.putInt("sp_scroll_position", 0);
        // is_first defaults to true here, so a device with no stored flag is treated as a first
        // launch and gets the consent dialogs.
        if (!SharedPrefsUtils.getBoolean("is_first", true)) {
            verifySignature();
            checkPrivacyVersion();
        } else {
            showPrivacyDialog(null, getResources().getString(R.string.privacy_policy_txt_new_head));
        }
    }

    /**
     * 显示ToastUtil
     *
     * @param msg 消息
     */
    private void showToast(String msg) {
        // Null or empty messages are dropped without showing a toast.
        if (msg == null || msg.equals("")) {
            return;
        }
        ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void showSplash(SplashResponse response) {
        // The skip button, and the web button when the bean has a URL, appear only once the image
        // is ready; returning false lets Glide set the drawable itself.
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                skipButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(splashBean.getUrl())) {
                    jumpWebButton.setVisibility(View.VISIBLE);
                }
                return false;
            }

        };
        // A null response keeps any earlier splashBean rather than clearing it.
        if (response != null) {
            splashBean = response.getBean();
        }
        if (splashBean == null || TextUtils.isEmpty(splashBean.getCover())) {

            // With no cover, the countdown shortens to 2 seconds over the default background, and
            // the skip button stays hidden because only onResourceReady shows it.
            remainingSeconds = SHORT_SKIP_SECONDS;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            startCountdown();
            jumpWebButton.setVisibility(View.GONE);
            splashImage.setImageResource(R.drawable.bg_splash_new);
            return;
        }
        // The load waits 2000 ms while the timer started in navigateNext keeps running;
        // loadSplashImage then restarts it at 5, so the screen lasts about 7 seconds in total.
        MainThreadRunner.postDelayed(() -> loadSplashImage(listener), 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from any request code reruns the whole launch sequence from server time.
        fetchServerTime();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            // ClickThrottle drops rapid repeat taps so the route is not scheduled twice.
            if (!ClickThrottle.isFastClick()) {
                MainThreadRunner.runOnMainThread(routeRunnable);
            }
        } else if (id == R.id.tv_jump_web) {
            // Reports the click without waiting for the response, stops the timer so no auto-route
            // happens while the web page is open, and opens the URL through WebRouter. The
            // activity is not finished here; onResume later restarts the countdown from
            // remainingSeconds.
            if (splashBean == null) return;
            ContentRepository.getInstance().clickSplash(splashBean.getBootScreenId()).subscribe(new BaseObserver<SplashClickResponse>() {
                @Override
                protected void dealOnNext(SplashClickResponse splashResponseBaseModel) {

                }
            });
            //先取消倒计时
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            WebEvent webEvent;
            String url = splashBean.getUrl();

            ItemBean mItemBean = new ItemBean();
            mItemBean.jumpUrl = url;
            setNewsTypeFromUrl(mItemBean, url);
            Bundle repliesBundle = new Bundle();
            repliesBundle.putBoolean("isComment", false);
            // WebEvent type 3 wraps the item, and the bundle marks that this is not a comment
            // view.
            webEvent = new WebEvent(3, mItemBean);
            repliesBundle.putSerializable("WebEvent", webEvent);
            WebRouter.INSTANCE.openItem(mItemBean, repliesBundle, this);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher relaunch into an existing task routes straight on, so no layout is ever set
        // in that case.
        if (!isTaskRoot()) {
            if (handleLauncherIntent()) {
                return;
            }
        }

        GrayManager grayManager = GrayManager.INSTANCE;
        // Gray mode is applied to the decor view before the content is attached.
        if (grayManager.isGrayEnabled()) {
            grayManager.applyGray(getWindow().getDecorView());
        }

        Bundle bundle = getIntent().getExtras();
        // Created before fetchServerTime so that verifySignature always has a handler; a
        // no-argument Handler binds to the main looper this runs on.
        errorHandler = new CertErrorHandler(this);
        // A bring-to-front launch without the "key_message" extra also skips the splash and routes
        // at once.
        boolean sysmsg = bundle != null && bundle.containsKey("key_message");
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && !sysmsg) {
            routeRunnable = new RouteRunnable();
            MainThreadRunner.runOnMainThread(routeRunnable);
            return;
        }

        // Lays content out under a light status bar for a full-bleed image.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_splash, null));
        ActivityStackManager.getInstance().push(this);
        splashImage = findViewById(R.id.iv_splash);
        skipButton = findViewById(R.id.tv_skip);
        // Both buttons start hidden; showSplash's image listener reveals them.
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(this);
        jumpWebButton = findViewById(R.id.tv_jump_web);
        jumpWebButton.setVisibility(View.GONE);
        jumpWebButton.setOnClickListener(this);
        routeRunnable = new RouteRunnable();

        // 始终在fetchServerTime中处理跳转逻辑
        // 第一次启动：等待用户同意隐私政策后再跳转
        // 非第一次启动：由堆栈检查或continueLaunch处理
        fetchServerTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here; the timer was already cancelled in onPause, which
        // runs before destruction.
        if (countDownTimer != null) {
            countDownTimer = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Applies the same launcher check as onCreate to new intents, before the framework call.
        if (!isTaskRoot()) {
            if (handleLauncherIntent()) {
                return;
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled but remainingSeconds keeps its value, so onResume can restart
        // from it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a resume after a pause counts; the first onResume after onCreate finds isForeground
        // already true and does nothing.
        if (!isForeground) {
            isForeground = true;

            // 只有在合规弹窗处理完成后(非第一次且已同意)才重启计时器
            // 第一次启动：跳转逻辑在用户同意隐私政策后由navigateNext处理
            if (!SharedPrefsUtils.getBoolean("is_first", true) && privacyAgreed) {
                if (remainingSeconds > 0) {
                    // 重启计时器
                    startCountdown();
                } else {
                    // 倒计时已结束，直接执行跳转
                    MainThreadRunner.runOnMainThread(routeRunnable);
                }
            }
        }
    }

    private class RouteRunnable implements Runnable {
        @Override
        public void run() {
            // A deep-link URI is forwarded as "scheme"; otherwise the launch extras, plus the
            // intent action, are forwarded. When there are no extras, the bundle becomes null.
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    bundle.putParcelable("scheme", uri);
                } else {
                    bundle = intent.getExtras();
                    if (bundle != null) {
                        bundle.putString("_intent_action", intent.getAction());
                    }
                }
            }

            // is_first defaults to false here, unlike continueLaunch. A returning user without
            // identity goes to the main screen in non-fullscreen mode; everyone else goes to
            // identity selection.
            if (!SharedPrefsUtils.getBoolean("is_first", false) && !hasIdentity) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                Router.getInstance().navigate("YSActivity/", bundle);
            } else {
                Router.getInstance().navigate("IdentitySelectActivity", bundle);
            }
            // Finishing after navigating keeps Back from returning to the splash.
            finish();
        }
    }

    /**
     * Inner handler that works through the enclosing activity rather than through its constructor
     * argument; it shows a long toast and then finishes the activity.
     */
    public class CertErrorHandler extends Handler {
        public CertErrorHandler(SplashActivity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CERT_ERROR) {
                showCertError();
            }
        }

        private void showCertError() {
            try {
                Toast.makeText(SplashActivity.this, "证书错误，程序异常关闭", Toast.LENGTH_LONG).show();
                finish();
            } catch (Exception ignored) {
            }
        }
    }
}
