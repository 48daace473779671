/*
 * Shows the news and notice tabs at the left of the radar title bar and keeps the selected tab in
 * application-wide state through YSApplication getRadarTab and setRadarTab, where -1 means no tab
 * has been chosen yet. After inflation, a preference decides whether the news tab is shown, a
 * default tab is stored if none exists, and both tabs are styled to match. A tap on the unselected
 * tab stores it, restyles both tabs and then tells the listener, if one is set.
 */
package com.belvodex.ths.core.ui.radar.titlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.util.PreferenceUtil;

/**
 * @function 新闻，公告切换标签
 */
public class RadarTitleBarLeft extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned only in onFinishInflate, so the layout must hold both ids before any click or
     * restyle reaches these fields.
     */
    private TextView newsTag, noticeTag;

    /**
     * These values are what gets stored as the radar tab in YSApplication.
     */
    public static final int TAB_NEWS = 1;
    public static final int TAB_NOTICE = 2;

    /**
     * May stay null, in which case taps still switch and restyle tabs but nobody is notified.
     */
    private RadarTitleBarListener clickListener;

    public RadarTitleBarLeft(Context context) {
        super(context);
    }

    public RadarTitleBarLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarTitleBarLeft(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleBarClick(RadarTitleBarListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        newsTag = findViewById(R.id.tag_news);
        noticeTag = findViewById(R.id.tag_notice);

        newsTag.setOnClickListener(this);
        noticeTag.setOnClickListener(this);

        //根据配置展示新闻标签
        boolean isShow = PreferenceUtil.getBoolean("radar_news_show", true);
        // GONE also frees the tab's space, so the notice tab moves into its place.
        newsTag.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // A default is picked only when nothing is stored, so a tab chosen earlier survives
        // re-inflation; for example, with news hidden and -1 stored, TAB_NOTICE is saved.
        if (YSApplication.getInstance().getRadarTab() == -1) {
            int tab = isShow ? TAB_NEWS : TAB_NOTICE;
            YSApplication.getInstance().setRadarTab(tab);
        }

        // Styles from the stored value, which may have been set elsewhere, rather than from the
        // default just computed.
        updateTabs(YSApplication.getInstance().getRadarTab());
    }

    @Override
    public void onClick(View v) {
        if (v == newsTag) {
            // Tapping the tab that is already selected returns early, with no restyle and no
            // callback.
            if (YSApplication.getInstance().getRadarTab() == TAB_NEWS) {
                return;
            }
            // The state is saved before the callback, so a listener reading getRadarTab sees the
            // new tab.
            YSApplication.getInstance().setRadarTab(TAB_NEWS);
            updateTabs(YSApplication.getInstance().getRadarTab());
            if (clickListener != null) {
                clickListener.onNewsTabClick();
            }
        }
        if (v == noticeTag) {
            if (YSApplication.getInstance().getRadarTab() == TAB_NOTICE) {
                return;
            }
            YSApplication.getInstance().setRadarTab(TAB_NOTICE);
            updateTabs(YSApplication.getInstance().getRadarTab());
            if (clickListener != null) {
                clickListener.onNoticeTabClick();
            }
        }
    }

    /**
     * Gives the selected tab the major colour in bold and the other tab the assist colour in
     * normal weight; any index other than the two constants leaves both unchanged.
     */
    private void updateTabs(int index) {
        if (index == TAB_NEWS) {
            newsTag.setTextColor(getResources().getColor(R.color.textColorMajor));
            newsTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            noticeTag.setTextColor(getResources().getColor(R.color.textColorAssist));
            noticeTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (index == TAB_NOTICE) {
            noticeTag.setTextColor(getResources().getColor(R.color.textColorMajor));
            noticeTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            newsTag.setTextColor(getResources().getColor(R.color.textColorAssist));
            newsTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
