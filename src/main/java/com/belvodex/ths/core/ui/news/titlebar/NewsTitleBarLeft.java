/*
 * Two-tab switch for the news title bar, choosing between an all-news tab and an important-news
 * tab. After inflation it finds both tab text views and registers itself as their click handler.
 * It then seeds the selection kept in the application's base component when that value is still
 * -1, using the stored radar-news switch to pick the default. Clicks and setStateChange both
 * restyle the tabs through applyTabStyle. A click also writes the new selection to the shared base
 * component before notifying the registered listener.
 */
package com.belvodex.ths.core.ui.news.titlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.SharedPrefsUtils;

public class NewsTitleBarLeft extends LinearLayout implements View.OnClickListener {

    /**
     * Tab ids stored as the shared news title state; -1 in that state means no tab has been chosen
     * yet.
     */
    public static final int TAB_ALL = 1;
    public static final int TAB_IMPORTANT = 2;

    /**
     * Text size in dip applied to both tabs in every style, so the chosen and unchosen tabs differ
     * only by color, weight and background.
     */
    public static final int TEXT_SIZE = 13;


    private TextView tagAllView;
    private TextView tagImportantView;


    private NewsTitleBarListener listener;

    public NewsTitleBarLeft(Context context) {
        super(context);
    }

    public NewsTitleBarLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsTitleBarLeft(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 点击效果
     */
    private void applyTabStyle(int setTypeFlag) {
        // Restyles both tabs so the chosen one is bold with the highlight color and the other is
        // normal with the minor color; a flag other than TAB_ALL or TAB_IMPORTANT leaves both tabs
        // unchanged.
        if (setTypeFlag == TAB_ALL) {
            tagAllView.setTextColor(getResources().getColor(R.color.color_f03e3e));
            tagAllView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tagAllView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            tagAllView.setBackgroundResource(R.drawable.shape_tab_choose_bg);

            tagImportantView.setTextColor(getResources().getColor(R.color.textColorMinor));
            tagImportantView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tagImportantView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            tagImportantView.setBackgroundResource(R.drawable.shape_tab_unchoose_bg);
            tagImportantView.setBackground(null);

        }
        if (setTypeFlag == TAB_IMPORTANT) {
            tagImportantView.setTextColor(getResources().getColor(R.color.color_f03e3e));
            tagImportantView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tagImportantView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            tagImportantView.setBackgroundResource(R.drawable.shape_tab_choose_bg);


            tagAllView.setTextColor(getResources().getColor(R.color.textColorMinor));
            tagAllView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tagAllView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
            tagAllView.setBackgroundResource(R.drawable.shape_tab_unchoose_bg);
            tagAllView.setBackground(null);
        }

    }

    @Override
    public void onClick(View view) {
        // Reselecting the tab already stored as current returns early, so neither the restyle nor
        // the listener callback runs again for the same tab.
        if (view == tagAllView) {
            if (YSApplication.getBaseComponent().getNewsTitleState() == TAB_ALL) {
                return;
            }
            YSApplication.getBaseComponent().setNewsTitleState(TAB_ALL);
            // The style is applied from the value read back from the base component, so the view
            // shows what was stored.
            applyTabStyle(YSApplication.getBaseComponent().getNewsTitleState());
            // The listener is optional; with none set, only the shared state and the styling
            // change.
            if (listener != null) {
                listener.onTagAllSelected();
            }
        }

        if (view == tagImportantView) {
            if (YSApplication.getBaseComponent().getNewsTitleState() == TAB_IMPORTANT) {
                return;
            }
            YSApplication.getBaseComponent().setNewsTitleState(TAB_IMPORTANT);
            applyTabStyle(YSApplication.getBaseComponent().getNewsTitleState());
            if (listener != null) {
                listener.onTagImportantSelected();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The tab views exist only after inflation, so they are looked up here; applyTabStyle and
        // onClick depend on these fields being set.
        tagAllView = findViewById(R.id.tag_all);
        tagImportantView = findViewById(R.id.tag_important);

        tagAllView.setOnClickListener(this);
        tagImportantView.setOnClickListener(this);

        // The radar-news preference defaults to true when it was never saved, which makes TAB_ALL
        // the default tab.
        boolean isRadarChoose = SharedPrefsUtils.getBoolean("radar_news_show", true);

        tagAllView.setVisibility(VISIBLE);

        // 未设置时按雷达快讯开关选择默认标签
        if (YSApplication.getBaseComponent().getNewsTitleState() == -1) {
            // Example: with the preference false and the state still -1, the state becomes
            // TAB_IMPORTANT (2); once a tab is stored, later inflations keep it.
            int position = TAB_ALL; //1

            if (!isRadarChoose) {
                position = TAB_IMPORTANT;
            }
            YSApplication.getBaseComponent().setNewsTitleState(position);
        }


        applyTabStyle(YSApplication.getBaseComponent().getNewsTitleState());
    }

    /**
     * Restyles only; unlike a click, it neither updates the shared state nor calls the listener.
     */
    public void setStateChange(int setTypeFlag) {
        applyTabStyle(setTypeFlag);
    }

    /**
     * Replaces any previous listener; passing null stops the callbacks.
     */
    public void setTitleBarClick(NewsTitleBarListener titleBarClick) {
        this.listener = titleBarClick;
    }

}
