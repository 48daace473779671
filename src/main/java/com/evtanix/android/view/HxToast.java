/*
 * Shows a toast as a window overlay whose removal is timed. The constructor builds non-focusable,
 * non-touchable, wrap-content layout params from a gravity and a density-scaled offset. Each show
 * posts the superclass's removeViewTask to run after the current duration. show first consults
 * HXToast's custom checker, while showDelayed skips that check.
 */
package com.evtanix.android.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 浮窗toast
 */
class HxToast extends WindowToast implements HxToastView {


    private int duration = HXToast.DURATION_MEDIUM;

    HxToast(@NonNull Context context, int gravity, int yOffset) {
        super(context);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // yOffset arrives in dp and is multiplied by density, then truncated to whole pixels; e.g.
        // 64 at density 2.75 gives 176 px.
        setLayoutParams(createLayoutParams(gravity, (int) (yOffset * dm.density)));
    }


    public static WindowManager.LayoutParams createLayoutParams(int gravity, int yOffset) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = gravity;
        params.y = yOffset;
        // The toast neither takes focus nor receives touches, so input keeps going to the windows
        // beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.hxToast;
        return params;
    }

    @Override
    public void setDismissListener(OnDismissListener dismissListener) {
        super.setDismissListener(dismissListener);

    }

    @Override
    public void showDelayed() {
        super.show();
        handler.postDelayed(removeViewTask, duration);
    }


    @Override
    public void cancel() {
        handler.removeCallbacks(removeViewTask);
        // The pending timed removal is dropped first so it cannot run again after scheduleRemove
        // handles this cancel.
        scheduleRemove();
    }

    @Override
    public void setDuration(int duration) {
        // Zero or negative values fall back to DURATION_MEDIUM; the value is read when a show
        // posts the removal, so set it before showing.
        this.duration = duration > 0 ? duration : HXToast.DURATION_MEDIUM;
    }

    @Override
    public void setView2(View view) {
        setView(view);
    }


    @Override
    public void show() {
        // When a custom checker is set and reports disabled, nothing is shown and no removal is
        // posted.
        if(HXToast.getCustomChecker() != null && !HXToast.getCustomChecker().isEnabled()) {
            return;
        }
        super.show();
        handler.postDelayed(removeViewTask, duration);
    }

}
