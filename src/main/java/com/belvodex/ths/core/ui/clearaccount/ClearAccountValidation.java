/*
 * SMS-code page that completes account removal. After inflation it wires its views, shows the
 * stored user id split like a phone number, binds its countdown listener to the shared
 * CheckCodeTimer and starts the countdown. The countdown disables the resend button until it ends.
 * When the code input reports a complete code, login is called with the phone and code; on code 0,
 * user data and push registration are cleared and the main screen reopens on a fresh task at index
 * 3. The resend button asks for a new code and restarts the countdown on success, and the listener
 * is unbound when the view detaches.
 */
package com.belvodex.ths.core.ui.clearaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.R;
import com.belvodex.ths.base.net.work.BaseModel;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.core.bean.UserInfo;
import com.belvodex.ths.core.model.LoginModel;
import com.belvodex.ths.core.ui.login.CheckCodeTimer;
import com.belvodex.ths.core.ui.login.view.PhoneCode;
import com.belvodex.ths.core.ui.mine.PageChangeListener;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.push.PushUtils;

import toast.ToastUtil;

public class ClearAccountValidation extends ConstraintLayout implements View.OnClickListener, ChangePageListenerHost {

    /**
     * Index passed to the main screen after a removal completed on this page.
     */
    private static final int FRAGMENT_VALIDATION = 3;
    /**
     * Minimum id length for the 3-4-4 split; shorter ids are shown unformatted.
     */
    private static final int PHONE_LENGTH = 11;
    /**
     * End of the middle group: characters at indexes 3 to 6.
     */
    private static final int PHONE_SECOND_SPLIT = 7;
    private TextView phoneHintView;
    private TextView obtainSmsButton;
    private PhoneCode codeInput;
    private ImageView backButton;
    /**
     * Filled by showPhoneHint from the stored user id and then sent with the code; null until
     * onFinishInflate runs.
     */
    private String phone = null;
    private PageChangeListener pageListener;

    /**
     * Callbacks from the shared timer: start disables the button and shows the count, each tick
     * updates the count, and finish re-enables the button with the retry text.
     */
    CheckCodeTimer.TimerListener countdownListener = new CheckCodeTimer.TimerListener() {

        @Override
        public CheckCodeTimer.TimerState getTimerState() {
            return CheckCodeTimer.DEFAULT_CODE_STATE;
        }

        @Override
        public void onTimerStarted(int time) {
            setUnFocusable();
            // The count followed by a suffix from a string resource; for example, a time of 59
            // shows "59" and then that suffix.
            String countTime = time + getContext().getString(R.string.obtain_validation_cut_down_time);
            obtainSmsButton.setText(countTime);
        }

        @Override
        public void onTimerTick(int time) {
            String countTime = time + getContext().getString(R.string.obtain_validation_cut_down_time);
            obtainSmsButton.setText(countTime);
        }

        @Override
        public void onTimerFinished() {
            setFocusable();
            obtainSmsButton.setText(getResources().getString(R.string.obtain_validation_aiain));
        }
    };

    private void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("Fragment", FRAGMENT_VALIDATION);
        ARouter.getInstance().build("/main/ys_activity")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .with(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void initCodeInput() {
        obtainSmsButton = (TextView) findViewById(R.id.btObtainSMS);
        backButton = (ImageView) findViewById(R.id.ivBack);
        codeInput = (PhoneCode) findViewById(R.id.etCheckNumber);
        phoneHintView = (TextView) findViewById(R.id.tvNumberInputHint);
        backButton.setOnClickListener(this);
        obtainSmsButton.setOnClickListener(this);
        codeInput.setOnInputListener(new PhoneCode.OnInputListener() {

            @Override
            public void onCodeCompleted(String code) {
                // The code sent is read again from the input view rather than taken from the
                // callback argument.
                new LoginModel().login(phone, codeInput.getPhoneCode()).subscribe(new BaseObserver<BaseModel<UserInfo>>() {

                    @Override
                    protected void dealOnNext(BaseModel<UserInfo> loginResponse) {
                        LogUtils.printError("验证码注销", loginResponse == null ? "" : loginResponse.toString());
                        if (loginResponse == null) {
                            showToast("注销失败");
                            return;
                        }
                        // Success here is code 0, not success() as on the confirmation page.
                        if (loginResponse.code == 0) {
                            UserAccountUtils.clearUserData();
                            PushUtils.clearToken();
                            PushUtils.stopPush();
                            navigateToMain();
                        }
                        // The server message is shown on both success and failure.
                        showToast(loginResponse.msg);
                    }

                });
            }

            @Override
            public void onCodeCountChanged(int count) {

            }

        });
        // Focus goes to the code input so typing can start at once.
        codeInput.requestFocus();
    }

    public ClearAccountValidation(Context context) {
        super(context);
    }

    public ClearAccountValidation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearAccountValidation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showPhoneHint() {
        String phoneNumberStr = UserAccountUtils.getUserId();
        phone = phoneNumberStr;
        // Show an 11-digit number split as 3-4-4
        if (phone.length() >= PHONE_LENGTH) {
            int prefixIndex = 3;
            int firstSplitIndex = prefixIndex;
            // For 12345678901 this gives " 123 4567 8901"; the leading space separates the number
            // from the hint text, and any characters past 11 stay in the last group.
            phoneNumberStr = " " + phone.substring(0, firstSplitIndex) + " " + phone.substring(firstSplitIndex, PHONE_SECOND_SPLIT) + " " + phone.substring(PHONE_SECOND_SPLIT);
        }

        // Hint text from resources with the number, formatted or not, appended.
        String hintText = getContext().getResources().getString(R.string.validation_has_send_text) + phoneNumberStr;
        phoneHintView.setText(hintText);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Starts the app-wide timer; its callbacks reach this page only while countdownListener is
     * bound.
     */
    public void startCountdown() {
        CheckCodeTimer.getInstance().start();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            if (pageListener != null) {
                pageListener.onPageReset();
            }
        }

        if (view == obtainSmsButton) {
            // Same request as on the confirmation page: a new code for the id stored under
            // user_id.
            new LoginModel().loginWithGraphCode(SharedPrefsUtils.getString("user_id", ""), null).subscribe(new BaseObserver<BaseModel<Object>>() {

                @Override
                protected void dealOnNext(BaseModel<Object> loginResponse) {
                    LogUtils.printError("获取验证码", loginResponse == null ? "" : loginResponse.toString());
                    if (loginResponse == null) {
                        showToast("获取验证码失败");
                    } else {
                        // The countdown restarts only when the server returns code 0.
                        if (loginResponse.code == 0) {
                            startCountdown();
                        } else {
                            showToast(loginResponse.msg);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initCodeInput();
        showPhoneHint();
        // Binding comes before start, so the first start callback reaches this page and disables
        // the button.
        CheckCodeTimer.getInstance().bindListener(countdownListener);
        startCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The app-wide timer lets go of a page that has left the screen.
        CheckCodeTimer.getInstance().removeListener(countdownListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setChangePageListener(PageChangeListener listener) {
        pageListener = listener;
    }

    /**
     * Guarded by the current state, so repeated calls change nothing; focusable and clickable are
     * switched together here and in setUnFocusable.
     */
    public void setFocusable() {
        if (!obtainSmsButton.isFocusable()) {
            obtainSmsButton.setFocusable(true);
            obtainSmsButton.setClickable(true);
        }
    }

    public void setUnFocusable() {
        if (obtainSmsButton.isFocusable()) {
            obtainSmsButton.setFocusable(false);
            obtainSmsButton.setClickable(false);
        }
    }
}
