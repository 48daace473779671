/*
 * Measures the soft keyboard's height with a zero-width, full-height popup window that is resized
 * along with the keyboard. On each global layout of the popup, it compares the real screen height
 * with the bottom of the popup's visible frame and subtracts a shown navigation bar in portrait.
 * It then passes the height to one listener when the height has changed. Listeners are stored by
 * key, and showKeyboardFor chooses which key is notified. show needs the activity's content view
 * to be attached to a window, and dispose clears the listeners and dismisses the popup.
 */
package com.telnevio.liveaddons.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

public class KeyboardHeightProvider extends PopupWindow {

    private static final String TAG = "HeightProvider";

    /**
     * listener (be notified when keyboard height changed)
     */
    private String listenerKey = null;
    /**
     * Only the listener under listenerKey is notified; the others are kept until they are selected
     * or removed.
     */
    private Map<String, KeyboardHeightListener> listeners = new HashMap<>();

    /**
     * parent view
     */
    private View contentView;
    private View anchorView;

    private int lastHeight;

    public KeyboardHeightProvider(Activity activity){

        super(activity);

        contentView = new View(activity);
        setContentView(contentView);

        // ADJUST_RESIZE lets the popup's window shrink when the keyboard opens, which makes its
        // visible frame follow the keyboard's top edge.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup out of sight, while full height lets it span the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(KeyboardHeightProvider.this.contentView != null)
                    handleGlobalLayout(activity);
            }
        });
    }

    private int getOrientation(Activity activity){
        if(activity == null || activity.isFinishing()){
            return -1;
        }

        return activity.getResources().getConfiguration().orientation;
    }

    private void handleGlobalLayout(Activity activity){
        if(activity != null && !activity.isFinishing()){
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            int showNavBarHeight = 0;
            if(DisplayUtil.hasNavigationBar(activity)){
                showNavBarHeight = DisplayUtil.getNavigationBarHeight();
            }
            Logger.log(TAG, "handleOnGlobalLayout showNavBarHeight="+showNavBarHeight);

            int orientation = getOrientation(activity);

            // Example: real height 2400 and frame bottom 1500 give 900; in portrait with a shown
            // 120 px navigation bar this becomes 780.
            int keyboardHeight = point.y - rect.bottom;
            if(orientation == Configuration.ORIENTATION_PORTRAIT){
                // 竖屏下要去除显示的的NavBar高度
                keyboardHeight -= showNavBarHeight;
            }
            notifyHeightChanged(keyboardHeight);
        }
    }

    /**
     * 通知键盘高度变化
     * @param height 高度
     */
    private void notifyHeightChanged(int height){
        // Repeated layouts with the same height are dropped. lastHeight starts at 0, so an initial
        // height of 0 is never reported.
        if(lastHeight == height){
            Logger.log(TAG, "--> notifyKeyboardHeightChanged() mLastHeight equals height="+height);
            return;
        }

        lastHeight = height;

        // Before any showKeyboardFor call, listenerKey is null, and HashMap returns a listener
        // that was added under a null key.
        KeyboardHeightListener listener = listeners.get(listenerKey);
        if(listener != null){
            listener.onKeyboardHeightChanged(height);
        }
    }


    /**
     * A second listener under the same key replaces the first; null listeners are ignored.
     */
    public void addListener(String key, KeyboardHeightListener listener){
        if(listener == null){
            return;
        }

        listeners.put(key, listener);
    }

    public void dispose(){
        listeners.clear();
        dismiss();
    }

    public void hideKeyboard(Context context){
        KeyboardUtils.hideKeyboard(context);
    }

    public void removeListener(KeyboardHeightListener listener){
        // Removes one entry whose value equals listener, whatever its key.
        listeners.values().remove(listener);
    }

    public void showKeyboardFor(String key, Context context, EditText editText){
        listenerKey = key;
        KeyboardUtils.showKeyboard(context, editText);
    }


    public void show(){
        // Shows only once, and only after the anchor has a window token; calls made before the
        // activity window is attached do nothing.
        if(!isShowing() && anchorView.getWindowToken() != null){
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    public interface KeyboardHeightListener{
        void onKeyboardHeightChanged(int height);
    }





}
