/*
 * Account-removal confirmation page: a ConstraintLayout that wires its buttons after inflation and
 * reports page switches to a PageChangeListener set by its host. Back and cancel ask the listener
 * to reset the page. The remove button branches on the Wx login status. For "0", logout is called
 * directly; on success, local user data and push registration are cleared and the main screen
 * opens on a fresh task. For any other status, an SMS code is requested for the stored user id,
 * and on success the listener is asked to show the validation page.
 */
package com.belvodex.ths.core.ui.clearaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belvodex.ths.core.model.LoginModel;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;
import com.belvodex.ths.core.ui.mine.PageChangeListener;
import com.belvodex.ths.core.ui.mine.ChangePageListenerHost;
import com.belvodex.ths.push.PushUtils;

import toast.ToastUtil;

public class ClearAccount extends ConstraintLayout implements View.OnClickListener, ChangePageListenerHost {

    /**
     * Set by the host through setChangePageListener and may be null; each use is guarded, so
     * without it no page switch happens.
     */
    private PageChangeListener pageListener;
    private TextView clearAccountButton;
    private TextView cancelButton;
    private ImageView backButton;

    /**
     * Asks the host to swap in the validation layout, passing page type 0.
     */
    private void showValidationPage() {
        if (this.pageListener != null) {
            LoginPageChangeParam param = new LoginPageChangeParam();
            param.setLayoutResId(R.layout.page_clear_account_validation);
            param.setPageType(0);
            pageListener.onPageChanged(param);
        }
    }

    public ClearAccount(Context context) {
        super(context);
    }

    public ClearAccount(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearAccount(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Opens the main activity with the given index under the key "Fragment". The new-task and
     * clear-task flags leave no earlier screen on the back stack. The hosting activity is then
     * finished if the context is one.
     */
    private void navigateToMain(int fragmentIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("Fragment", fragmentIndex);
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

    /**
     * Called from onFinishInflate, so these child ids must exist in the inflated XML.
     */
    private void initViews() {
        clearAccountButton = (TextView) findViewById(R.id.btClearAccount);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearAccountButton.setOnClickListener(this);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, but a click matches at most one of them because the
        // buttons are distinct views.
        if (v == backButton || v == cancelButton) {
            if (pageListener != null) {
                pageListener.onPageReset();
            }
        }
        if (v == clearAccountButton) {
            // Only status "0" takes the direct logout path; any other value, including null, goes
            // through SMS validation.
            if (TextUtils.equals(UserAccountUtils.getWxLoginStatus(), "0")) {
                new LoginModel().logout().subscribe(new BaseObserver<BaseModel<Object>>() {

                    @Override
                    protected void dealOnNext(BaseModel<Object> loginResponse) {
                        LogUtils.printError("获取验证码", loginResponse == null ? "" : loginResponse.toString());
                        if (loginResponse == null) {
                            showToast("注销失败");
                        } else {
                            if (loginResponse.success()) {
                                // Local session, push token and push service are cleared only
                                // after the server reports success, and before navigating away.
                                UserAccountUtils.clearUserData();
                                PushUtils.clearToken();
                                PushUtils.stopPush();
                                showToast("注销成功");
                                // This path passes index 0 to the main screen; the validation page
                                // passes 3.
                                navigateToMain(0);
                            } else {
                                showToast(loginResponse.msg);
                            }
                        }
                    }

                });
            } else {
                // Requests a code for the id stored under user_id, with null as the second
                // argument; an empty id is sent when none is stored.
                new LoginModel().loginWithGraphCode(SharedPrefsUtils.getString("user_id", ""), null).subscribe(new BaseObserver<BaseModel<Object>>() {

                    @Override
                    protected void dealOnNext(BaseModel<Object> loginResponse) {
                        LogUtils.printError("获取验证码", loginResponse == null ? "" : loginResponse.toString());
                        if (loginResponse == null) {
                            showToast("获取验证码失败");
                        } else {
                            if (loginResponse.success()) {
                                // The code has been sent, so the host swaps in the validation
                                // page, whose inflation starts the countdown.
                                showValidationPage();
                            } else {
                                showToast(loginResponse.msg);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void setChangePageListener(PageChangeListener listener) {
        pageListener = listener;
    }
}
