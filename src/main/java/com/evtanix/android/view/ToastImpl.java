/*
 * HxToastView that shows content through the platform Toast. The setters only store values; show
 * passes the HXToast custom checker and then calls showDelayed. showDelayed moves to the main
 * thread and calls createToast, which builds the Toast, and then scheduleToast, which times it.
 * DURATION_MEDIUM is shown once, while any other duration is re-shown on a timer until it expires.
 * cancel stops the toast and timer and clears the context, so the instance cannot be shown again.
 */
package com.evtanix.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

class ToastImpl implements HxToastView {
    private int duration;
    private int gravity;
    private Context context;
    private OnDismissListener dismissListener;
    private Handler handler;
    private Toast toast;
    private Timer timer;
    private View view;
    private int yOffset;

    ToastImpl(Context context, int gravity, int yOffset) {
        this.context = context;
        this.gravity = gravity;
        this.yOffset = yOffset;
        // Bound to the main looper so that showDelayed and the medium dismiss callback run on the
        // UI thread whatever thread built this object.
        handler = new Handler(Looper.getMainLooper());
    }

    private void createToast() {
        if (context == null) {
            return;
        }
        toast = new Toast(context);
        toast.setView(view);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // yOffset is in dp and is converted with the density: 50 at density 2.0 gives 100 px. The
        // platform Toast's current x offset is kept.
        toast.setGravity(gravity, toast.getXOffset(), (int) (displayMetrics.density * yOffset));
        // 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG; only DURATION_MEDIUM gets the
        // short length.
        if (duration == HXToast.DURATION_MEDIUM) {
            toast.setDuration(0);
        } else {
            toast.setDuration(1);
        }

    }

    /**
     * The listener is cleared after it fires, so it runs at most once even when the timers and
     * cancel both reach this point.
     */
    private void notifyDismissed() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    private void scheduleToast() {
        if (toast == null) {
            return;
        }
        // The dismiss callback is posted only if a listener is set at this moment; one set later
        // is called only by cancel.
        if (duration == HXToast.DURATION_MEDIUM) {
            toast.show();
            if (dismissListener != null && handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDismissed();
                    }
                }, HXToast.DURATION_MEDIUM);
            }
        } else {
            // For duration 4000 the toast is shown at 0 ms and again at 3500 ms. At 4000 ms the
            // second timer cancels it, notifies the listener and stops this repeating timer.
            final Timer repeatTimer = new Timer();
            timer = repeatTimer;
            repeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.show();
                    }
                }
            }, 0, 3500);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                        notifyDismissed();
                    }
                    repeatTimer.cancel();
                }
            }, duration);
        }
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            notifyDismissed();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the context makes any later createToast return early, so a cancelled instance
        // stays hidden.
        context = null;
    }

    @Override
    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setView2(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        if (HXToast.getCustomChecker() != null && !HXToast.getCustomChecker().isEnabled()) {
            return;
        }
        showDelayed();
    }

    @Override
    public void showDelayed() {
        // Off the main thread the work is posted to the handler; on it, the toast is built and
        // scheduled at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    createToast();
                    scheduleToast();
                }
            });
        } else {
            createToast();
            scheduleToast();
        }
    }
}
