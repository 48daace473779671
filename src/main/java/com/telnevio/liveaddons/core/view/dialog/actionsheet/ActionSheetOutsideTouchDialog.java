/*
 * A Dialog that reports touches landing outside its window to an optional listener;
 * ActionSheetDialog creates it with its sheet theme. onTouchEvent checks each event it receives
 * against the decor view's size widened by the system window touch slop, calls the listener when
 * the point lies beyond that area, and then passes the event to Dialog as usual.
 */
package com.telnevio.liveaddons.core.view.dialog.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可监听窗口外部触摸事件的对话框
 */
public class ActionSheetOutsideTouchDialog extends Dialog {

    public interface ActionSheetOutsideTouchListener {
        void onOutsideTouch();
    }

    private ActionSheetOutsideTouchListener outsideTouchListener;

    public ActionSheetOutsideTouchDialog(Context context) {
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
        // Event coordinates are relative to the dialog window, so outside points are negative or
        // exceed the decor view's size.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop widens every edge; for example a decor view 800 high with slop 16 treats only y
        // < -16 or y > 816 as outside vertically.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();

        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void setOutsideTouchListener(ActionSheetOutsideTouchListener outsideTouchListener) {
        this.outsideTouchListener = outsideTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is called before Dialog's own handling, which can still cancel the dialog
        // for the same touch.
        if (outsideTouchListener != null && isOutsideTouch(getContext(), event)) {
            outsideTouchListener.onOutsideTouch();
        }

        return super.onTouchEvent(event);
    }

    protected ActionSheetOutsideTouchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The theme constructor is the one ActionSheetDialog.build() uses.
     */
    public ActionSheetOutsideTouchDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
