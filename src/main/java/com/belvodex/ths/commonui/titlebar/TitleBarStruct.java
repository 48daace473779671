/*
 * Holds title bar settings with no logic of its own; TitleBar.setTitleBarStruct reads it and
 * treats each null view as the default for that slot.
 */
package com.belvodex.ths.commonui.titlebar;

import android.view.View;

import com.belvodex.ths.commonui.R;

/**
 * What a page's title bar shows: a back button or its own left view, the title or its own middle
 * view, and views on the right. A struct with the back button hidden hides the whole bar.
 */
public class TitleBarStruct {
    private String title;
    /**
     * Null gives TitleBar's back arrow instead.
     */
    private View leftView;
    /**
     * When set, it replaces the title text in the middle, and setTitle on the bar then has no
     * effect.
     */
    private View middleView;
    /**
     * When set without a title, the middle container stays empty in TitleBar.
     */
    private View rightView;
    private View centerView;
    /**
     * Defaults: back shown, an empty right container hidden, and the bar's standard background
     * resource.
     */
    private boolean backVisible = true;
    /**
     * Keeps the right container visible even when it holds no view.
     */
    private boolean rightVisible;
    /**
     * Holds a resource id, not a colour value.
     */
    private int backgroundColor = R.color.commonui_title_bar_bg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View getLeftView() {
        return leftView;
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public View getMiddleView() {
        return middleView;
    }

    public void setMiddleView(View middleView) {
        this.middleView = middleView;
    }

    public View getRightView() {
        return rightView;
    }

    public void setRightView(View rightView) {
        this.rightView = rightView;
    }

    /** A second view on the right, next to the right view. */
    public View getCenterView() {
        return centerView;
    }

    public void setCenterView(View centerView) {
        this.centerView = centerView;
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
    }

    public boolean getRightVisible() {
        return rightVisible;
    }

    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
    }

    /** A colour or drawable resource for the bar's background. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
