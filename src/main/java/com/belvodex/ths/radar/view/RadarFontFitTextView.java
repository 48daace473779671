/*
 * Shrinks a TextView's text size so the text fits the available width, staying between a maximum
 * and a minimum size read from XML attributes in the constructor. onMeasure, onSizeChanged and
 * onTextChanged all pass the current text and width to autoFitText. autoFitText binary-searches
 * the size and applies it in pixels.
 */
package com.belvodex.ths.radar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvodex.ths.radar.R;
import com.belvodex.ths.radar.util.RadarUtils;

/**
 * 自动适应大小的字体
 * 需要在最前面设置
 * radar_maxTextSize
 * radar_minTextSize
 * <p>
 * 如果这两个属性没有设置，就会使用默认大小
 */
public class RadarFontFitTextView extends AppCompatTextView {
    /**
     * A scratch paint, copied from the view's own paint before each fit, so trial sizes never
     * change the drawn text.
     */
    private Paint paint = new Paint();
    private float maxTextSize;
    private float minTextSize;
    /**最小字体缩放比例 */
    private float minTextSizeScale;
    /**
     * The text size in pixels captured at construction. The setters fall back to it for
     * non-positive values, and setMinTextSizeScale scales it.
     */
    private float defaultTextSize;
    private static final float HALF = 0.5f;

    private static final int FLAG_NONE = 0;

    /**
     * Flag in radar_ignoreFontSetting: when set, maxTextSize and minTextSize are read through
     * {@link RadarUtils} instead of {@link TypedArray#getDimension(int, float)}.
     */
    private static final int FLAG_SCALED_SIZES = 0x1 << 2;

    public RadarFontFitTextView(Context context) {
        this(context, null);
    }

    //设置字体大小
    private void autoFitText(String text, int width) {
        // Before the first layout getWidth() is 0, so text changes made then return here without
        // touching the paint.
        if (width <= 0) {
            return;
        }
        int childWidth = width - getPaddingLeft() - getPaddingRight();

        float textSize;
        float topTextSize = maxTextSize;
        float bottomTextSize = minTextSize;

        paint.set(getPaint());
        //最大设置
        paint.setTextSize(maxTextSize);
        // Text that fits at maxTextSize uses that size directly. Text still too wide at
        // minTextSize gets minTextSize and may overflow.
        if (paint.measureText(text) <= childWidth) {
            textSize = maxTextSize;
        } else {
            //最小设置
            paint.setTextSize(minTextSize);

            if (paint.measureText(text) < childWidth) {
                //这里不断去减，一直减到0.5为误差
                while (topTextSize - bottomTextSize > HALF) {
                    float maxTempSize = (topTextSize + bottomTextSize) / 2;
                    paint.setTextSize(maxTempSize);

                    //中间字体大小尺寸小于当前宽度，说明在此之间，则设置最小值
                    if (paint.measureText(text) < childWidth) {
                        bottomTextSize = maxTempSize;
                    } else {
                        topTextSize = maxTempSize;
                    }
                }
                textSize = bottomTextSize;
            } else {
                textSize = bottomTextSize;
            }
        }
        // The size is applied in pixels, as the bounds may come from getTextSize or getDimension,
        // which return pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredHeight() holds the height TextView chose. The width
        // reported is the spec size, whatever the spec mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = getMeasuredHeight();
        autoFitText(getText().toString(), width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes matter, because the fit depends on width alone.
        if (w != oldw) {
            autoFitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        autoFitText(text.toString(), getWidth());
    }

    //设置最大字体
    public void setMaxTextSize(float maxTextSize) {
        // Values are in pixels; zero or a negative value resets to defaultTextSize.
        if (maxTextSize > 0) {
            this.maxTextSize = maxTextSize;
        } else {
            this.maxTextSize = defaultTextSize;
        }
    }

    //设置最小字体
    public void setMinTextSize(float minTextSize) {
        if (minTextSize > 0) {
            this.minTextSize = minTextSize;
        } else {
            this.minTextSize = defaultTextSize;
        }
    }

    /**
     * 设置最小缩放
     */
    public void setMinTextSizeScale(float scale) {
        this.minTextSizeScale = scale;
        // Example: defaultTextSize 30 px with scale 0.6 gives an 18 px minimum. A scale of 0 or
        // less is stored but leaves minTextSize as it was.
        if (scale > 0) {
            setMinTextSize(defaultTextSize * minTextSizeScale);
        }
        invalidate();
    }

    public RadarFontFitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.set(getPaint());
        defaultTextSize = this.getTextSize();

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.RadarFontFitTextView);

        int defFlags = FLAG_NONE;
        int flags = array.getInt(R.styleable.RadarFontFitTextView_radar_ignoreFontSetting, defFlags);

        //最小字体大小
        minTextSizeScale = array.getFloat(R.styleable.RadarFontFitTextView_radar_minTextSizeScale, 0.5f);

        if ((flags & FLAG_SCALED_SIZES) == FLAG_SCALED_SIZES) {
            //maxTextSize通过RadarUtils赋值
            minTextSize = RadarUtils.getDimensionValue(array, R.styleable.RadarFontFitTextView_radar_minTextSize, getTextSize() * minTextSizeScale);
            maxTextSize = RadarUtils.getDimensionValue(array, R.styleable.RadarFontFitTextView_radar_maxTextSize, getTextSize());
        } else {
            //maxTextSize通过getDimension赋值
            minTextSize = array.getDimension(R.styleable.RadarFontFitTextView_radar_minTextSize, getTextSize() * minTextSizeScale);
            maxTextSize = array.getDimension(R.styleable.RadarFontFitTextView_radar_maxTextSize, getTextSize());
        }
        array.recycle();
    }
}
