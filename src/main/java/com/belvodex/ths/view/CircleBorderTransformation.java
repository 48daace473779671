/*
 * Produces a square bitmap whose side is the smaller requested dimension, with the source image
 * centre-cropped into an inner circle and a solid ring of the resolved border colour around it.
 * transform first fills the inner circle as a mask, then paints the image into it with SRC_IN, and
 * finally fills the full circle behind everything with DST_OVER so that only the ring shows.
 * equals, hashCode and updateDiskCacheKey all depend on border width and colour id, so Glide keeps
 * transformations with different borders apart in its caches.
 */
package com.belvodex.ths.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belvodex.ths.YSApplication;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Draws the bitmap cropped to a circle inside a filled ring of the colour resource borderColor.
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private final String cacheKeyBase = getClass().getName();
    private final float borderWidth;

    private final int borderColor;

    /**
     * @param borderColor 传颜色资源id
     */
    public CircleBorderTransformation(float borderWidth, @ColorRes int borderColor) {
        super();
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation
                && ((CircleBorderTransformation) o).borderColor == borderColor
                && ((CircleBorderTransformation) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        // Folds in the same two fields that equals compares, plus the class name, so equal
        // instances hash alike as Glide's memory cache requires.
        return Util.hashCode(cacheKeyBase.hashCode(), Util.hashCode(borderColor, Util.hashCode(borderWidth)));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only the square inscribed in the requested box is produced; for example, 120x100 gives a
        // 100-pixel output and a 50-pixel radius.
        int size = Math.min(outWidth, outHeight);
        float radius = size / 2f;
        int bmpWidth = toTransform.getWidth();
        int bmpHeight = toTransform.getHeight();
        // 计算缩放比例
        float scale = Math.max((size - borderWidth * 2) / (float) bmpWidth, (size - borderWidth * 2) / (float) bmpHeight);
        // The scale above uses the larger ratio so the image covers the inner circle, whose
        // diameter is size minus twice borderWidth; for example, size 100, border 5 and a 200x100
        // bitmap give ratios 0.45 and 0.9, so scale is 0.9 and the image is 180x90.
        float scaledWidth = scale * bmpWidth;
        float scaledHeight = scale * bmpHeight;
        // Centring offsets can go negative: in the 180x90 example, left is (100-180)/2 = -40 and
        // top is 5, so the overflowing sides fall outside the circle and are cut off.
        float left = (size - scaledWidth) / 2;
        float top = (size - scaledHeight) / 2;

        // 创建输出的bitmap
        Bitmap outputBitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        Paint bmpPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The field holds a colour resource id, which is resolved here against the application
        // context; the same colour fills both the mask and the ring.
        int color = ContextCompat.getColor(YSApplication.getApplication(), borderColor);
        bmpPaint.setColor(color);
        RectF borderRectF = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        // 画圆形遮罩
        canvas.drawCircle(radius, radius, radius - borderWidth, bmpPaint);
        // With SRC_IN the bitmap lands only where the inner circle is already opaque, which is why
        // the mask must be drawn first.
        bmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画图片bmpPaint
        canvas.drawBitmap(toTransform, null, borderRectF, bmpPaint);

        // 创建边框画笔
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint.setColor(color);
        // 设置背景填充格式
        borderPaint.setStyle(Paint.Style.FILL);
        // DST_OVER paints the full-radius circle behind existing pixels, so it shows only in the
        // band between radius minus borderWidth and radius.
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // 画外层圆形border
        canvas.drawCircle(radius, radius, radius, borderPaint);

        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBase.getBytes(Key.CHARSET));
        // Eight bytes follow the class name: borderWidth and then the colour id, each written as a
        // float, and in the same way on every API level.
        messageDigest.update(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                ByteBuffer.allocate(8)
                        .putFloat(borderWidth)
                        .putFloat(borderColor)
                .array() :
                ByteBuffer.allocate(8)
                        .putFloat(borderWidth)
                        .putFloat(borderColor)
                        .array());
    }
}
