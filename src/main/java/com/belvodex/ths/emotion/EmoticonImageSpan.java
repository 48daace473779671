/*
 * Draws an emoticon drawable inside a line of text at a fixed height, keeping its aspect ratio.
 * getDrawable sizes the wrapped drawable and records verticalOffset. draw reaches that drawable
 * through getCachedDrawable, which calls getDrawable again whenever its weak reference is empty.
 */
package com.belvodex.ths.emotion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

class EmoticonImageSpan extends DynamicDrawableSpan {
    private final Context context;

    private Drawable drawable;

    private final int emotionSize;

    private int verticalOffset;

    private final int textSize;

    private int height;
    private int width;

    public EmoticonImageSpan(Context context, final Drawable drawable, final int emotionSize, int alignment, final int textSize) {
        super(alignment);
        this.context = context;
        this.drawable = drawable;
        this.emotionSize = emotionSize;
        this.height = emotionSize;
        this.width = emotionSize;
        this.textSize = textSize;
    }

    private WeakReference<Drawable> drawableRef;

    /**
     * Returns the drawable that getDrawable hands back. Once the weak reference is cleared, it
     * calls getDrawable again, which also recomputes the bounds.
     */
    private Drawable getCachedDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            drawableRef = new WeakReference<Drawable>(getDrawable());
        }
        return drawableRef.get();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        // 计算y方向的位移
        int transY = bottom - b.getBounds().bottom;
        // For ALIGN_BASELINE the image is centred in the line, and subtracting verticalOffset
        // cancels the offset already held in the bounds. Example: top 0, bottom 60 and bounds
        // 3..51 with offset 3 give transY 30-24-3 = 3, so the image covers 6..54. Other alignments
        // put the bottom of the bounds on the bottom of the line.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // 根据字体大小设置对齐偏移
            transY = top + ((bottom - top) / 2) - ((b.getBounds().bottom - b.getBounds().top) / 2) - verticalOffset;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (null != drawable) {
            try {
                // Example: size 48 with an intrinsic size of 64x32 gives width 96, and textSize 54
                // gives offset 3 and bounds (0,3,96,51). A zero intrinsic height throws, and the
                // bounds are left as they were.
                height = emotionSize;
                // 计算尺寸时抛出的异常被忽略，直接返回drawable
                width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                verticalOffset = (textSize - height) / 2;
                drawable.setBounds(0, verticalOffset, width, verticalOffset + height);
            } catch (Exception e) {
            }
        }
        return drawable;
    }
}
