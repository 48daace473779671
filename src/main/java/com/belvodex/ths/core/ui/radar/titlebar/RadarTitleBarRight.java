/*
 * Holds the settings icon of the radar title bar and passes each tap on it to the listener set
 * with setTitleBarClick, if any; the icon is looked up and wired once the layout has been
 * inflated.
 */
package com.belvodex.ths.core.ui.radar.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;

/**
 * @function 设置按钮
 */
public class RadarTitleBarRight extends LinearLayout implements View.OnClickListener {

    /**
     * Set only in onFinishInflate, so the inflated layout must contain the tag_setting id.
     */
    private ImageView settingTag;
    /**
     * Null means taps on the icon are ignored.
     */
    private RadarTitleBarListener clickListener;

    public RadarTitleBarRight(Context context) {
        super(context);
    }

    public RadarTitleBarRight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarTitleBarRight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleBarClick(RadarTitleBarListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        settingTag = findViewById(R.id.tag_setting);

        settingTag.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the settings icon is wired to this handler, and the check keeps other views from
        // firing the callback.
        if(v==settingTag){
            if (clickListener != null) {
                clickListener.onSettingClick();
            }
        }
    }
}
