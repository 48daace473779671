/*
 * Loads remote images into ImageViews through Glide, using a placeholder and a CornerRadii or
 * caller-supplied transformation. It also shrinks image files toward a byte limit. The compression
 * path copies the file into the app cache. It then halves the decoded bitmap repeatedly,
 * re-encoding it as JPEG each time, until it fits or the pass limit is hit. Compression runs at
 * once when storage permission is held, and otherwise from the permission callback. All loading
 * methods end in loadImageWithTransform; preloadImage caches the source first and then calls it.
 */
package com.belvodex.ths.base.utils.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belvodex.ths.base.R;
import com.belvodex.ths.base.utils.FileUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.runtimepermission.PermissionManager;
import com.belvodex.ths.base.utils.runtimepermission.RuntimePermissionChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageLoader {
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 +
     * 0.5 = 6.0, so 6 instead of 5.
     */
    private static final float ROUNDING_OFFSET = 0.5f;


    /**
     * Works on a copy in the cache directory named like the source, so files sharing a name
     * overwrite each other's copy. The source file itself is never modified. Only when the copy
     * exceeds size is it decoded and rewritten.
     */
    @SuppressLint("CheckResult")
    private static File compressToTargetSize(File file, Long size, Context conext) {
        LogUtils.logDebug("compressBmpFileToTargetSize end file.length:" + file.length());
        File fileCopy = new File(conext.getCacheDir(), file.getName());
        try {
            if (!fileCopy.exists()) {
                fileCopy.createNewFile();
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            // If the copy cannot be created, the original file is returned uncompressed.
            return file;
        }
        FileUtils.copyFile(file, fileCopy);
        // size is unboxed here, so it must not be null; the limit is in bytes.
        if (fileCopy.length() > size) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Default options decode the full bitmap and also fill outWidth and outHeight, which
            // the halving below starts from.
            Bitmap bmp = BitmapFactory.decodeFile(fileCopy.getAbsolutePath(), options);
            int width = options.outWidth / 2;
            int height = options.outHeight / 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // scaleBitmap recycles its input, so bmp must be reassigned to the returned bitmap
            // before the next pass.
            bmp = scaleBitmap(bmp, width, height, baos, 100);
            int i = 0;
            // At most six further halvings after the first. For a 4000x3000 source the passes give
            // 2000x1500, 1000x750, 500x375, 250x187, 125x93, 62x46 and 31x23, stopping early once
            // the JPEG fits.
            while (baos.size() > size && i <= 5) {
                width = width / 2;
                height = height / 2;
                i++;
                // Clearing the stream keeps only the latest encoding, so the size check and the
                // file write see one image.
                baos.reset();
                bmp = scaleBitmap(bmp, width, height, baos, 100);
            }

            // Overwrites the copy with the last encoding; if the pass limit was reached, this may
            // still be larger than size.
            try (FileOutputStream fos = new FileOutputStream(fileCopy)) {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        LogUtils.logDebug("compressBmpFileToTargetSize end copyFile.length:" + fileCopy.length());
        return fileCopy;
    }


    /**
     * With permission held it returns the compressed copy. Otherwise it returns the original file
     * at once. Compression then happens in the permission callback, writing the copy into the
     * cache without handing it back to this caller.
     */
    public static File compressBitmapFile(File file, Long size, Activity activity) {
        if (RuntimePermissionChecker.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return compressToTargetSize(file, size, activity);
        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionManager.getInstance().requestPermissions(permissions, activity, (granted, neverAsk) -> onStoragePermissionResult(file, size, activity, granted, neverAsk));
            return file;
        }
    }


    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int current = (int) (dp * scale + ROUNDING_OFFSET);
        return current;
    }

    /**
     * Stretches origin to exactly newWidth x newHeight, ignoring aspect ratio. It recycles origin,
     * so callers must not use it again. The JPEG bytes are appended to baos.
     */
    private static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, ByteArrayOutputStream baos, int quality) {
        Bitmap newBM = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBM);
        canvas.drawBitmap(origin, null, new Rect(0, 0, newBM.getWidth(), newBM.getHeight()), null);
        if (!origin.isRecycled()) {
            origin.recycle();
        }

        newBM.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        return newBM;
    }

    /**
     * When the user chose never to be asked again, no toast is shown.
     */
    private static void onStoragePermissionResult(File file, Long size, Activity activity, boolean granted, boolean neverAsk) {
        if (granted) {
            compressToTargetSize(file, size, activity);
        } else if (!neverAsk) {
            Toast.makeText(activity, "请打开存储权限后再保存图片", Toast.LENGTH_LONG).show();
        }
    }



    public static void loadImage(Context context, ImageView imageView, String url) {
        ImageLoader.loadImageWithTransform(context, imageView, url, new CornerRadii(0, 0, 0, 0));
    }

    /**
     * A null view or empty URL returns without touching the view, so no placeholder appears.
     * thumbnail(0.2f) shows a fifth-size version first.
     */
    public static void loadImageWithTransform(Context context, ImageView imageView, String url, BitmapTransformation transformation) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .thumbnail(0.2f)
                .placeholder(R.mipmap.placeholder_pic)
                .error(R.mipmap.placeholder_pic)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(imageView);
    }

    /**
     * thumbnail(1f) makes the thumbnail request full size; the listener sees the main request's
     * results.
     */
    public static void loadImageWithListener(Context context, ImageView imageView, String url, BitmapTransformation transformation, RequestListener<Drawable> listener) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .thumbnail(1f)
                .addListener(listener)
                .placeholder(R.mipmap.placeholder_pic)
                .error(R.mipmap.placeholder_pic)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(imageView);
    }

    /**
     * DATA keeps the downloaded source on disk. Whether the load succeeds or fails, the image is
     * then loaded into the view; returning true marks the event as handled.
     */
    public static void preloadImage(Context context, ImageView imageView, String url, BitmapTransformation transformation) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadImageWithTransform(context, imageView, url, transformation);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadImageWithTransform(context, imageView, url, transformation);
                        return true;
                    }
                })
                .preload();

    }


    public static void loadDefaultRounded(String url, ImageView organizationImvHead) {
        loadRounded(url,organizationImvHead,ImageLoader.dpToPx(organizationImvHead.getContext(), 2));
    }

    /**
     * An empty URL hides the view. A non-empty one does not set it back to VISIBLE, so a view
     * hidden earlier stays GONE.
     */
    public static void loadRounded(String url, ImageView organizationImvHead,int radius) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImageWithTransform(organizationImvHead.getContext(), organizationImvHead,
                    url, new CornerRadii(radius, radius, radius, radius));
        } else {
            organizationImvHead.setVisibility(View.GONE);
        }
    }
}
