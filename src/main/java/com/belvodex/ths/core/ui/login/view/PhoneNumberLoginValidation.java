/*
 * A login page view that shows the number the SMS code went to, ties its resend button to the
 * app-wide CheckCodeTimer and passes the completed code to LoginPresenter. The host must call
 * setPreParam before the user finishes typing, because phone and loginType keep their defaults of
 * "" and 0 until then. Inflation creates and attaches the presenter, binds the countdown listener
 * and starts the timer, and detaching unbinds the listener. The presenter answers through the
 * LoginContract.View2 callbacks: showError clears the cells, getCodeSuccess restarts the countdown
 * and showLoading finishes the flow.
 */
package com.belvodex.ths.core.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.eventbus.BaseEvent;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.core.bean.IdentityUserBindRequest;
import com.belvodex.ths.core.bean.IdentityUserBindResponse;
import com.belvodex.ths.core.contract.LoginContract;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.pesenter.LoginPresenter;
import com.belvodex.ths.core.ui.login.CheckCodeTimer;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.login.LoginValidator;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.core.ui.mine.PageChangeListener;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtil;

/**
 * 短信验证码页：显示验证码发往的手机号，按共用的 60 秒倒计时控制重发按钮，输满 6 位后登录；
 * 绑定手机号模式（pageType 1）下改为绑定。
 */
public class PhoneNumberLoginValidation extends ConstraintLayout implements View.OnClickListener, LoginContract.View2, ChangePageListenerHost, PreParamReceiver {

    /**
     * Numbers with at least this many characters get the spaced split; shorter ones are shown
     * unchanged with no leading space.
     */
    private static final int PHONE_LENGTH = 11;
    /**
     * The last group takes everything from this index on, so a 12-digit number ends with a group
     * of five.
     */
    private static final int PHONE_SECOND_SPLIT = 7;

    private TextView phoneHintView;
    private TextView obtainSmsButton;
    private PhoneCode codeInput;
    private ImageView backButton;

    /**
     * Never null: setPreParam maps a null number to "".
     */
    private String phone = "";
    /**
     * Only the value 1 routes a completed code to resetPassword; every other value goes to
     * loginWithPassword.
     */
    private int loginType = 0;
    private PageChangeListener changePageListener;
    private LoginPresenter presenter;

    /**
     * The SMS button is disabled while the shared countdown runs and offers a retry when it ends.
     */
    CheckCodeTimer.TimerListener countdownListener = new CheckCodeTimer.TimerListener() {

        @Override
        public CheckCodeTimer.TimerState getTimerState() {
            return CheckCodeTimer.DEFAULT_CODE_STATE;
        }

        @Override
        public void onTimerStarted(int time) {
            // Both focus and clicks are turned off, so taps during the countdown do nothing.
            setUnFocusable();
            // The remaining count is put in front of the suffix string.
            obtainSmsButton.setText(time + getContext().getString(R.string.obtain_validation_cut_down_time));
        }

        @Override
        public void onTimerTick(int time) {
            obtainSmsButton.setText(time + getContext().getString(R.string.obtain_validation_cut_down_time));
        }

        @Override
        public void onTimerFinished() {
            setFocusable();
            obtainSmsButton.setText(getResources().getString(R.string.obtain_validation_aiain));
        }
    };

    public PhoneNumberLoginValidation(Context context) {
        super(context);
    }

    public PhoneNumberLoginValidation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumberLoginValidation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A new presenter is made on each inflation and given this view as its callback target.
        presenter = new LoginPresenter();
        presenter.attach(this);
        obtainSmsButton = findViewById(R.id.btObtainSMS);
        backButton = findViewById(R.id.ivBack);
        codeInput = findViewById(R.id.etCheckNumber);
        phoneHintView = findViewById(R.id.tvNumberInputHint);
        backButton.setOnClickListener(this);
        obtainSmsButton.setOnClickListener(this);
        codeInput.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onCodeCountChanged(int count) {
            }

            @Override
            public void onCodeCompleted(String code) {
                // loginType and phone come from setPreParam.
                if (loginType == 1) {
                    presenter.resetPassword(phone, code);
                } else {
                    presenter.loginWithPassword(phone, code);
                }
            }
        });
        codeInput.requestFocus();
        // The code has just been sent by the input page, so the countdown starts with this page.
        CheckCodeTimer.getInstance().bindListener(countdownListener);
        CheckCodeTimer.getInstance().start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The app-wide timer lets go of a page that has left the screen.
        CheckCodeTimer.getInstance().removeListener(countdownListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setPreParam(LoginPageChangeParam pageChangeParam) {
        // A null parameter keeps the earlier number and page type.
        if (pageChangeParam == null) {
            return;
        }
        loginType = pageChangeParam.getPageType();
        phone = pageChangeParam.getPhoneNumber() == null ? "" : pageChangeParam.getPhoneNumber();
        // An 11-digit number is shown split as 3-4-4, for example " 138 0000 0000".
        String phoneNumberStr = phone;
        if (phone.length() >= PHONE_LENGTH) {
            phoneNumberStr = " " + phone.substring(0, 3) + " " + phone.substring(3, PHONE_SECOND_SPLIT) + " " + phone.substring(PHONE_SECOND_SPLIT);
        }
        phoneHintView.setText(getResources().getString(R.string.validation_has_send_text) + phoneNumberStr);
    }

    @Override
    public void setChangePageListener(PageChangeListener listener) {
        changePageListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate, but a view can only match one of them.
        if (v == backButton) {
            if (changePageListener != null) {
                changePageListener.onPageReset();
            }
        }
        if (v == obtainSmsButton) {
            // This asks the presenter for a new code with a null second argument. The countdown
            // restarts only in getCodeSuccess, so a failed request leaves the button as it is.
            presenter.loginWithCode(phone, null);
        }
    }

    @Override
    public void showError(String text) {
        // A refused code is cleared so that it can be typed again.
        codeInput.clearCode();
        ToastUtil.showToast(getContext(), text, Toast.LENGTH_SHORT);
    }

    @Override
    public void getCodeSuccess() {
        // The same shared timer the page bound in onFinishInflate, so its ticks update this button
        // again.
        CheckCodeTimer.getInstance().start();
    }

    /**
     * The presenter calls this once the login or binding succeeded and the session is saved.
     */
    @Override
    public void showLoading() {
        // An event with id 2 and empty text goes to every subscriber of the default bus.
        EventBus.getDefault().post(new BaseEvent(2, ""));
        IdentityUserBindRequest request = new IdentityUserBindRequest();
        // The bind request carries only the device number from HardwareConfigManager.
        request.setSystemNum(HardwareConfigManager.getInstance().getImei(true));
        // The bind runs asynchronously, and its toast uses the application context, so it can
        // appear after the activity has finished.
        ContentRepository.getInstance().bindIdentityUser(request).subscribe(new BaseObserver<IdentityUserBindResponse>() {
            @Override
            protected void dealOnNext(IdentityUserBindResponse identityUserBindResponse) {
                ToastUtil.showToast(YSApplication.getApplication(), "登录成功", Toast.LENGTH_SHORT);
            }
        });
        UserSessionManager sessionManager = YSApplication.getBaseComponent();
        // Without a session component the personalize flag is not set.
        if (sessionManager != null) {
            sessionManager.setNeedPersonalizeChange(Boolean.TRUE);
        }
        // The page stays open only when the host is a LoginValidator that reports privacy agreed.
        // In every other case the context is cast to Activity and finished, so it must be an
        // Activity here.
        if (getContext() instanceof LoginValidator && ((LoginValidator) getContext()).isPrivacyAgreed()) {
            return;
        }
        ((Activity) getContext()).finish();
    }

    /**
     * Success is handled in showLoading, so this callback does nothing on this page.
     */
    @Override
    public void onLoginSuccess() {
    }

    /**
     * This page shows no captcha, so the bitmap is ignored.
     */
    @Override
    public void showCaptcha(Bitmap bitmap) {
    }

    /**
     * Restores both flags that setUnFocusable cleared, so the button accepts taps again.
     */
    private void setFocusable() {
        obtainSmsButton.setFocusable(true);
        obtainSmsButton.setClickable(true);
    }

    private void setUnFocusable() {
        obtainSmsButton.setFocusable(false);
        obtainSmsButton.setClickable(false);
    }
}
