/*
 * Base for fluent dialogs built on one lazily created platform Dialog. Setters store options, and
 * once the Dialog exists they also push cancelable, touch-outside and the dismiss listener to it.
 * The first show creates the Dialog, inflates layoutId, hands the root to onViewCreated and shows
 * it. Later shows reuse it and reapply the window style each time. bindListener wires buttons
 * through one shared debounce clock and the dismissOnClick rule of OnDialogClickListener.
 */
package com.belvodex.ths.commonui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodex.ths.commonui.R;

/**
 * A dialog built from a layout: subclasses set the layout and style, look their views up in
 * onViewCreated and chain their setters (each returns T). The window is created on the first show.
 */
public abstract class BaseDialog<T extends BaseDialog> {

    /** Centred, 80% of the screen width. */
    public static final int DEFAULT_STYLE = 0;
    /** At the bottom, full width. */
    public static final int BOTTOM_STYLE = 3;

    /**
     * The context the Dialog and the inflater are created from, and whose display width sizes the
     * window.
     */
    private final Context hostContext;
    private Dialog dialog;
    private View contentView;
    /**
     * Must be set before the first show, because it is read only when the Dialog is created.
     */
    private int layoutId;
    /**
     * Read on every show, so a change takes effect on the next show.
     */
    private int style = DEFAULT_STYLE;
    private long delay;
    /**
     * One clock shared by every bound button, so a tap on one button also blocks a quick tap on
     * another.
     */
    private long lastClickTime;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener onDismissListener;

    protected BaseDialog(@NonNull Context context) {
        this.hostContext = context;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public View getContentView() {
        return contentView;
    }

    public T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        // Unchecked cast to the subclass type, so chained calls keep the subclass's own setters; T
        // must be the subclass itself.
        return (T) this;
    }

    public T setStyle(int style) {
        this.style = style;
        return (T) this;
    }

    /** Clicks on the buttons closer together than this many milliseconds count once. */
    public T setDelay(long delay) {
        // The default 0 turns the check off, since an elapsed time is never below 0.
        this.delay = delay;
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before the first show there is no Dialog yet, and the stored value is applied when it is
        // created.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return (T) this;
    }

    public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
        return (T) this;
    }

    public T show() {
        if (dialog == null) {
            // The anonymous subclass routes the platform onCreate to BaseDialog.onCreate. The
            // platform calls it during the first dialog.show below, after onViewCreated has
            // already run.
            dialog = new Dialog(hostContext, R.style.commonui_dialog) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    BaseDialog.this.onCreate(savedInstanceState);
                }
            };
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(onDismissListener);
            // Inflated with no parent, so the root layout params of the layout file are not
            // applied, and the window size comes from applyStyle.
            contentView = LayoutInflater.from(hostContext).inflate(layoutId, null);
            dialog.setContentView(contentView);
            onViewCreated(contentView);
        }
        dialog.show();
        // Applied after show, on every show.
        applyStyle(dialog.getWindow());
        return (T) this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Called when the window is created, after onViewCreated. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The views of the layout exist from here on. */
    protected void onViewCreated(View rootView) {
    }

    /** Shows the text, or sets emptyVisibility (GONE, INVISIBLE) when there is none. */
    protected void setViewText(TextView view, CharSequence text, int emptyVisibility) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            // Only the visibility changes here, so an earlier text stays in the view while it is
            // hidden.
            view.setVisibility(emptyVisibility);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setViewTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    protected void bindListener(View view, final OnDialogClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            // E.g. with delay 500, taps at 1000 and 1300 ms: the second is dropped and
            // lastClickTime stays 1000, so a tap at 1600 passes.
            if (now - lastClickTime < delay) {
                return;
            }
            lastClickTime = now;
            // Dismissing before onClick means the listener runs with the dialog already closing.
            if (listener.dismissOnClick) {
                dismiss();
            }
            listener.onClick(BaseDialog.this);
        });
    }

    private void applyStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = hostContext.getResources().getDisplayMetrics().widthPixels;
        if (style == BOTTOM_STYLE) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
            // Any style other than BOTTOM_STYLE is centred at four fifths of the screen width: a
            // screen 1080 pixels wide gives 864.
            window.setLayout(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A button's action. By default the dialog closes before onClick runs; a listener made with
     * false leaves closing to onClick.
     */
    public abstract static class OnDialogClickListener {
        private final boolean dismissOnClick;

        public OnDialogClickListener() {
            // The no-argument form closes the dialog on click.
            this(true);
        }

        public OnDialogClickListener(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
        }

        public abstract void onClick(BaseDialog dialog);
    }
}
