/*
 * Adds a tap-to-clear icon to an EditText: the icon sits in the right compound-drawable slot and
 * is shown only while the field has focus and holds text. The view registers itself as its own
 * focus listener and text watcher, so both focus changes and edits recompute the icon and then
 * forward to the optional focus and empty-text listeners. Releasing a touch over the icon's area
 * calls setText(""), which flows back through onTextChanged to hide the icon and report the field
 * as empty. setText is wrapped so listeners can tell programmatic changes from typed ones through
 * isTextChangeEnabled().
 */
package com.telnevio.liveaddons.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevio.liveaddons.core.R;

/**
 * 带清除按钮的输入框
 *
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 日志TAG
     */
    private static final String TAG = "ClearEditText";

    /**
     * 监听器接口 - 本控件的EditText获取、失去焦点监听器接口对象
     */
    public interface OnFocusChangedListener {
        /**
         * 获取、失去焦点回调
         *
         * @param v        被操作的EditText对象
         * @param hasFocus 如果获取到焦点，该值为true，否则为false
         */
        void onFocusChanged(View v, boolean hasFocus);
    }

    /**
     * 监听器接口 - 本控件为空的某些特殊场景监听
     */
    public interface OnTextEmptyListener {
        /**
         * 监听的回调
         *
         * @param v        被操作的EditText对象
         * @param isEmpty  是否为空
         */
        void onTextEmpty(View v, boolean isEmpty);
    }

    /**
     * 监听器对象 - 本控件的EditText获取、失去焦点监听器接口对象
     */
    private OnFocusChangedListener focusChangeListener;

    /**
     * 监听器对象 - 本控件为空的某些特殊场景监听
     */
    private OnTextEmptyListener textEmptyListener;

    /**
     * 清除按钮图标
     */
    private Drawable clearIconDrawable;

    /**
     * EditText是否获取到焦点
     */
    private boolean hasFocus;

    /**
     * 默认情况下，如果有文字内容，那么将显示清除按钮
     */
    private boolean rightDrawableVisible = true;

    /**
     * 文本内容是否处于正常变化状态：在setText()执行期间为false，其余时间为true。
     */
    private boolean textChangeEnabled = true;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public ClearEditText(Context context) {
        // Passing 0 as the default style attribute means no theme editTextStyle is looked up,
        // unlike the two-argument constructor, which passes the platform editTextStyle attribute.
        this(context, null, 0);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param attrs   xml属性集合
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * 构造器
     *
     * @param context      上下文
     * @param attrs        xml属性集合
     * @param defStyleAttr 默认样式属性
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super has applied the XML attributes, so a drawableRight from XML is already
        // in the compound drawables when init reads slot 2.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // getCompoundDrawables()会返回一个 Drawable 的数组，长度为 4，
        // 四个值分别是左，上，右，下。只要这个 EditText 设置了 android:drawableRight 属性，就能获取到一个非 null 的 right Drawable 对象。
        clearIconDrawable = getCompoundDrawables()[2];

        // Without a drawableRight in XML, the library's own close icon is used, so
        // clearIconDrawable is never null after this point.
        if (clearIconDrawable == null) {
            clearIconDrawable = getResources().getDrawable(R.drawable.hxl_core_ic_clear_edittext_close);
        }

        // setCompoundDrawables draws a drawable at its current bounds rather than its intrinsic
        // size, so without these bounds the icon would take up no space.
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(), clearIconDrawable.getIntrinsicHeight());
        // Starts hidden: the field has no focus yet, and this also clears the XML drawableRight
        // from the right slot.
        setClearIconVisible(false);

        // 设置焦点改变监听
        setOnFocusChangeListener(this);

        // 设置输入框里面的内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 动态设置清除按钮显示
     *
     * @param visible true，显示；false，不显示
     */
    private void setClearIconVisible(boolean visible) {
        // 设置图标
        Drawable right = rightDrawableVisible && visible ? clearIconDrawable : null;

        // 绘制图标
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 文本内容是否处于正常变化状态，在setText()执行期间返回false。
     */
    public boolean isTextChangeEnabled() {
        return textChangeEnabled;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so onTextChanged can require focus before showing the icon.
        this.hasFocus = hasFocus;

        if (hasFocus) {
            // On gaining focus the icon appears only if text is already present; on losing focus
            // it is always hidden.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This signature also overrides TextView.onTextChanged, so each change reaches this method
        // both as that callback and as the registered watcher; the work below gives the same
        // result on repeat calls.
        super.onTextChanged(s, start, before, count);

        // The icon needs both focus and text, so text set while unfocused keeps it hidden. The
        // empty listener reports only whether the field has text, regardless of focus.
        boolean notEmpty = getText().length() > 0;

        setClearIconVisible(hasFocus && notEmpty);

        if (textEmptyListener != null) {
            textEmptyListener.onTextEmpty(this, !notEmpty);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 点击清除按钮区域时清空内容
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the clear icon is currently shown, because
        // setClearIconVisible puts null there whenever it is hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit area is the horizontal band the icon occupies inside the right padding; for
                // example width 600, paddingRight 20 and an icon 48 wide accept 532 < x < 580. The
                // vertical position is not checked.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIconDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Goes through the overridden setText, so isTextChangeEnabled() reads false
                    // while listeners run, and onTextChanged then hides the icon and reports
                    // empty.
                    this.setText("");
                }
            }
        }

        // The event is still passed to EditText, so a tap on the icon also moves focus and the
        // cursor as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 设置内容焦点改变监听器接口对象
     *
     * @param focusChangeListener 内容焦点改变监听器接口对象
     */
    public void setClearOnFocusChangeListener(OnFocusChangedListener focusChangeListener) {
        // Use this instead of setOnFocusChangeListener, which would replace the listener set in
        // init and stop focus from updating the icon.
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * 动态设置本控件中清除按钮的显示、隐藏效果；
     * @param visible 是否允许显示清除按钮
     */
    public void setRightDrawableVisible(boolean visible) {
        // When re-enabled, the icon is shown whenever there is text, without checking focus,
        // unlike the focus and text callbacks.
        this.rightDrawableVisible = visible;
        if (!visible) {
           setClearIconVisible(false);
        } else {
           // 显示
           setClearIconVisible(getText().length() > 0);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The flag is false only for the duration of super.setText, during which TextView fires
        // the text-change callbacks synchronously; restoring it afterwards makes typed input read
        // as true.
        textChangeEnabled = false;
        super.setText(text, type);
        textChangeEnabled = true;
    }

    /**
     * 设置EditText内容为空监听事件
     *
     * @param textEmptyListener 内容为空监听事件
     */
    public void setTextEmptyListener(OnTextEmptyListener textEmptyListener) {
        this.textEmptyListener = textEmptyListener;
    }
}
