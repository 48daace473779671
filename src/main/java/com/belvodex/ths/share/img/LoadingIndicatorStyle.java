/*
 * Draws a progress bar as a Drawable. draw first paints a full-length track in the background
 * color, then paints a second bar in the foreground color whose length follows the current level
 * (0 to 10000), both inside the bounds inset by padding. A horizontal bar sits along the bottom
 * edge, and a vertical bar grows downward from the top-left corner. Each setter invalidates only
 * when its value changes. cloneDrawable copies every style setting into a fresh instance, so
 * Fresco's drawee hierarchy can reuse the same look.
 */
package com.belvodex.ths.share.img;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.CloneableDrawable;
import com.facebook.drawee.drawable.DrawableUtils;

public class LoadingIndicatorStyle extends Drawable implements CloneableDrawable {

    /**
     * The paint, path and bounds rectangle are reused on every draw. drawHorizontal and
     * drawVertical fill bounds, and drawRoundRect then reads it, so nothing is allocated per
     * frame.
     */
    private final Paint paint;
    private final Path path;
    private final RectF bounds;

    private int backgroundColor;
    private int foregroundColor;

    private int padding;
    private int barWidth;
    private int level;
    private int cornerRadius;

    private boolean hideWhenZero;
    private boolean vertical;

    public LoadingIndicatorStyle() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.bounds = new RectF();

        this.backgroundColor = 0x80000000;
        this.foregroundColor = 0x800080FF;

        this.padding = 10;
        this.barWidth = 20;
        this.level = 0;
        this.cornerRadius = 0;

        this.hideWhenZero = false;
        this.vertical = false;
    }

    /**
     * The corner radius is clamped to half the bar width, so the bar ends become at most
     * semicircles. For example, with barWidth 20 and cornerRadius 30 the radius used is 10.
     */
    private void drawRoundRect(Canvas canvas, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRoundRect(
                bounds,
                Math.min(cornerRadius, barWidth / 2),
                Math.min(cornerRadius, barWidth / 2),
                Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    private void drawHorizontal(Canvas canvas, int level, int color) {
        final Rect bounds = getBounds();
        // Length scales linearly with level, and the multiplication runs before the division, so
        // fractional pixels are truncated. For example, a bounds width of 220 with padding 10
        // leaves 200; level 5000 then gives 200 * 5000 / 10000 = 100.
        final int width = (bounds.width() - 2 * padding) * level / 10000;
        final float x = bounds.left + padding + 0f;
        // Places the bar so its bottom edge sits padding pixels above the bottom of the bounds.
        final float y = bounds.bottom - padding - barWidth + 0f;
        this.bounds.set(x, y, x + width, y + barWidth);
        drawRoundRect(canvas, color);
    }

    private void drawVertical(Canvas canvas, int level, int color) {
        final Rect bounds = getBounds();
        // Same scaling as the horizontal case, but the bar is anchored at the top, so a rising
        // level extends it downward.
        final int height = (bounds.height() - 2 * padding) * level / 10000;
        final float x = bounds.left + padding + 0f;
        final float y = bounds.top + padding + 0f;
        this.bounds.set(x, y, x + barWidth, y + height);
        drawRoundRect(canvas, color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // With hideWhenZero set, a level of 0 draws nothing at all, not even the track.
        if (hideWhenZero && 0 == level) {
            return;
        }

        if (vertical) {
            // The track is drawn at full level 10000 first, so the level bar painted next covers
            // it.
            drawVertical(canvas, 10000, backgroundColor);
            drawVertical(canvas, level, foregroundColor);
        } else {
            drawHorizontal(canvas, 10000, backgroundColor);
            drawHorizontal(canvas, level, foregroundColor);
        }
    }

    @Override
    public Drawable cloneDrawable() {
        final LoadingIndicatorStyle drawable = new LoadingIndicatorStyle();
        drawable.backgroundColor = backgroundColor;
        drawable.foregroundColor = foregroundColor;
        drawable.padding = padding;
        drawable.barWidth = barWidth;
        drawable.level = level;
        drawable.cornerRadius = cornerRadius;
        drawable.hideWhenZero = hideWhenZero;
        drawable.vertical = vertical;
        return drawable;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    @Override
    public int getOpacity() {
        // Opacity follows whichever color the paint last received; after a draw, that is the
        // foreground color.
        return DrawableUtils.getOpacityFromColor(paint.getColor());
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Reports the same inset on all four sides, and returns true only when that inset is
        // nonzero.
        padding.set(this.padding, this.padding, this.padding, this.padding);
        return 0 != this.padding;
    }

    public boolean isHideWhenZero() {
        return hideWhenZero;
    }

    public boolean isVertical() {
        return vertical;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    public void setBackgroundColor(int color) {
        if (backgroundColor != color) {
            backgroundColor = color;
            invalidateSelf();
        }
    }

    public void setBarWidth(int barWidth) {
        if (this.barWidth != barWidth) {
            this.barWidth = barWidth;
            invalidateSelf();
        }
    }

    public void setForegroundColor(int foregroundColor) {
        if (this.foregroundColor != foregroundColor) {
            this.foregroundColor = foregroundColor;
            invalidateSelf();
        }
    }

    public void setHideWhenZero(boolean hideWhenZero) {
        // This setter does not call invalidateSelf, so the change appears on the next draw
        // triggered by something else.
        this.hideWhenZero = hideWhenZero;
    }

    public void setVertical(boolean vertical) {
        if (this.vertical != vertical) {
            this.vertical = vertical;
            invalidateSelf();
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The level arrives from Drawable.setLevel, in the range 0 to 10000. Returning true tells
        // the framework that the appearance changed.
        this.level = level;
        invalidateSelf();
        return true;
    }

    public void setPadding(int padding) {
        if (this.padding != padding) {
            this.padding = padding;
            invalidateSelf();
        }
    }

    public void setCornerRadius(int cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            invalidateSelf();
        }
    }
}
