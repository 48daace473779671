/*
 * A login page that offers back, switch-to-SMS and WxLoginHelper login, reporting the choice to
 * the rest of the app through flags on YSApplication.getBaseComponent() and then finishing its
 * Activity. Tapping the Wx button shows a toast and a bottom dialog with the privacy text; tapping
 * the dialog's cb_Check both dismisses it and calls loginWithWx, so that tap is the agreement.
 * Result codes 1 and 3 set different flags and finish; other codes leave the page open. When
 * GrayManager has gray mode on, it is applied to the page root and to the dialog view.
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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.DisplayUtils;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.core.ui.login.PreParamReceiver;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.login.loginutil.WxLoginHelper;

import toast.ToastUtil;

/**
 * Unlike the input page it has no page-change listener; leaving the page always means finishing
 * the Activity.
 */
public class PhoneNumberLoginOneKey extends ConstraintLayout implements View.OnClickListener, PreParamReceiver {

    private ImageView backButton;
    private TextView smsLoginText;
    private ImageView wxLoginButton;

    /**
     * Holds the dialog that is currently shown so dismissPrivacyDialog can close it; it is null
     * when no dialog is shown, and each showPrivacyDialog call replaces it.
     */
    private AlertDialog privacyDialog;

    public PhoneNumberLoginOneKey(Context context) {
        super(context);
    }

    public PhoneNumberLoginOneKey(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumberLoginOneKey(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        // Back and SMS both finish, then set their own flag, so the flags are the only record of
        // which button ended the page.
        if (v == backButton) {
            finishActivity();
            YSApplication.getBaseComponent().setFinishLogin(true);
        }
        if (v == smsLoginText) {
            finishActivity();
            YSApplication.getBaseComponent().setSmsLogin(true);
        }
        if (v == wxLoginButton) {
            // The toast appears on every tap, before the dialog, since this page has no checkbox
            // of its own.
            String text = getContext().getResources().getString(R.string.please_check_privacy_policy);
            ToastUtil.showToast(getContext(), text, Toast.LENGTH_SHORT);
            showPrivacyDialog();
        }
        if (v.getId() == R.id.tv_tmp_user_setting) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/login/tmp_setting")
                    .navigation(getContext());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        if (GrayManager.INSTANCE.isGrayEnabled()) {
            GrayManager.INSTANCE.applyGray(getRootView());
        }
    }

    /**
     * This page needs nothing from the previous one; the method exists only to satisfy
     * PreParamReceiver.
     */
    @Override
    public void setPreParam(LoginPageChangeParam pageChangeParam) {
        // nothing to do
    }

    private void initViews() {
        smsLoginText = findViewById(R.id.tvSmsLogin);
        backButton = findViewById(R.id.ivBack);
        wxLoginButton = findViewById(R.id.ivWXLogin);

        backButton.setOnClickListener(this);
        smsLoginText.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);

        findViewById(R.id.tv_tmp_user_setting).setOnClickListener(this);
    }

    private void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // With a null root the layout's own root params are dropped, so the size is set through
        // the window attributes below.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_wx_login_privacy_policy, null);
        if (GrayManager.INSTANCE.isGrayEnabled()) {
            GrayManager.INSTANCE.applyGray(dialogView);
        }
        TextView privacyContent = dialogView.findViewById(R.id.tv_content);
        // This click stands in for the user's consent: it closes the dialog and starts login at
        // once.
        dialogView.findViewById(R.id.cb_Check).setOnClickListener(view -> {
            onPrivacyCheckClicked(view);
        });
        setPrivacySpans(privacyContent);
        builder.setView(dialogView);
        privacyDialog = builder.create();
        // getWindow is called after create and before show, so these attributes take effect when
        // the dialog first appears.
        Window dialogWindow = privacyDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.getDecorView().setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.wx_login_privacy_policy_bg, null));
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is a fixed 80 dp converted to pixels; width fills the screen.
        attributes.height = DisplayUtils.dp2px(getContext(), 80f);
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);
        // setGravity writes the window gravity after setAttributes, so BOTTOM replaces the CENTER
        // set above.
        dialogWindow.setGravity(Gravity.BOTTOM);
        privacyDialog.show();
    }

    /**
     * Builds the same image-head-link-and-link text as the input page, but the checkbox bitmap is
     * always the unticked one.
     */
    private void setPrivacySpans(TextView tvLoginHint){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spUser = new SpannableString(getResources().getString(R.string.privacy_policy_text_user));
        SpannableString spPrivacyLast = new SpannableString(getResources().getString(R.string.privacy_policy_text_last));

        SpannableString spImg = new SpannableString(" ");
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.login_disagreement);
        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap) {
            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                Drawable b = getDrawable();
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // Centres the image on the line: (2y+descent+ascent)/2 minus half the drawable
                // height, e.g. y=40, ascent=-30, descent=8 and a 20 px image give 19.
                int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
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
                Bundle bdUser = new Bundle();
                // The link target travels as a serialized WebEvent under the key WebEvent, with
                // type 1, the URL and the title.
                bdUser.putSerializable("WebEvent", new WebEvent(1,
                        getResources().getString(R.string.user_policy_url),
                        getResources().getString(R.string.user_policy)));
                Router.getInstance().navigate("WebActivity/", bdUser);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourcesCompat.getColor(getResources(), R.color.color_80f03e3e, null));
                ds.setUnderlineText(false);
            }
        }, 0, spUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spPrivacyLast.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bdPrivacy = new Bundle();
                bdPrivacy.putSerializable("WebEvent", new WebEvent(1,
                        getResources().getString(R.string.privacy_policy_url),
                        getResources().getString(R.string.privacy_policy)));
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

        tvLoginHint.setText(spannableStringBuilder);
        tvLoginHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginHint.setHighlightColor(Color.TRANSPARENT);
    }

    private void onPrivacyCheckClicked(View view) {
        dismissPrivacyDialog();
        startOneKeyLogin();
    }

    /**
     * The null check and the reset make repeat calls do nothing once the dialog is gone.
     */
    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.cancel();
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    private void startOneKeyLogin() {
        WxLoginHelper.getInstance().loginWithWx((code, msg) -> {
            handleLoginResult(code, msg);
        });
    }

    /**
     * Code 1 marks Wx login finished and code 3 marks that the phone must be bound from this page;
     * both then finish the Activity.
     */
    private void handleLoginResult(int result, String msg) {
        if (result == 1) {
            YSApplication.getBaseComponent().setFinishWXLogin(true);
            finishActivity();
        } else if (result == 3) {
            YSApplication.getBaseComponent().setWxLoginBindPhoneInOnekey(true);
            finishActivity();
        }
    }

    /**
     * When the context is not an Activity, nothing is finished and the flags set by callers still
     * stand.
     */
    private void finishActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
