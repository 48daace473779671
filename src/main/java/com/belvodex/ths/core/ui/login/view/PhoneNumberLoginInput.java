/*
 * A phone-number login page: the user types a number, ticks a privacy agreement, then either
 * requests an SMS code through LoginPresenter or starts WxLoginHelper.loginWithWx. onFinishInflate
 * attaches the presenter, wires the views and builds the first hint text; a TextWatcher then caps
 * the number at 11 characters and switches the SMS button between its enabled and grey looks. The
 * privacyChecked flag gates both login actions and is drawn as an image in a spannable hint that
 * is rebuilt on each toggle. Page switches go out through the host's PageChangeListener, and
 * setPreParam supplies loginType, which together with a session flag can turn the page into
 * bind-phone mode.
 */
package com.belvodex.ths.core.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.core.bean.IdentityUserBindRequest;
import com.belvodex.ths.core.bean.IdentityUserBindResponse;
import com.belvodex.ths.core.contract.LoginContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.pesenter.LoginPresenter;
import com.belvodex.ths.core.ui.login.LoginValidator;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.login.loginutil.WxLoginHelper;
import com.belvodex.ths.core.ui.mine.PageChangeListener;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;

import toast.ToastUtil;

/**
 * Serves as its own click listener for every button and as the LoginContract.View2 target that
 * LoginPresenter calls back into.
 */
public class PhoneNumberLoginInput extends ConstraintLayout implements View.OnClickListener, LoginContract.View2, ChangePageListenerHost, PreParamReceiver {

    private ImageView backButton;
    private TextView obtainSmsButton;
    private TextView privacyHintText;
    private EditText phoneNumberEdit;
    private TextView shadowView;
    private View checkClickArea;
    private TextView titleText;
    private ImageView wxLoginButton;

    /**
     * Set by the host after inflation; each use checks it for null, so page changes are silently
     * skipped until it is set.
     */
    private PageChangeListener changePageListener;
    /**
     * Defaults to 0 and is replaced only by setPreParam; 1 forces bind-phone mode, and the value
     * is forwarded as the page type of the validation page.
     */
    private int loginType = 0;

    /**
     * Created and attached in onFinishInflate before any click listener exists, so onClick can use
     * it without a null check.
     */
    private LoginPresenter presenter;
    /**
     * Starts false and is flipped only by taps on checkClickArea.
     */
    private boolean privacyChecked = false;

    public PhoneNumberLoginInput(Context context) {
        super(context);
    }

    public PhoneNumberLoginInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumberLoginInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String text) {
        ToastUtil.showToast(getContext(), text, Toast.LENGTH_SHORT);
    }

    /**
     * Called by the presenter after a code request succeeds; it moves to the page_login_validation
     * layout in mode 0, carrying loginType and the number as the field holds it now.
     */
    @Override
    public void getCodeSuccess() {
        if (changePageListener != null) {
            LoginPageChangeParam pageChangeParam = new LoginPageChangeParam();
            pageChangeParam.setLayoutResId(R.layout.page_login_validation);
            pageChangeParam.setPageMode(0);
            pageChangeParam.setPageType(loginType);
            pageChangeParam.setPhoneNumber(phoneNumberEdit.getText().toString());
            changePageListener.onPageChanged(pageChangeParam);
        }
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {

    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * Each branch compares against a cached view, except the temporary-settings button, which is
     * not cached and is matched by id.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (changePageListener != null) {
                changePageListener.onPageReset();
            }
        }
        if (v == obtainSmsButton) {
            // Without the agreement ticked, a toast is shown and no request is made.
            if (!privacyChecked) {
                String text = getContext().getResources().getString(R.string.please_check_privacy_policy);
                ToastUtil.showToast(getContext(), text, Toast.LENGTH_SHORT);
                return;
            }
            presenter.loginWithCode(phoneNumberEdit.getText().toString(), null);
        }
        if (v == wxLoginButton) {
            if (!privacyChecked) {
                String text = getContext().getResources().getString(R.string.please_check_privacy_policy);
                ToastUtil.showToast(getContext(), text, Toast.LENGTH_SHORT);
                return;
            }
            // The helper reports back through this callback, and the code and message go to
            // handleLoginResult.
            WxLoginHelper.getInstance().loginWithWx((code, msg) -> {
                handleLoginResult(code, msg);
            });
        }
        if (v == checkClickArea) {
            // The whole hint is rebuilt, because the checkbox is an image span whose bitmap
            // depends on this flag.
            privacyChecked = !privacyChecked;
            updatePrivacyText();
        }

        if (v.getId() == R.id.tv_tmp_user_setting) {
            // Navigation is skipped whenever ClickThrottle.isFastClick reports true.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/login/tmp_setting")
                    .navigation(getContext());
        }

    }

    /**
     * 微信登录返回处理
     *
     * @param result login result code, based on WxLoginHelper
     * @param msg    login result message, based on WxLoginHelper
     */
    private void handleLoginResult(int result, String msg) {
        // Code 1 binds the identity and then finishes; code 3 asks the listener for a page change
        // with a null parameter; any other code is ignored.
        if (result == 1) {
            bindIdentityUser();
            finishPage();
        } else if (result == 3) {
            if (changePageListener != null) {
                changePageListener.onPageChanged(null);
            }
        }
    }

    /**
     * The request's system number is HardwareConfigManager.getImei(true); a successful response
     * only shows a toast through showError.
     */
    private void bindIdentityUser() {
        IdentityUserBindRequest request = new IdentityUserBindRequest();
        request.setSystemNum(HardwareConfigManager.getInstance().getImei(true));

        ContentRepository.getInstance().bindIdentityUser(request).subscribe(new BaseObserver<IdentityUserBindResponse>() {
            @Override
            protected void dealOnNext(IdentityUserBindResponse identityUserBindResponse) {
                PhoneNumberLoginInput.this.showError("登录成功");
            }
        });

        // This flag is set right after subscribe returns, independent of dealOnNext, and only when
        // the base component is not null.
        UserSessionManager sessionManager = YSApplication.getBaseComponent();
        if (sessionManager != null) {
            sessionManager.setNeedPersonalizeChange(Boolean.TRUE);
        }

    }

    /**
     * The page stays open when the host is a LoginValidator that reports privacy agreed; otherwise
     * the context must be an Activity, or the cast throws ClassCastException.
     */
    public void finishPage() {
        if (getContext() instanceof LoginValidator && ((LoginValidator) getContext()).isPrivacyAgreed()) {
            return;
        }
        ((Activity) getContext()).finish();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        presenter = new LoginPresenter();
        presenter.attach(this);
        // initViews has to run before updatePrivacyText and updateTitleForBind, since both write
        // to views it looks up.
        initViews();
        updatePrivacyText();
        updateTitleForBind();
    }

    @Override
    public void setChangePageListener(PageChangeListener changePageListener) {
        this.changePageListener = changePageListener;
    }

    /**
     * A null parameter is ignored; bind mode can be switched on here after inflation but never off
     * again, because updateTitleForBind only hides the button and changes the title.
     */
    @Override
    public void setPreParam(LoginPageChangeParam pageChangeParam) {
        if (pageChangeParam != null) {
            loginType = pageChangeParam.getPageType();
            updateTitleForBind();
        }
    }

    private void initViews() {
        obtainSmsButton = findViewById(R.id.btObtainSMS);
        phoneNumberEdit = findViewById(R.id.etPhoneNumber);
        privacyHintText = findViewById(R.id.tvPhoneNumberHint);
        shadowView = findViewById(R.id.tv_shadow);
        backButton = findViewById(R.id.ivBack);
        checkClickArea = findViewById(R.id.vCbCheckClickArea);
        titleText = findViewById(R.id.tvNumberInputTitle);
        wxLoginButton = findViewById(R.id.ivWXLogin);

        backButton.setOnClickListener(this);
        checkClickArea.setOnClickListener(this);
        obtainSmsButton.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 11 characters disables the button; 11 or more enables it only if
                // isPhoneValid passes, otherwise its state is left as it was, e.g. 10 digits
                // disables, and an invalid 11th digit keeps it disabled.
                if (s.toString().length() < 11) {
                    setUnFocusable();
                } else if (isPhoneValid()) {
                    setFocusable();
                }
                // Longer input is cut to its first 11 characters with the cursor at the end;
                // setText fires this watcher again with length 11, which then runs the validity
                // branch, e.g. a pasted 13-digit string.
                if (s.toString().length() > 11) {
                    phoneNumberEdit.setText(s.subSequence(0, 11));
                    phoneNumberEdit.setSelection(11);
                }
            }
        });

        findViewById(R.id.tv_tmp_user_setting).setOnClickListener(this);
        // Deferred 200 ms so that hideKeyboard runs on the UI thread after the view has laid out;
        // it calls CommonUtils.showSoftKeyboard on the number field.
        postDelayed(this::hideKeyboard, 200);
    }

    /**
     * 更新协议文字
     */
    private void updatePrivacyText() {
        // The hint is built as checkbox image, head text, user-policy link, joining text,
        // privacy-policy link.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spUser = new SpannableString(getResources().getString(R.string.privacy_policy_text_user));
        SpannableString spPrivacyLast = new SpannableString(getResources().getString(R.string.privacy_policy_text_last));

        // A single space holds the image span, so the checkbox takes up one character of the text.
        SpannableString spImg = new SpannableString(" ");
        Bitmap bitmap;
        if (privacyChecked) {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.login_agreement);
        } else {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.login_disagreement);
        }
        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap) {
            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                Drawable b = getDrawable();
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // Centres the image on the text line: the line midpoint is (y+descent +
                // y+ascent)/2, minus half the drawable's height; with y=40, ascent=-30, descent=8
                // and a 20 px drawable this gives 29-10=19, so the image spans 19 to 39 around 29.
                int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
                // save and restore keep the translation from shifting whatever the canvas draws
                // next.
                canvas.save();
                canvas.translate(x, transY);
                b.draw(canvas);
                canvas.restore();
            }
        };
        spImg.setSpan(imageSpan, 0, spImg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens WebActivity with the user-policy URL under otherUrl and its title under
                // title.
                Bundle bdUser = new Bundle();
                bdUser.putString("otherUrl", getResources().getString(R.string.user_policy_url));
                bdUser.putString("title", getResources().getString(R.string.user_policy));
                Router.getInstance().navigate("WebActivity/", bdUser);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link keeps its resource colour with no underline, in place of the default
                // link style.
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);
            }
        }, 0, spUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spPrivacyLast.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bdPrivacy = new Bundle();
                bdPrivacy.putString("otherUrl", getResources().getString(R.string.privacy_policy_url));
                bdPrivacy.putString("title", getResources().getString(R.string.privacy_policy));
                Router.getInstance().navigate("WebActivity/", bdPrivacy);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);
            }
        }, 0, spPrivacyLast.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spImg);
        spannableStringBuilder.append(getResources().getString(R.string.privacy_policy_text_head));
        spannableStringBuilder.append(spUser);
        spannableStringBuilder.append(getResources().getString(R.string.privacy_policy_text_and));
        spannableStringBuilder.append(spPrivacyLast);

        privacyHintText.setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight removes the tap background.
        privacyHintText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyHintText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The button state and the shadow background always change together, so the two never
     * disagree.
     */
    private void setFocusable() {
        obtainSmsButton.setFocusable(true);
        obtainSmsButton.setClickable(true);
        obtainSmsButton.setBackgroundResource(R.drawable.page_login_button_bg);
        shadowView.setBackgroundResource(R.drawable.btn_shdow);
    }

    private void setUnFocusable() {
        obtainSmsButton.setFocusable(false);
        obtainSmsButton.setClickable(false);
        obtainSmsButton.setBackgroundResource(R.drawable.page_login_button_bg_gray);
        shadowView.setBackgroundResource(R.drawable.btn_shdow_new);
    }

    private boolean isPhoneValid() {
        return CommonUtils.isPhoneNumber(phoneNumberEdit.getText().toString());
    }

    private void hideKeyboard() {
        CommonUtils.showSoftKeyboard(phoneNumberEdit);
    }

    /**
     * A wxLoginBindPhone value of 1 is used up here by setting it to 2, so only the first call
     * sees it; loginType 1 turns bind mode on in any call.
     */
    private void updateTitleForBind() {
        boolean isBindPhone = false;
        if (YSApplication.getBaseComponent().getWxLoginBindPhone() == 1) {
            YSApplication.getBaseComponent().setWxLoginBindPhone(2);
            isBindPhone = true;
        }
        if (loginType == 1) {
            isBindPhone = true;
        }
        if (isBindPhone) {
            wxLoginButton.setVisibility(GONE);
            titleText.setText(getResources().getString(R.string.bind_phone_number));
        }
    }

}
