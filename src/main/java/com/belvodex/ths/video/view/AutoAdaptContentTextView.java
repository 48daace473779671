/*
 * A TextView that, on every draw, shrinks its font until the text measured as one line fits the
 * view's inner width. It grows back to the size captured at construction when the text fits at the
 * current smaller size. That default is read from the paint right after the superclass constructor
 * has applied attributes such as an XML textSize, and the fitted size is set in pixels.
 */
package com.belvodex.ths.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 自适应的标题
 */

public class AutoAdaptContentTextView extends AppCompatTextView {
    private float defaultTextSize;

    public AutoAdaptContentTextView(Context context) {
        super(context);
        saveDefaultTextSize();
    }

    public AutoAdaptContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveDefaultTextSize();
    }

    public AutoAdaptContentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        saveDefaultTextSize();
    }

    /**
     * 在字体调整前,记录textView默认的字体大小
     */
    private void saveDefaultTextSize() {
        this.defaultTextSize = getPaint().getTextSize();
    }

    /**
     * 通过在宽度一定时,不断减小字体大小,直至计算出刚好合适的字体大小
     */
    private void adjustTextSize(String text, int textviewWidth) {
        // A width of 0, as before the first layout, skips fitting entirely.
        if (0 >= textviewWidth || null == text) {
            return;
        }
        //设置刚开始遍历时字体尺寸
        float testTextSize;
        // Trial sizes are measured on a copy of the paint, so the real paint only changes through
        // the final setTextSize.
        Paint textViewPaint = new Paint();
        textViewPaint.set(this.getPaint());
        testTextSize = this.getTextSize();
        // 容器可用宽度
        int availableTextViewWidth = textviewWidth - getCompoundPaddingRight() - getCompoundPaddingLeft();
        if (availableTextViewWidth <= 0) {
            return;
        }
        int textViewWidth = (int) textViewPaint.measureText(text);
        // 进一步考虑到需要显示text复原到系统默认字体尺寸的情况.
        if (textViewWidth < availableTextViewWidth && testTextSize < defaultTextSize) {
            testTextSize = defaultTextSize;
            textViewPaint.setTextSize(testTextSize);
            textViewWidth = (int) textViewPaint.measureText(text);
        }
        //超出宽度时逐步缩小字体
        while (textViewWidth > availableTextViewWidth) {
            // Steps down 1px at a time. Since width scales roughly with size, a 40px text
            // measuring 1.2 times the available width ends at about 33px.
            testTextSize--;
            textViewPaint.setTextSize(testTextSize);
            textViewWidth = (int) textViewPaint.measureText(text);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, testTextSize);
    }

    public float getDefaultTextSize() {
        return defaultTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getText() is measured as a single line, so line breaks and wrapping are not taken into
        // account when fitting.
        adjustTextSize(getText().toString(), this.getWidth());
        super.onDraw(canvas);
    }
}
