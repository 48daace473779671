/*
 * Contract for custom toasts: content set through setView2, a duration in milliseconds, show or
 * the unchecked showDelayed, and cancel.
 */
package com.evtanix.android.view;

import android.view.View;

/**
 * 自定义Toast时继承此接口
 */
public interface HxToastView {

    void setDismissListener(OnDismissListener dismissListener);

    /**
     * 显示，不做自定义检查
     */
    void showDelayed();

    void cancel();

    /**
     * @param duration 显示时长，毫秒
     */
    void setDuration(int duration);

    void setView2(View view);

    void show();

    void setGravity(int gravity);

}
