/*
 * Builds a square black-and-white QR bitmap with ZXing and can draw a scaled logo over its centre.
 * createQrCode encodes the text into a BitMatrix of the requested size and copies it pixel by
 * pixel into an ARGB_8888 bitmap. addLogo draws that code onto a new bitmap and scales the logo
 * into a centred square. Both return null or the input unchanged instead of throwing on bad input.
 */
package com.belvodex.ths.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    private QrCodeUtils() {
    }

    /**
     * 生成 size x size 的黑白二维码；内容为空、尺寸不大于 0 或编码失败时返回 null
     */
    public static Bitmap createQrCode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 较高的纠错等级，中间盖上 logo 后仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is the quiet zone in modules, kept at one so more of the bitmap is left for
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The writer scales the matrix to exactly size by size, so the loops below can read
            // one matrix cell per pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major layout: index y * size + x, e.g. with size 300 the pixel at (5, 2)
                    // lands at 605.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row of the array holds exactly one bitmap row.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * 在二维码中心画上 logo，logo 边长为二维码边长的 ratio 倍；任一图为空时原样返回二维码
     */
    public static Bitmap addLogo(Bitmap qrCode, Bitmap logo, float ratio) {
        if (qrCode == null || logo == null) {
            return qrCode;
        }
        int width = qrCode.getWidth();
        int height = qrCode.getHeight();
        // E.g. a 400 by 400 code with ratio 0.2 gives an 80-pixel logo whose top-left corner is at
        // (160, 160).
        int logoSize = (int) (Math.min(width, height) * ratio);
        // The drawing goes into a new bitmap, so the passed QR bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qrCode, 0, 0, null);
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        // A null source rectangle takes the whole logo and scales it into the destination square,
        // whatever its own size.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return result;
    }
}
