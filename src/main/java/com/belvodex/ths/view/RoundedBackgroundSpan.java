/*
 * A replacement span that draws its text inside a rounded, stroked rectangle and reports its width
 * as the measured text plus a margin on each side. draw and getSize both measure through
 * createTextPaint, so a custom font size changes the reserved width and the drawn text in the same
 * way.
 */
package com.belvodex.ths.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * 文字到矩形边缘的间距
     */
    private int margin;
    /**
     * 圆角半径
     */
    private int radius;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 边框颜色
     */
    private int bgColor;

    /**
     * 文字大小,默认保持不变
     */
    private int fontSize = -1;

    /**
     * 文字大小单位,默认是dp
     */
    private boolean sizeInDp = true;

    /**
     * @param margin    文本到矩形间距,单位:px
     * @param radius    圆角,单位:px
     * @param textColor 文本颜色,十六进制颜色值或getResources().getColor()
     * @param bgColor   矩形边框颜色,十六进制颜色值或getResources().getColor()
     */
    public RoundedBackgroundSpan(int fontSize, int margin, int radius, int textColor, int bgColor) {
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    /**
     * Copies the incoming paint so the layout's paint keeps its size; fontSize -1 leaves the size
     * unchanged, otherwise sizeInDp (true, and not changed here) multiplies by density, so 12 at
     * density 2 gives 24 px.
     */
    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        if (fontSize != -1) {
            // 像素=dp*密度
            float size = sizeInDp ? fontSize * textPaint.density : fontSize;
            textPaint.setTextSize(size);
        }
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int startIndex, int endIndex, float startX, int topCoordinate, int baseCoordinate, int bottomCoordinate, @NonNull Paint paint) {
        TextPaint textPaint = createTextPaint(paint);
        int textWidth = (int) textPaint.measureText(text, startIndex, endIndex);
        RectF rect = new RectF();
        // The rectangle runs from startX+margin to about startX+2*margin+textWidth, which matches
        // the width getSize reserved.
        rect.top = topCoordinate + margin;
        rect.bottom = bottomCoordinate - margin;
        rect.left = (int) (startX + margin);
        rect.right = rect.left + textWidth + margin;

        //画空心矩形
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is drawn with the layout's own paint, whose colour and style stay changed
        // after this call.
        canvas.drawRoundRect(rect, radius, radius, paint);

        //画文本
        //居中
        textPaint.setColor(textColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text in the rectangle: with margin 8 and textWidth 40 the rectangle is 48
        // wide and sx is 4+8 = 12, so the text occupies startX+12 to startX+52 inside a rectangle
        // spanning startX+8 to startX+56.
        int sx = (int) ((rect.right - rect.left - textWidth) / 2) + margin;
        // This is the offset between the glyph box centre and the line centre; with top 0, bottom
        // 40, baseline 30, ascent -20 and descent 5 it is 22-20 = 2, so the baseline moves to 28.
        int acsent = (int) ((fontMetrics.ascent + baseCoordinate + baseCoordinate + fontMetrics.descent) / 2 - (topCoordinate + bottomCoordinate) / 2);
        int sy = baseCoordinate - acsent;
        canvas.drawText(text, startIndex, endIndex, startX + sx, sy, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int startIndex, int endIndex, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        TextPaint textPaint = createTextPaint(paint);
        // fontMetricsInt is left untouched, so the line height stays the layout's own.
        return (int) textPaint.measureText(text, startIndex, endIndex) + margin * 2;
    }
}
