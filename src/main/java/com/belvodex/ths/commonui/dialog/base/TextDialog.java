/*
 * Holds the text, colors, typeface, gravity, link handling and click listeners for a dialog with a
 * title, a content text and up to three buttons. Each setter stores its value in a field and
 * applies it at once where the view is already known. It then returns this as T, so calls chain in
 * a subclass's own type. onViewCreated looks up the five TextViews by id in the root view.
 * onCreate replays the stored values through the same setters, so settings made before the views
 * existed still reach them.
 */
package com.belvodex.ths.commonui.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodex.ths.commonui.R;

public abstract class TextDialog<T extends TextDialog> extends BaseDialog<T> {

    /**
     * 不手动设置
     */
    private static final int UNSET = -1;
    protected  CharSequence titleText;
    protected  CharSequence contentText;
    protected  CharSequence leftText;
    protected  CharSequence rightText;
    protected  CharSequence middleText;
    //一般dialog默认居中
    protected int gravity = Gravity.CENTER;
    /**
     * Button colors are only stored by their setters and applied in onCreate, so a color set after
     * onCreate does not reach the view.
     */
    protected int leftTextColor = UNSET;
    protected int rightTextColor = UNSET;
    protected int middleTextColor = UNSET;
    protected Typeface typeface;

    protected  OnDialogClickListener leftListener;
    protected  OnDialogClickListener rightListener;
    protected  OnDialogClickListener middleListener;

    protected TextView titleView;
    protected TextView contentView;
    protected TextView rightView;
    protected TextView leftView;
    protected TextView middleView;
    protected MovementMethod movementMethod;

    protected  boolean textSelectable;

    protected TextDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    public T setTitleText(CharSequence text){
        titleText = text;
        setViewText(titleView , text, View.GONE);
        return (T) this;
    }
    public T setContentText(CharSequence text){
        contentText= text;
        setViewText(contentView , text, View.GONE);
        return (T) this;
    }

    public T setLeftText(CharSequence text){
        this.leftText = text;
        setViewText(leftView , text, View.GONE);
        return (T) this;
    }

    public T setLeftTextColor(int textColor){
        this.leftTextColor = textColor;
        return (T) this;
    }

    public T setRightText(CharSequence text){
        this.rightText = text;
        setViewText(rightView, text, View.GONE);
        return (T) this;
    }

    public T setRightTextColor(int textColor){
        this.rightTextColor = textColor;
        return (T) this;
    }

    public T setMiddleText(CharSequence text){
        this.middleText = text;
        setViewText(middleView , text, View.GONE);
        return (T) this;
    }

    public T setMiddleTextColor(int textColor){
        this.middleTextColor = textColor;
        return (T) this;
    }

    /**
     * Only the right button gets the typeface; a null typeface is stored but never applied to the
     * view.
     */
    public T setTypeface(Typeface tf){
        if (rightView != null && tf != null) {
            rightView.setTypeface(tf);
        }
        typeface = tf;
        return (T) this;
    }

    public T setGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
        return (T) this;
    }

    /**
     * A non-null method switches the content view to the shared LinkMovementMethod instance with a
     * transparent highlight; null changes nothing on the view.
     */
    public T setMovementMethod(MovementMethod method) {
        this.movementMethod = method;
        if (contentView != null && method != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(Color.TRANSPARENT);
        }
        return (T) this;
    }

    public T setTextSelectable(boolean selectable) {
        textSelectable = selectable;
        if (contentView != null) {
            contentView.setTextIsSelectable(selectable);
        }
        return (T) this;
    }

    /**
     * The listener is kept in a field so onCreate can rebind it once the button view exists.
     */
    public T setLeftListener(OnDialogClickListener listener){
        leftListener = listener;
        bindListener(leftView , listener);
        return (T) this;
    }

    public T setRightListener(OnDialogClickListener listener){
        rightListener = listener;
        bindListener(rightView , listener);
        return (T) this;
    }

    public T setMiddleListener(OnDialogClickListener listener){
        middleListener = listener;
        bindListener(middleView , listener);
        return (T) this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each stored value goes back through its setter now that the views can be set; for
        // example, a title set in a subclass constructor, while titleView was still null, is shown
        // here.
        setTitleText(titleText);
        setContentText(contentText);
        setGravity(gravity);
        setRightText(rightText);
        setTypeface(typeface);
        setMiddleText(middleText);
        setLeftText(leftText);

        setMovementMethod(movementMethod);
        setTextSelectable(textSelectable);

        // The fallback listener only closes the dialog, so a button with no listener still does.
        OnDialogClickListener dismissListener = new OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                //点击时不进行任何处理，交由用户处理
            }
        };

        // A button with no listener gets the fallback, whose onClick does nothing, so bindListener
        // still runs for each of the three buttons.
        setRightListener(rightListener == null ? dismissListener : rightListener);
        setLeftListener(leftListener == null ? dismissListener : leftListener);
        setMiddleListener(middleListener == null ? dismissListener : middleListener);

        // For example, setLeftTextColor(Color.RED) before showing stores the color, and here it
        // goes to leftView; if the color is left at UNSET, the layout's color stays.
        if (UNSET != leftTextColor) {
            setViewTextColor(leftView, leftTextColor);
        }
        if (UNSET != rightTextColor) {
            setViewTextColor(rightView, rightTextColor);
        }
        if (UNSET != middleTextColor) {
            setViewTextColor(middleView, middleTextColor);
        }
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Looked up by id in the inflated root; if the layout lacks an id, findViewById returns
        // null and that view field stays null.
        titleView = rootView.findViewById(R.id.title_tv);
        contentView = rootView.findViewById(R.id.content_tv);
        leftView = rootView.findViewById(R.id.dialog_left_tv);
        rightView = rootView.findViewById(R.id.dialog_right_tv);
        middleView = rootView.findViewById(R.id.dialog_middle_tv);
    }
}
