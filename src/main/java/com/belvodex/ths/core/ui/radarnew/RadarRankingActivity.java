/*
 * Web screen for the radar ranking page. loadContent turns off title setup and loads the URL held
 * in a string resource. setupStatusBar sets non-dark status-bar text, transparent status and title
 * bars and status bar scrolling. Unlike the health-information screen, it leaves the right title
 * view as it is.
 */
package com.belvodex.ths.core.ui.radarnew;

import android.graphics.Color;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.StatusBarUtils;

/**
 * 雷达排行榜
 */
@Route(path = "/web/radar_ranking")
@StabilityInferred(parameters = 0)
public final class RadarRankingActivity extends RadarWebActivity {

    /**
     * 加载网页
     */
    @Override
    public void loadContent() {
        setTitleInit(false);
        loadUrl(getResources().getString(R.string.radar_health_ranking));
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
    }


    @Override
    public String getCurrentTitle() {
        return "";
    }

}
