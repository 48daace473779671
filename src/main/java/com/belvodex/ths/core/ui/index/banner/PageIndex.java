/*
 * Draws a row of page indicator shapes, one per page, using one paint for the current page and
 * another for the rest. Sizes come from dimension resources at construction, and setters can
 * override them. The row is centred, left-aligned or right-aligned across the canvas width.
 * Setters only store values, so callers must trigger a redraw. A count of one draws nothing.
 */
package com.belvodex.ths.core.ui.index.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvodex.ths.R;

public class PageIndex extends View {
    public static final int TYPE_RECT   = 1;
    public static final int TYPE_CIRCLE = 2;
    /**
     * These defaults are replaced by resource dimensions in initPaint during construction.
     */
    private float indicatorWidth  = 16;
    private float indicatorHeight = 8;
    private float indicatorSpace  = 6;
    private Paint currentPaint    = new Paint();
    private Paint defaultPaint    = new Paint();
    private int count;
    private int currentIndex;
    private int position = POSITION_CENTER;
    private int type     = TYPE_RECT;

    public PageIndex(Context context) {
        this(context, null);
    }

    public PageIndex(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * For circles startY is the centre line and the radius is half the width; height is not used.
     */
    private void drawShape(int type, float startX, float startY, float width, float height, Canvas canvas, Paint paint) {
        switch (type) {
            case TYPE_RECT: {
                canvas.drawRect(startX, startY, startX + width, startY + height, paint);
                break;
            }
            case TYPE_CIRCLE: {
                canvas.drawCircle(startX + width / 2, startY, width / 2, paint);
                break;
            }
            default:
                break;
        }

    }

    /**
     * A selected circle becomes a rounded pill around the dot, and unselected ones shrink to
     * radius width/3.5. For width 12 and height 6 the pill runs from 4 left of startX to 15 right
     * of it and spans 8 vertically, while dots get a radius of about 3.4.
     */
    private void drawSelectableShape(int type, float startX, float startY, float width, float height, Canvas canvas, Paint paint, boolean isSelect) {
        switch (type) {
            case TYPE_RECT: {
                canvas.drawRect(startX, startY, startX + width, startY + height, paint);
                break;
            }
            case TYPE_CIRCLE: {
                if (isSelect) {
                    RectF ovalRect = new RectF(startX - width / 3, startY - height / 1.5F, startX + width * 1.25F, startY + height / 1.5F);
                    canvas.drawRoundRect(ovalRect, width / 2, width / 2, paint);
                } else {
                    canvas.drawCircle(startX + width / 2, startY, width / 3.5F, paint);
                }
                break;
            }
            default:
                break;
        }

    }

    private void initPaint() {
        // getDimension already returns pixels, so these values need no further scaling.
        indicatorHeight = getResources().getDimension(R.dimen.indicate_height);
        indicatorWidth = getResources().getDimension(R.dimen.indicate_width);
        indicatorSpace = getResources().getDimension(R.dimen.indicate_space);

        currentPaint.setColor(Color.WHITE);
        defaultPaint.setColor(0xFF878787);
        currentPaint.setAntiAlias(true);
        defaultPaint.setAntiAlias(true);
    }

    public int getCount() {
        return count;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = 0;
        if (position == POSITION_CENTER) {
            // For three indicators 16 wide and 6 apart on a 300-pixel canvas, the row is 3*16 +
            // 2*6 = 60 wide and starts at x = 120.
            startX = (canvas.getWidth() - indicatorWidth * count - indicatorSpace * (count - 1)) / 2;
        } else if (position == POSITION_START) {
            // The start alignment keeps one gap as a left margin; the end alignment leaves no
            // right margin. Any other position value starts at 0.
            startX = indicatorSpace;
        } else if (position == POSITION_END) {
            startX = canvas.getWidth() - indicatorWidth * count - indicatorSpace * (count - 1);
        }

        for (int i = 0; i < count; i++) {
            // With exactly one page nothing is drawn, but the loop still advances startX.
            if (count != 1) {
                if (i == currentIndex) {
                    drawShape(type, startX, 0, indicatorWidth, indicatorHeight, canvas, currentPaint);
                } else {
                    drawShape(type, startX, 0, indicatorWidth, indicatorHeight, canvas, defaultPaint);
                }
            }
            // The next shape starts one width plus one gap to the right, whether or not anything
            // was drawn.
            startX += indicatorWidth + indicatorSpace;
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentColor(int color) {
        currentPaint.setColor(color);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setDefaultColor(int color) {
        defaultPaint.setColor(color);
    }

    public void setHeight(float height) {
        indicatorHeight = height;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(float width) {
        indicatorWidth = width;
    }

    /**
     * Alignment values for setPosition; the field default above uses POSITION_CENTER even though
     * it is declared down here, which Java permits for compile-time constants.
     */
    public static final int POSITION_CENTER = 1;
    public static final int POSITION_START  = 2;
    public static final int POSITION_END    = 3;
}
