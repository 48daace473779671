/*
 * Login form with a phone field, a 4-character picture captcha and a text verification code. A
 * shared TextWatcher re-enables the get-code and login buttons as the user types. Clicks go to a
 * LoginPresenter, which reports back through the View2 callbacks. The get-code countdown lives in
 * the CheckCodeTimer singleton: the page binds codeTimerListener after inflation and unbinds it on
 * detach, so a running countdown carries over to a new instance of the page.
 */
package com.belvodex.ths.core.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvodex.ths.R;
import com.belvodex.ths.base.eventbus.BaseEvent;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.core.contract.LoginContract;
import com.belvodex.ths.core.pesenter.LoginPresenter;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.core.ui.mine.PageChangeListener;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtil;

public class LoginPage extends LinearLayout implements View.OnClickListener, LoginContract.View2, ChangePageListenerHost, PreParamReceiver {
    private EditText phoneEdit;
    private EditText picVerificationEdit;
    private EditText codeVerificationEdit;
    private ImageView picVerificationImage;
    private TextView getCodeView;
    private TextView privacyPolicyView;
    private Button loginButton;

    private PageChangeListener changePageListener;

    private LoginPresenter presenter;

    public LoginPage(Context context) {
        super(context);
    }

    public LoginPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True from onTimerStarted until onTimerFinished. The TextWatcher reads it so typing cannot
     * re-enable the get-code button mid-countdown.
     */
    private boolean codeCountingDown;

    CheckCodeTimer.TimerListener codeTimerListener = new CheckCodeTimer.TimerListener() {

        @Override
        public CheckCodeTimer.TimerState getTimerState() {
            // Always returns the shared static state, so every LoginPage instance drives and
            // observes the same countdown.
            return CheckCodeTimer.DEFAULT_CODE_STATE;
        }

        @Override
        public void onTimerStarted(int seconds) {
            codeCountingDown = true;
            // Starting a new countdown clears any code typed before.
            codeVerificationEdit.setText("");
            updateGetCodeButton(false);
            getCodeView.setText(seconds + "s");
        }

        @Override
        public void onTimerTick(int seconds) {
            codeCountingDown = true;
            getCodeView.setText(seconds + "s");
        }

        @Override
        public void onTimerFinished() {
            codeCountingDown = false;
            // When the countdown ends, the button is enabled only if the phone and captcha inputs
            // are currently valid.
            updateGetCodeButton(isGetCodeInputValid());
            getCodeView.setText(getResources().getString(R.string.login_verification_get));
        }
    };

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change in any of the three fields re-evaluates both buttons.
            loginButton.setEnabled(isLoginInputValid());
            updateGetCodeButton(!codeCountingDown && isGetCodeInputValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void updateGetCodeButton(boolean enable) {
        getCodeView.setEnabled(enable);
        getCodeView.setTextColor(ContextCompat.getColor(getContext(), enable ? R.color.blue : R.color.new_color_d2d2d2));
    }

    private void setupPrivacyPolicy() {
        SpannableString privacyPolicyStr = new SpannableString(getResources().getString(R.string.privacy_policy_text));
        // The clickable span covers character index 11 to the end of the string resource, so that
        // resource must be at least 11 characters long or setSpan will reject the range.
        privacyPolicyStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The page URL is the base_ip resource with the privacy_policy_url resource
                // appended. It is passed to the router under the key "WebEvent".
                bundle.putSerializable("WebEvent", new WebEvent(1, getResources().getString(com.belvodex.ths.R.string.base_ip) + getResources().getString(R.string.privacy_policy_url), getResources().getString(R.string.privacy_policy)));
                Router.getInstance().navigate("WebActivity/", bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Fixed link color with no underline, overriding the default link styling.
                ds.setColor(Color.parseColor("#0091FF"));
                ds.setUnderlineText(false);
            }
        }, 11, privacyPolicyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        privacyPolicyView.setText(privacyPolicyStr);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * All three must hold: the phone passes isPhoneNumber, the code passes isValidCheckCode, and
     * the captcha is exactly 4 characters. For example, a 3-character captcha keeps login
     * disabled.
     */
    private boolean isLoginInputValid() {
        return CommonUtils.isPhoneNumber(phoneEdit.getText().toString())
                && CommonUtils.isValidCheckCode(codeVerificationEdit.getText().toString())
                && picVerificationEdit.getText().toString().length() == 4;
    }

    private boolean isGetCodeInputValid() {
        return CommonUtils.isPhoneNumber(phoneEdit.getText().toString())
                && picVerificationEdit.getText().toString().length() == 4;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    /**
     * Starts the shared countdown. The timer ignores this call while a countdown is already
     * running.
     */
    @Override
    public void onLoginSuccess() {
        CheckCodeTimer.getInstance().start();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. Each branch sends the current field text to the
        // presenter.
        if (v == picVerificationImage) {
            presenter.requestCaptcha();
        }

        if (v == getCodeView) {
            presenter.loginWithCode(phoneEdit.getText().toString(), picVerificationEdit.getText().toString());
        }

        if (v == loginButton) {
            presenter.loginWithPassword(phoneEdit.getText().toString(), codeVerificationEdit.getText().toString());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The presenter is attached before the views are looked up. requestCaptcha runs last,
        // after picVerificationImage exists, because showCaptcha writes into it.
        presenter = new LoginPresenter();
        presenter.attach(this);

        phoneEdit = findViewById(R.id.et_phone);
        picVerificationEdit = findViewById(R.id.et_pic_verification);
        codeVerificationEdit = findViewById(R.id.et_txt_verification);
        picVerificationImage = findViewById(R.id.pic_verification_img);
        getCodeView = findViewById(R.id.get_code);
        privacyPolicyView = findViewById(R.id.read_privacy_policy);
        loginButton = findViewById(R.id.login_btn);

        phoneEdit.addTextChangedListener(inputWatcher);
        picVerificationEdit.addTextChangedListener(inputWatcher);
        codeVerificationEdit.addTextChangedListener(inputWatcher);

        getCodeView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        picVerificationImage.setOnClickListener(this);

        // Binding may call onTimerStarted synchronously, which touches codeVerificationEdit and
        // getCodeView, so it must come after the findViewById calls.
        CheckCodeTimer.getInstance().bindListener(codeTimerListener);

        setupPrivacyPolicy();
        presenter.requestCaptcha();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The app-wide timer lets go of a page that has left the screen.
        CheckCodeTimer.getInstance().removeListener(codeTimerListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoading() {
        // Posts a BaseEvent with code 2 on the default EventBus, then notifies the page-change
        // listener, if one is set, with null.
        EventBus.getDefault().post(new BaseEvent(2, ""));
        if (changePageListener != null) {
            changePageListener.onPageChanged(null);
        }
    }

    @Override
    public void showCaptcha(Bitmap data) {
        picVerificationImage.setImageBitmap(data);
    }

    @Override
    public void setChangePageListener(PageChangeListener listener) {
        changePageListener = listener;
    }

    @Override
    public void setPreParam(LoginPageChangeParam param) {
    }
}
