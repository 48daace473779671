/*
 * Extends the web page activity for two cases. An isNeedShare extra decides whether the inherited
 * more button appears in the standard title bar. A non-empty userId extra makes initView hide the
 * standard bar; once a page has loaded, onCustomPageFinished shows a custom bar with white icons
 * under the status bar, and its QR button shows only for the stored user.
 */
package com.belvodex.ths.core.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UiHelper;
import com.belvodex.ths.commonui.titlebar.TitleBarStruct;

import androidx.annotation.Nullable;

@Route(path = "/web/no_share_web_activity")
public class NoShareWebActivity extends WebActivity {

    /**
     * Missing extras or a missing key give false; the result is boxed and checked with
     * Boolean.TRUE.equals in getTitleBarStruct.
     */
    private Boolean isNeedShare() {
        Boolean isNeedShareParam = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isNeedShareParam = extras.getBoolean("isNeedShare", false);
        }
        return isNeedShareParam;
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private String getPageUserId() {
        /** 页面参数 **/
        String userKey = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userKey = extras.getString("userId", "");
        }

        // An empty userId becomes null, so callers test only for null.
        return userKey.isEmpty() ? null : userKey;
    }


    private void initTitleBar() {
        View titleBar = findViewById(R.id.title_bar);

        ImageView back = titleBar.findViewById(R.id.back);
        ImageView rightView = titleBar.findViewById(R.id.right_view);
        TextView title = titleBar.findViewById(R.id.tv_title);

        StatusBarUtils.with(this).statusBarDarkFont(false).init();

        this.dismissTitleBar();

        titleBar.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).topMargin = this.getStatusBarHeight();

        UiHelper.setTextOrHide(title, null);
        back.setImageResource(R.drawable.icon_titlebar_back_white);
        rightView.setImageResource(R.drawable.qrcode_background);

        String userId = this.getPageUserId();
        // The QR button shows only when userId equals the stored user_id_real as text, and with
        // nothing stored the default 0 compares as "0". Example: userId "42" shows it when 42 is
        // stored.
        if (userId != null && userId.equals(String.valueOf(SharedPrefsUtils.getLong("user_id_real", 0L)))) {
            rightView.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(this::onBackClicked);
        rightView.setOnClickListener(this::openQrCode);
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    private void openQrCode(View view) {
        ARouter.getInstance().build("/social/qrcode")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(this);
    }

    @Nullable
    @Override
    public TitleBarStruct getTitleBarStruct() {
        super.getTitleBarStruct();
        TitleBarStruct struct = new TitleBarStruct();
        // titleView is replaced with a new middle view placed on the right; moreButton goes to the
        // center only when isNeedShare is true.
        this.titleView = createMiddleView();
        if (Boolean.TRUE.equals(isNeedShare())) {
            struct.setCenterView(moreButton);
        }
        struct.setRightView(titleView);

        return struct;
    }

    @Override
    protected void initView() {
        super.initView();
        String userId = this.getPageUserId();

        // Pages with a userId hide the standard title bar at setup, and the custom one appears
        // after the page loads.
        if (userId != null) {
            StatusBarUtils.with(this).statusBarDarkFont(false).init();
            this.dismissTitleBar();
        }
    }

    @Override
    public void onCustomPageFinished(WebView webView, String url) {
        super.onCustomPageFinished(webView, url);
        String userId = NoShareWebActivity.this.getPageUserId();

        if (userId != null) {
            // Runs after each finished page load, so the bar's visibility and listeners are set
            // again each time.
            this.initTitleBar();
        }
    }
}
