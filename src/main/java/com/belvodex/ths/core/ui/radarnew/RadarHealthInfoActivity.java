/*
 * Web screen for radar health information. loadContent turns off title setup and loads the URL
 * held in a string resource. setupStatusBar sets non-dark status-bar text, makes the status bar
 * and title bar transparent, enables status bar scrolling and hides the right title image.
 */
package com.belvodex.ths.core.ui.radarnew;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.StatusBarUtils;

/**
 * 雷达健康资讯
 */
@Route(path = "/web/radar_healthinfo")
@StabilityInferred(parameters = 0)
public final class RadarHealthInfoActivity extends RadarWebActivity {


    /**
     * 加载网页
     */
    @Override
    public void loadContent() {
        setTitleInit(false);
        loadUrl(getResources().getString(R.string.radar_health_info));
    }

    /**
     * 设置状态栏样式
     */
    @Override
    public void setupStatusBar() {
        StatusBarUtils.Companion.with(this).statusBarDarkFont(false).init();

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // 标题栏背景设为透明
        setTitleBarBackground(Color.TRANSPARENT);

        // 启用状态栏滚动
        setStatusBarScroll();

        ImageView rightImage = getTitleRightView();
        // The right view may be absent, so it is hidden only when found; INVISIBLE keeps the space
        // it takes in the layout.
        if (null != rightImage) {
            rightImage.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public String getCurrentTitle() {
        return "";
    }

}
