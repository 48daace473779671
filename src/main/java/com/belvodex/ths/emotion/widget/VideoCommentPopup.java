/*
 * Shows a full-screen popup with a text box and send button for video comments. `showPopup`
 * dismisses any earlier popup, displays the new one at the bottom of the activity, and dims what
 * lies behind it. The box's listeners track the 300-character counter, the send button state, and
 * closing on a container tap or back key. After a short delay, focus and the soft keyboard are
 * requested and `inputReady` is set. Sending passes the text to `listener` and closes.
 */
package com.belvodex.ths.emotion.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.CommentDialogActionListener;
import com.evtanix.push.core.utils.GlobalHandler;
import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.LgtEditText;

/**
 * 视频评论的popup
 */
public class VideoCommentPopup {
    /**
     * The first global layout records the visible frame height. After that it changes only once
     * `inputReady` is true.
     */
    private int keyboardHeight = 0;
    //popupWindow的键盘是否弹起
    private boolean inputReady;
    CommentDialogActionListener listener;
    private PopupWindow popupWindow;
    private LgtEditText inputEditText;
    protected TextView lengthCounter;

    /**
     * Zeroes the keyboard state and dismisses and drops the current popup. `showPopup` calls it
     * first, so only one popup is held at a time.
     */
    private void reset() {
        keyboardHeight = 0;
        inputReady = false;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Runs only on the main thread and with non-null arguments. On API 23+ the window root is the
     * content view's grandparent and may not exist yet. On older APIs it is the parent. The flags
     * field is assigned outright, so `FLAG_DIM_BEHIND` replaces any other flags. `num` is the dim
     * amount, e.g. 0.7.
     */
    public static void setBackgroundDim(Context context, PopupWindow popupWindow, float num) {
        if (context == null || popupWindow == null)
            return;
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        View view = null;
        if (Build.VERSION.SDK_INT > 22) {
            if (popupWindow.getContentView().getParent() != null) {
                view = (View) popupWindow.getContentView().getParent().getParent();
            }
        } else {
            view = (View) popupWindow.getContentView().getParent();
        }

        if (view == null)
            return;

        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = null;
        if (view.getLayoutParams() instanceof WindowManager.LayoutParams) {
             params = (WindowManager.LayoutParams) view.getLayoutParams();
        }
        if(params != null && null != mWindowManager){
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = num;
            mWindowManager.updateViewLayout(view, params);
        }
    }

    public CommentDialogActionListener getListener() {
        return listener;
    }

    public void setListener(CommentDialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be an `Activity`, because it is cast to get the decor view the popup is
     * anchored to.
     */
    public void showPopup(Context context) {
        reset();
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwin_comment_viedo_dialog, null);
        inputEditText = view.findViewById(R.id.et_input);
        lengthCounter = view.findViewById(R.id.tv_content_length);
        TextView tvSend = view.findViewById(R.id.tv_send);
        LinearLayout llContainer = view.findViewById(R.id.ll_dialog_container);
        // Send starts unclickable. The text watcher enables it once text exists.
        tvSend.setClickable(false);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // Lets the popup take focus and the IME, and resizes it when the keyboard opens.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // A transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Activity activity = ((Activity) context);
        View v = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dimming comes after `showAtLocation` because the window root it modifies exists only
        // once the popup is shown.
        setBackgroundDim(context,popupWindow,0.7f);

        // Tapping the container hides the keyboard and closes the popup.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                inputEditText.clearFocus();
                reset();
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 300 characters shows "300/300" in red, and 299 shows it in gray. Any
                // non-empty text enables send, and empty text disables it.
                lengthCounter.setText(s.length() + "/300");
                if (s.length() >= 300) {
                    lengthCounter.setTextColor(context.getResources().getColor(R.color.color_f03e3e));
                } else {
                    lengthCounter.setTextColor(context.getResources().getColor(R.color.new_color_b2b2b2));
                }
                if (s.length() > 0) {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(context.getResources().getColor(R.color.white));
                    tvSend.setBackground(context.getResources().getDrawable(R.drawable.shape_round_red_fill_bg));
                } else {
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(context.getResources().getColor(R.color.transparent30_white));
                    tvSend.setBackground(context.getResources().getDrawable(R.drawable.shape_round_red_fill_empty_bg));
                }
            }
        });

        // The back key closes the same way a container tap does.
        inputEditText.setOnBackKeyListener(new LgtEditText.OnBackKeyListener() {
            @Override
            public void onBackKey() {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                inputEditText.clearFocus();
                reset();
            }
        });

        // Runs on every layout pass. Before `inputReady`, only the first measurement is kept.
        popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                inputEditText.getWindowVisibleDisplayFrame(rect);
                if (keyboardHeight == 0) {
                    keyboardHeight = rect.height();
                } else {
                    if (keyboardHeight != rect.height() && inputReady) {
                        keyboardHeight = rect.height();
                    }
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored. `listener` must be set, because it is called without a
                // null check.
                if(!TextUtils.isEmpty(inputEditText.getText().toString())){
                    listener.onSubmit(inputEditText.getText().toString());
                    inputEditText.setText("");
                    // The counter is reset by hand, next to the watcher's own update from
                    // `setText("")`.
                    lengthCounter.setText("0/300");
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    reset();
                }

            }
        });

        // Focus and the soft keyboard are requested 200 ms after showing, and only then is
        // `inputReady` set to true.
        GlobalHandler.postDelay(new Runnable() {
            @Override
            public void run() {
                inputEditText.setFocusable(true);
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.requestFocus();
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEditText, 0);
                inputReady = true;
            }
        }, 200);

        // Also clears the state when the popup is dismissed by other means, such as a dismiss not
        // made through `reset`.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                keyboardHeight = 0;
                inputReady = false;
            }
        });

    }

}
