/*
 * Base for a toast shown by adding a view straight to the WindowManager. show calls addView on the
 * main thread and scheduleRemove calls removeView there. The attached flag stops the same view
 * from being added twice. Removal clears the view, so setView must be called again before another
 * show.
 */
package com.evtanix.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

abstract class WindowToast {
    /**
     * Static, so it reflects the most recent add or remove across all instances rather than this
     * one alone.
     */
    public static boolean showing = false;
    public final WindowManager windowManager;
    private boolean attached;
    private OnDismissListener dismissListener;
    private WindowManager.LayoutParams layoutParams;
    protected Handler handler;
    /**
     * One shared instance, so handler.removeCallbacks(removeViewTask) can withdraw a pending
     * removal.
     */
    protected final Runnable removeViewTask = new Runnable() {
        public void run() {
            removeView();
        }
    };
    View view;

    public WindowToast(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        handler = new Handler(Looper.getMainLooper());
        layoutParams = new WindowManager.LayoutParams();
        // Defaults to a centred, wrap-content window until setGravity or setLayoutParams changes
        // it.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void addView() {
        if (view == null) {
            return;
        }
        showing = true;
        // A view that is already attached is only made visible again, because adding it a second
        // time would fail.
        if (attached) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            return;
        }
        try {
            windowManager.addView(view, layoutParams);
            attached = true;
        } catch (RuntimeException e) {
            // If addView throws, the view is dropped, so show does nothing until setView supplies
            // a view again.
            view = null;
            showing = false;
            e.printStackTrace();
        }
    }

    private synchronized void removeView() {
        if (view == null) {
            return;
        }
        // The dismiss listener runs only if removeView succeeds. It is not cleared, so it fires on
        // every later successful removal. The finally block resets the view and attached state
        // even when removal fails.
        showing = false;
        try {
            windowManager.removeView(view);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            view = null;
            attached = false;
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setGravity(int gravity) {
        layoutParams.gravity = gravity;
    }

    protected void scheduleRemove() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(removeViewTask);
        } else {
            removeViewTask.run();
        }
    }

    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        // copyFrom overwrites the stored params field by field, so gravity set earlier can be
        // replaced by this call.
        this.layoutParams.copyFrom(layoutParams);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addView();
                }
            });
        } else {
            addView();
        }
    }
}
