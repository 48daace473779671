/*
 * A Dialog that reports touches landing outside its window to an optional listener. onTouchEvent
 * checks each event it receives against the decor view's size widened by the system window touch
 * slop, calls the listener when the point falls beyond it, and then lets Dialog handle the event
 * as usual.
 */
package com.telnevio.liveaddons.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可监听窗口外部触摸事件的对话框
 */
public class OutsideTouchDialog extends Dialog {

    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }

    private OnOutsideTouchListener outsideTouchListener;

    public OutsideTouchDialog(Context context) {
        super(context);
    }

    /**
     * 判断触摸点是否在窗口范围外（包含触摸误差偏移）
     * @param context 上下文
     * @param event 控制点击事件
     * @return true，在窗口范围外；
     *         false，在窗口范围内
     */
    private boolean isOutsideTouch(Context context, MotionEvent event) {
        // Coordinates are relative to the dialog window, so points outside it are negative or
        // larger than the decor view's size.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop widens the window on every side; for example with slop 16 and a decor view 1080
        // wide, only x < -16 or x > 1096 counts as outside horizontally.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();

        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void setOutsideTouchListener(OnOutsideTouchListener outsideTouchListener) {
        this.outsideTouchListener = outsideTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before Dialog's own handling, which may still cancel the dialog for an
        // outside touch.
        if (outsideTouchListener != null && isOutsideTouch(getContext(), event)) {
            outsideTouchListener.onOutsideTouch();
        }

        return super.onTouchEvent(event);
    }

    protected OutsideTouchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The theme constructor is the one BottomDialog uses.
     */
    public OutsideTouchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
