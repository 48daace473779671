/*
 * A Glide bitmap transformation that paints the source through a rounded-rectangle path whose four
 * corners have their own radii. transform draws into a pooled ARGB_8888 bitmap of the source's own
 * size, and the area outside the corners stays transparent. equals, hashCode and
 * updateDiskCacheKey all derive from the four radii and a fixed ID. Glide therefore treats two
 * instances with the same radii as the same transformation in its memory and disk caches.
 */
package com.belvodex.ths.base.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the four corners of an image by their own radii in pixels
 * (top left, top right, bottom right, bottom left).
 */
public class CornerRadii extends BitmapTransformation {
    /**
     * A fixed identity string mixed into hashCode and the disk cache key, so results of this
     * transformation do not share cache entries with other transformations.
     */
    private static final String ID = "com.belvodex.ths.base.utils.image.CornerRadii";

    private final float topLeft;
    private final float topRight;
    private final float bottomRight;
    private final float bottomLeft;

    public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha must be on for the pixels outside the path to stay transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP and a bitmap of the same size, the shader maps pixel for pixel; the path then
        // decides which pixels get painted.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // addRoundRect takes x and y radius pairs clockwise from the top left; each corner repeats
        // its value, so every corner is circular.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerRadii)) {
            return false;
        }
        CornerRadii other = (CornerRadii) o;
        return topLeft == other.topLeft && topRight == other.topRight
                && bottomRight == other.bottomRight && bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        // The weighted sum keeps the corner order significant: radii (1, 2, 3, 4) give 1 + 6 + 15
        // + 28 = 50, while (4, 3, 2, 1) give 30. Different radii with the same sum share a hash,
        // and equals still tells them apart.
        return ID.hashCode() + 31 * Float.floatToIntBits(topLeft + 3 * topRight + 5 * bottomRight + 7 * bottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Sixteen bytes: four floats of four bytes each, in the constructor's corner order.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(topLeft).putFloat(topRight)
                .putFloat(bottomRight).putFloat(bottomLeft).array());
    }
}
