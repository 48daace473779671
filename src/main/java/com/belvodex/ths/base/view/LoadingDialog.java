/*
 * Shows a loading indicator in a Dialog whose window position, dimming and content layout are
 * picked by a style value in the constructor. The constructor sets the window attributes, inflates
 * one of two layouts and looks up the icon view. Afterwards onStart starts a rotation on that icon
 * and onStop clears it, so the spin runs only between the two. Message text can be set later,
 * except in the no-message style. An optional BackListener is told of back key presses.
 */
package com.belvodex.ths.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.ths.base.R;

public class LoadingDialog extends Dialog {


    /**
     * Multiplied by display density to give the pixel gap above the bottom edge in the default
     * style; at density 2.0 this is 100 px.
     */
    public static final int OFFSET_DP = 50; //距离底部的高度

    /**
     * Scaled, halved and negated, so the centred styles sit a little above centre: density 2.0
     * gives -(2.0 * 33 / 2) = -33 px, and density 3.0 gives -49 after 49.5 is truncated.
     */
    public static final int SMALL_OFFSET_DP = 33; //居中显示时的偏移高度

    public static final int STYLE_PROGRESS = R.style.HXProgressDialogStyle; //默认加载样式

    public static final int STYLE_NO_MESSAGE = R.style.HXNoMessageDialogStyle; //无白底样式

    /**
     * Never passed to Dialog as a theme; the constructor uses STYLE_PROGRESS there and uses this
     * value only to choose position and layout.
     */
    public static final int STYLE_PROGRESS_BAR = R.style.HXProgressBarDialogStyle; //带进度条的样式


    private static final int TIMEOUT_MS = 1000;

    /**
     * Null when the inflated layout has no R.id.icon view, so every use checks it first.
     */
    private ImageView progressIcon;

    private View view;

    /**
     * Set by setListener and cleared by clearListener; while it is null, back presses notify
     * nobody.
     */
    private BackListener listener;

    /**
     * Keeps the raw style argument, even one that was not used as the theme; showMessage and
     * showMessageWithGravity read it to drop text in the no-message style.
     */
    private int style = STYLE_PROGRESS;

    private Handler handler = new Handler();

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (progressIcon != null) {
            progressIcon.clearAnimation();
        }

    }

    public void setListener(BackListener backListener) {
        listener = backListener;
    }

    //设置动画icon的可见性
    public void setIconVisibility(int visibility) {
        if (progressIcon != null) {
            progressIcon.setVisibility(visibility);
        }
    }

    //显示加载的message
    public void showMessage(String message) {
        // The no-message style silently ignores the text.
        if (style == STYLE_NO_MESSAGE) {
            return;
        }
        ((TextView)view.findViewById(R.id.message)).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.message)).setText(message);
    }

    //按指定的gravity显示加载的message
    public void showMessageWithGravity(String message, int gravity) {
        if (style == STYLE_NO_MESSAGE) {
            return;
        }
        TextView v = view.findViewById(R.id.message);
        v.setVisibility(View.VISIBLE);
        v.setGravity(gravity);
        v.setText(message);
    }

    public void clearListener(BackListener backListener) {
        // Clears whichever listener is set; the argument is not compared, so passing a different
        // listener still removes the current one.
        listener = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onBack();
            }
        }
        // The event still reaches the default Dialog handling, so the listener is called in
        // addition to the normal back behaviour, not instead of it.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (progressIcon != null) {
            // A new animation is loaded on every start because onStop clears the previous one; the
            // linear interpolator keeps the rotation speed constant instead of easing.
            Animation animationRotate = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate);
            animationRotate.setInterpolator(new LinearInterpolator());
            progressIcon.startAnimation(animationRotate);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart so the icon stops animating while the dialog is stopped.
        stopAnimation();
    }

    public LoadingDialog(Context context, int style) {
        // Only the progress and no-message values become the Dialog theme; any other value,
        // STYLE_PROGRESS_BAR included, falls back to the STYLE_PROGRESS theme while this.style
        // keeps the value passed in.
        super(context, (style == STYLE_PROGRESS)
                || (style == STYLE_NO_MESSAGE) ? style : STYLE_PROGRESS);
        this.style = style;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The density from these metrics turns the dp offsets into pixels.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The centred styles set no flags, so FLAG_DIM_BEHIND is not requested and nothing behind
        // the window is dimmed.
        if (this.style == LoadingDialog.STYLE_NO_MESSAGE || this.style == STYLE_PROGRESS_BAR) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            layoutParams.dimAmount = 0f;
            layoutParams.y = -(int)(displayMetrics.density * SMALL_OFFSET_DP / 2);
        } else {
            // Every other style value, unknown ones included, sits near the bottom edge with the
            // area behind dimmed to half.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.y = (int)(displayMetrics.density * OFFSET_DP);
            layoutParams.dimAmount = 0.5f;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        }
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        // The no-message style reuses the default progress layout but clears its background.
        if (this.style == LoadingDialog.STYLE_NO_MESSAGE) {
            view = ((LayoutInflater)
                     context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_view_progress,
                    null);
            view.setBackgroundResource(0); //清除背景
        } else if (this.style == STYLE_PROGRESS_BAR) {
            view = ((LayoutInflater)
                     context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_view_progressbar,
                    null);
            view.setBackgroundResource(0); //清除背景
        } else {
            view = ((LayoutInflater)
                    context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_view_progress,
                    null);
        }
        // All three layout choices go through this single lookup.
        progressIcon = (ImageView) view.findViewById(R.id.icon);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    /**
     * Builds the same window and content as the two-argument constructor given STYLE_PROGRESS; the
     * style field keeps its STYLE_PROGRESS initializer.
     */
    public LoadingDialog(Context context) {
        super(context,
                STYLE_PROGRESS);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = (int)(displayMetrics.density * OFFSET_DP);
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_view_progress,
                null);
        progressIcon = (ImageView) view.findViewById(R.id.icon);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }


    /**
     * Called from onKeyDown on each back key-down event.
     */
    public interface BackListener {
        void onBack();
    }
}
