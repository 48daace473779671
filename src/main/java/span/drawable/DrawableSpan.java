/*
 * Draws a Drawable in place of a run of text, sized by the drawable's current bounds and placed
 * vertically by one of three alignments. getSize reports the width and enlarges the line's font
 * metrics so the drawable fits. draw then shifts the canvas by the same offset, which
 * computeVerticalOffset measures from the baseline.
 */
package span.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableSpan extends ReplacementSpan {

  public static final int ALIGN_BOTTOM = 0;
  public static final int ALIGN_BASELINE = 1;
  public static final int ALIGN_CENTER = 2;

  @Retention(RetentionPolicy.SOURCE)
  public @interface Alignment {}

  private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  private final Drawable drawable;
  private final int alignment;

  private int width;
  private int height;
  private Rect bounds;

  public DrawableSpan(Drawable drawable) {
    this(drawable, ALIGN_BASELINE);
  }

  public DrawableSpan(Drawable drawable, @Alignment int alignment) {
    this.drawable = drawable;
    this.alignment = alignment;
    updateBounds();
  }

  public Drawable getDrawable() {
    return drawable;
  }

  /**
   * Re-reads the bounds, and getSize calls it on every layout pass, so a setBounds made after
   * construction takes effect on the next layout.
   */
  public void updateBounds() {
    bounds = drawable.getBounds();
    width = bounds.width();
    height = bounds.height();
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    updateBounds();
    if (fm == null) {
      return width;
    }

    // For ALIGN_BASELINE with height 40 and ascent -30, offset is -40, so ascent and top are
    // raised to -40, while expectedDescent is 0 and changes descent only if descent is below 0.
    int offset = computeVerticalOffset(fm);
    int expectedDescent = offset + height;

    if (offset < fm.ascent) {
      fm.ascent = offset;
    }
    if (offset < fm.top) {
      fm.top = offset;
    }
    if (expectedDescent > fm.descent) {
      fm.descent = expectedDescent;
    }
    if (expectedDescent > fm.bottom) {
      fm.bottom = expectedDescent;
    }

    return width;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    // Metrics come from the paint passed to draw, not from those that getSize enlarged, so the
    // offset follows the text's own ascent and descent.
    paint.getFontMetricsInt(fontMetrics);

    int vOffset = computeVerticalOffset(fontMetrics);

    canvas.translate(x, y + vOffset);
    this.drawable.draw(canvas);
    // Undoing the translation leaves the canvas as it was for whatever is drawn after the span.
    canvas.translate(-x, -(y + vOffset));
  }

  /**
   * Any unknown value maps to ALIGN_BASELINE, the same fallback used by the default branch of
   * computeVerticalOffset.
   */
  public static final int normalizeAlignment(@Alignment int alignment) {
    switch (alignment) {
      case ALIGN_BOTTOM:
        return ALIGN_BOTTOM;
      case ALIGN_CENTER:
        return ALIGN_CENTER;
      default:
        return ALIGN_BASELINE;
    }
  }

  private int computeVerticalOffset(Paint.FontMetricsInt fm) {
    int offset;

    switch (alignment) {
      case ALIGN_BOTTOM:
        offset = fm.descent - height;
        break;
      case ALIGN_CENTER:
        // Centers the drawable between ascent and descent: with ascent -30, descent 10 and height
        // 20, the offset is -30 + (40 - 20) / 2 = -20.
        offset = fm.ascent + (fm.descent - fm.ascent - height) / 2;
        break;
      default:
        offset = -height;
        break;
    }

    return offset;
  }
}
