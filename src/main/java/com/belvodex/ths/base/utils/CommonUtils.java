/*
 * Static helpers for an Android app, grouped around a few concerns: unit conversion and touch
 * geometry for views, small string and URL parsing, count and label formatting, and writing images
 * to disk. Image saving follows one pipeline. A Base64 payload, a Bitmap or a rendered View
 * becomes a Bitmap, which is then either written as a PNG into the private shareData directory
 * under the files dir through saveBitmapToFile, or handed to saveBitmapToGallery for the public
 * DCIM area. Most failures are logged through LogUtils and returned as null, an empty string or
 * zero instead of an exception, so callers must check results. The class keeps no mutable state,
 * and its private constructor throws to block instantiation.
 */
package com.belvodex.ths.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.evtanix.push.core.utils.RomUtils;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.update.SiteInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import toast.ToastUtil;

public final class CommonUtils {
    /**
     * Used with matches(), so the whole input must be exactly six ASCII digits.
     */
    private static final Pattern checkCodePattern = Pattern.compile("[0-9]{6}");
    private static final String pngMimeType = "image/png";

    /**
     * Largest count still shown in the "w" (ten-thousand) form; anything above it becomes
     * "1000w+".
     */
    private static final int maxWanCount = 9999999;

    /**
     * Divisor for the "w" form: 12345 / 10000 = 1.2345, which is then rounded to one decimal.
     */
    private static final int tenThousand = 10000;

    /**
     * Reply counts up to this value are shown as plain numbers.
     */
    private static final int maxPlainReplyCount = 999;
    /**
     * Praise counts up to this value are shown plain; for replies it is the upper end of the
     * "999+" band.
     */
    private static final int maxPlainPraiseCount = 9999;

    private CommonUtils(){
        throw new IllegalStateException("Utility class");
    }

    /**
     * Tests the point against the view's rectangle in window coordinates, so the event's
     * coordinates must also be window-relative (for example an event seen by the root view) for
     * the result to mean anything. The strict comparisons exclude the edges: a view at (100, 200)
     * sized 50x40 accepts only x in (100, 150) and y in (200, 240). A null view or event gives
     * false.
     */
    public static boolean isTouchInView(View view, MotionEvent event) {
        if(view == null || event == null) {
            return false;
        }
        int[] loc = new int[]{0, 0};
        view.getLocationInWindow(loc);
        int left = loc[0];
        int top = loc[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // 判断点击事件中的位置点是否在view区域
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null or empty input is rejected before URLUtil is called; any exception from the check is
     * logged and treated as invalid.
     */
    public static boolean isValidUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        try{
            return URLUtil.isValidUrl(url);
        } catch(Exception ex){
            LogUtils.printStackTrace(ex);
        }
        return false;
    }

    /**
     * 扩大View的触摸和点击响应范围,最大不超过其父View范围
     * @param view 需要扩大的View
     */
    private static void expandTouchArea(final View view, final int expandTouchWidth, final View parentView) {
        // The hit rect is in the parent's coordinates, which is what TouchDelegate expects. It is
        // only meaningful after layout, which is why expandClickArea posts this call.
        Rect bounds = new Rect();
        //getHitRect() 方法得到的是view 的 Left，Right，Top，Bottom坐标
        //getDrawingRect()方法得到的是View的 content Left，Right，Top，Bottom坐标
        view.getHitRect(bounds);
        // 上下左右都扩大
        bounds.left -= expandTouchWidth;
        bounds.top -= expandTouchWidth;
        bounds.right += expandTouchWidth;
        bounds.bottom += expandTouchWidth;
        // A parent holds a single TouchDelegate, so a later call for another child of the same
        // parent replaces this one. Touches outside the parent never reach it, which keeps the
        // enlarged area inside the parent.
        parentView.setTouchDelegate(new TouchDelegate(bounds, view));
    }

    /**
     * Returns null when the asset can't be opened; otherwise the caller owns the stream and must
     * close it, as readStreamToString does.
     */
    public static InputStream openAsset(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (FileNotFoundException fnfex) {
            LogUtils.printStackTrace(fnfex);
        } catch (IOException ioe) {
            LogUtils.printStackTrace(ioe);
        }
        return null;
    }

    /**
     * Splits the text after the first "?" on "&" and then on "=", keeps only the text before a
     * second "=", and does no URL decoding. Example: "p?x=1&y&z=a=b" gives x to "1", y to "" and z
     * to "a". A null or empty URL gives null. A URL without "?", or with "?" at index 0, gives an
     * empty map. A repeated key keeps its last value.
     */
    public static Map<String, String> parseUrlParams(String url) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        int startPos = url.indexOf("?");
        if(startPos > 0) {
            String paramStr = url.substring(startPos + 1);
            String[] keyValues = paramStr.split("&");
            for(String kv : keyValues){
                String[] values = kv.split("=");
                if(values.length <= 1){
                    params.put(values[0], "");
                } else {
                    params.put(values[0], values[1]);
                }
            }
        }
        return params;
    }

    /**
     * Rounds to the nearest value by adding 0.5 before the int cast truncates: 45 px at density
     * 2.0 is 22.5 + 0.5 = 23 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + roundingOffset);
    }

    /**
     * Null when the asset can't be opened or read.
     */
    public static String readAssetText(Context context, String fileName) {
        String result = null;
        InputStream is = CommonUtils.openAsset(context, fileName);
        if(is != null) {
            result = CommonUtils.readStreamToString(is);
        }
        return result;
    }

    /**
     * Reads in 1 KB chunks until read returns -1, then decodes all bytes at once with the platform
     * default charset, so a multi-byte character split across chunks stays intact. The stream is
     * closed in finally on every path, and an IOException while reading yields null.
     */
    public static String readStreamToString(InputStream is) {
        if(is == null) {
            return null;
        }
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return new String(outputStream.toByteArray());
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Literal, non-regex replacement of the first occurrence only: ("a%sb%s", "%s", "X") gives
     * "aXb%s". A null src or from gives null. No match, an empty src or a null to returns src
     * unchanged. An empty from matches at index 0, so to is prepended.
     */
    public static String replaceFirst(String src, String from, String to) {
        if(src == null || from == null) {
            return null;
        }
        int start = src.indexOf(from);
        if(src.length() <= 0 || start < 0) {
            return src;
        }
        if(to == null) {
            return src;
        }
        // The output is built from the prefix before start, then the replacement, then the tail
        // from start + from.length().
        StringBuilder builder = new StringBuilder();
        char[] srcChars = src.toCharArray();
        if(start > 0) {
            builder.append(srcChars, 0, start);
        }
        builder.append(to);
        int nextPos = start + from.length();
        int leftLength = srcChars.length - nextPos;
        if(leftLength > 0) {
            builder.append(srcChars, nextPos, leftLength);
        }
        return builder.toString();
    }

    /**
     * Expects a data-URI style string "header,payload" and Base64-decodes only the text between
     * the first and second commas; input without a comma gives null. The PNG is written to
     * <filesDir>/shareData/share<millis>.png and that path is returned.
     */
    public static String saveBase64ImageToShareDir(Context context, String base64Data){
        if(TextUtils.isEmpty(base64Data) || base64Data.split(",").length < 2) {
            return null;
        }
        byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String filesPrefix = context.getFilesDir().getPath();
        File file = new File(filesPrefix + File.separator + shareDataDirName);
        // mkdir creates only the last level, which is enough because getFilesDir already exists.
        if (!file.exists()) {
            file.mkdir();
        }
        String shareFileName = sharePrefix + System.currentTimeMillis() + ".png";
        String filePath = saveBitmapToFile(file.getPath(), shareFileName, bitmap);
        return filePath;
    }

    /**
     * Parses the input the same way as saveBase64ImageToShareDir, but sends the bitmap to the
     * public gallery and returns whatever saveBitmapToGallery returns.
     */
    public static String saveBase64ImageToGallery(String base64Data, View view, Activity activity) {
        if (TextUtils.isEmpty(base64Data) || base64Data.split(",").length < 2) {
            return null;
        }
        byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String filePath = saveBitmapToGallery(view, activity, bitmap);
        return filePath;
    }

    /**
     * A null bitmap returns null before any directory is created.
     */
    public static String saveBitmapToShareDir(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String filesPrefix = context.getFilesDir().getPath();
        File file = new File(filesPrefix + File.separator + shareDataDirName);
        if (!file.exists()) {
            file.mkdir();
        }
        String shareFileName = sharePrefix + System.currentTimeMillis() + ".png";
        String path = saveBitmapToFile(file.getPath(), shareFileName, bitmap);
        return path;
    }

    /**
     * Writes a PNG named YS<millis>.png. On Android Q and later it goes through MediaStore into
     * DCIM: the row stays marked IS_PENDING while the bytes are written and is cleared afterwards,
     * so other apps don't see a half-written image, and the row is deleted if writing fails.
     * Earlier versions write the file directly and ask the media scanner to index it. On Q and
     * later it returns null when the bitmap is null or the insert fails. Otherwise it returns the
     * DCIM file path computed up front, or "" when external storage is not mounted.
     */
    @Nullable
    public static String saveBitmapToGallery(View view, Activity activity, Bitmap bitmap) {
        String galleryPath;
        String filePrefix = "YS";
        String imageName = filePrefix + System.currentTimeMillis() + ".png";
        galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + File.separator;
        // On MIUI the computed path goes into DCIM/Camera; this changes the returned path and the
        // pre-Q file location, not the MediaStore RELATIVE_PATH.
        if (RomUtils.isMiui()) {
            galleryPath += "Camera/" + imageName;
        } else {
            galleryPath += imageName;
        }
        File file = new File(galleryPath);

        String absolutePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            absolutePath = file.getAbsolutePath();
        } else {
            ToastUtil.showToast(view.getContext(), "创建文件失败", 2000);
            absolutePath = "";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, pngMimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ContentResolver resolver = activity.getContentResolver();
            if (bitmap == null) {
                return null;
            }
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri == null) {
                return null;
            }
            try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // The same ContentValues is reused; clearing it makes the update carry only
                // IS_PENDING = 0.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                activity.getContentResolver().update(insertUri, values, null, null);
                outputStream.flush();
            } catch (IOException e) {
                // 失败删除
                activity.getContentResolver().delete(insertUri, null, null);
                LogUtils.printStackTrace(e);
            }
        } else {
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                // The scan only makes the new file visible to gallery apps; its completion
                // callback does nothing.
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()},
                        new String[]{pngMimeType}, (path, uri) -> onMediaScanned(path, uri));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return absolutePath;
    }

    /**
     * Receives media-scan results and ignores them.
     */
    private static void onMediaScanned(String path, Uri uri) {}

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap with a white background, so
     * the view must already be measured; a zero width or height makes createBitmap throw. Calling
     * layout(0, 0, w, h) also moves the view to its parent's origin. The result is saved to
     * shareData in the same way as saveBitmapToShareDir.
     */
    public static String saveViewToShareDir(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Reset the color buffer so we always start with a white background
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(canvas);

        String filesPrefix = view.getContext().getFilesDir().getPath();
        File file = new File(filesPrefix + File.separator + shareDataDirName);
        if (!file.exists()) {
            file.mkdir();
        }
        String shareFileName = sharePrefix + System.currentTimeMillis() + ".png";
        String path = saveBitmapToFile(file.getPath(), shareFileName, bitmap);
        return path;
    }

    /**
     * Renders the view the same way as saveViewToShareDir, saves it through saveBitmapToGallery,
     * and drops the drawing cache afterwards.
     */
    public static String saveViewToGallery(View view, Activity activity) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Reset the color buffer so we always start with a white background
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(canvas);

        String path = saveBitmapToGallery(view, activity, bitmap);
        view.destroyDrawingCache();
        return path;
    }

    /**
     * Sets the activity window's own alpha to dimAlpha (0.6) and adds FLAG_DIM_BEHIND; undimWindow
     * sets the alpha back to 1.
     */
    public static void dimWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = dimAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public static void undimWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // Only the alpha is restored here; the dim-behind flag stays on the window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Focus is requested first because the input method only shows for the focused view; the flag
     * 0 passes neither SHOW_IMPLICIT nor SHOW_FORCED. A null editor is ignored.
     */
    public static void showSoftKeyboard(EditText contentEditText) {
        if(contentEditText == null) {
            return;
        }
        contentEditText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(contentEditText, 0);
    }

    /**
     * scaledDensity includes the user's font-size setting: 14 sp at 2.625 is 36.75 + 0.5 = 37.25,
     * truncated to 37 px.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + roundingOffset);
    }

    /**
     * Maps three fixed label texts to drawables by exact match. Any other text, null or empty
     * gives null, so callers must handle a missing icon.
     */
    public static Integer getIconResId(String iconText) {
        if(TextUtils.isEmpty(iconText)) {
            return null;
        }
        if(iconText.equals("官方")) {
            return R.drawable.icon_label_authority;
        } else if (iconText.equals("我")) {
            return R.drawable.icon_label_mine;
        } else if (iconText.equals("楼主")) {
            return R.drawable.icon_label_poster;
        }
        return null;
    }

    /**
     * Takes everything before the first ".com" in the URL and accepts it if it starts with any
     * entry of the scheme_white_list_url array resource. A URL without ".com" is tested whole. A
     * null context or URL gives false.
     */
    public static boolean isUrlAllowed(Context context, String url) {
        if(context == null || url == null) {
            return false;
        }
        String[] pieces = url.split("\\.com");
        for(String scheme : context.getResources().getStringArray(R.array.scheme_white_list_url)) {
            if(pieces[0] != null && pieces[0].startsWith(scheme)) {
                return true;
            }
        }
        return  false;
    }

    /**
     * Writes the bitmap as a lossless PNG (quality 100 is ignored for PNG) to dirPath/fileName,
     * with the stream opened in append mode. The path is computed before writing, so it is
     * returned even when the write throws; the exception is only logged.
     */
    public static String saveBitmapToFile(String dirPath, String fileName, Bitmap bitmap) {
        String fileFullPath = "";
        try {
            String fileFullName = dirPath + File.separator + fileName;
            fileFullPath = new File(fileFullName).getPath();

            OutputStream os = new FileOutputStream(fileFullName, true);
            bitmap.compress(Bitmap.CompressFormat.PNG , 100, os);
            os.flush();
            os.close();
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return fileFullPath;
    }

    /**
     * 创建SiteInfo实例
     *
     * @param apkURL      下载的URL
     * @param apkFileName apk的文件名
     * @return SiteInfo
     */
    public static SiteInfoBean createApkDownloadInfo(String apkURL, String apkFileName) {
        // The external cache dir is null when shared storage is unavailable; a toast is then shown
        // and null returned. Otherwise <externalCache>/download/downApk is created with mkdirs,
        // and only the bean is filled in; nothing is downloaded here.
        File downloadFilesPath = CommonUtils.getExternalCacheDir();
        if (downloadFilesPath == null) {
            ToastUtil.showToast(YSApplication.getApplication(), "没找到SD卡!", 0);
            return null;
        }
        String filePath = downloadFilesPath.getPath() + File.separator + "download" + File.separator + downApkDirName;
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        SiteInfoBean info = new SiteInfoBean();
        info.setFilePath(filePath);
        info.setSiteURL(apkURL);
        info.setFileName(apkFileName);
        return info;
    }

    /**
     * 根据时间标签
     *
     * @param timeText 时间标签
     * @return 若是今天，则返回“今天”，否则返回以“/”分隔的时间加星期
     */
    public static String formatTimeLabel(String timeText) {
        // Date parsing and weekday names come from DateUtils, so timeText must be in a form it
        // accepts. For dates other than today, every "-" becomes "/" and a space plus the weekday
        // name is appended.
        if(timeText == null || timeText.equals("")) {
            return "";
        }
        if(DateUtils.isToday(timeText)) {
            return "今天";
        }
        int dayOfWeek = DateUtils.getDayOfWeek(timeText);
        String weekText = DateUtils.getWeekdayName(dayOfWeek);
        // 如果不是当天，则返回时间加星期
        return timeText.replace("-", "/") + " " + weekText;
    }


    /**
     * Exactly 11 digits with the first being 1; spaces, dashes and country codes fail. The pattern
     * is recompiled on every call.
     */
    public static boolean isPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }


    /**
     * Deletes <filesDir>/webcache and <filesDir>/webviewcache through FileUtils, then the two
     * WebView database files. Any exception is logged and the remaining steps are skipped.
     */
    public static void clearWebCache(Context context) {
        if (context == null) {
            return;
        }
        try {
            File filesDir = context.getFilesDir();
            File webCachePath = new File(filesDir.getAbsolutePath() + webCacheDirName);
            File webViewCachePath = new File(filesDir.getAbsolutePath() + webViewCacheDirName);

            FileUtils.deleteFile(webCachePath);
            FileUtils.deleteFile(webViewCachePath);

            context.deleteDatabase(webViewDbName);
            context.deleteDatabase(webViewCacheDbName);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    /**
     * 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + roundingOffset);
    }

    /**
     * Enlarges the touch area by expandWidth px on every side. Posting to the parent defers the
     * work until after the pending layout pass, so the hit rect is real. A null view, a
     * non-positive width or a view without a parent does nothing, and the cast assumes the parent
     * is a View.
     */
    public static void expandClickArea(final View clickView, final int expandWidth) {
        if(clickView == null || expandWidth <= 0) {
            return;
        }
        final View parentView = (View) clickView.getParent();
        if(parentView == null) {
            return;
        }
        parentView.post(() -> expandTouchArea(clickView, expandWidth, parentView));
    }

    /**
     * Replaces only the first placeholder of the first kind found, checked in the order %s, %c,
     * %f, %d, and inserts str literally: ("%d of %s", "5") gives "%d of 5". A null or empty
     * format, or a null str, returns format unchanged.
     */
    public static String formatString(String format, String str) {
        if(format == null || format.length() <= 0 || str == null) {
            return format;
        }
        String param = null;
        if(format.indexOf("%s") >= 0) {
            param = "%s";
        } else if(format.indexOf("%c") >= 0) {
            param = "%c";
        } else if(format.indexOf("%f") >= 0) {
            param = "%f";
        } else if(format.indexOf("%d") >= 0) {
            param = "%d";
        }
        if(param != null) {
            return replaceFirst(format, param, str);
        } else {
            return format;
        }
    }

    /**
     * Uses the external cache when storage is mounted and the internal cache otherwise; it only
     * builds the File and does not create it.
     */
    public static File getShareCacheFile(Context context, String fileName) {
        String cachePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + fileName);
    }

    /**
     * 返回外部存储器的缓存目录
     * @return File
     */
    public static File getExternalCacheDir() {
        return YSApplication.getApplication().getExternalCacheDir();
    }

    /**
     * Makes a blocking HTTP request, so it must run off the main thread. Content-Length is
     * returned only for status 200; any other status or an exception gives 0, and a missing header
     * gives -1 from getContentLength. The connection is always disconnected in finally.
     */
    public static long getRemoteFileLength(String url) {
        int contentLength = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)(new URL(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.connect();
            if(conn.getResponseCode() == 200) {
                contentLength = conn.getContentLength();
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        } finally{
            if(conn != null) {
                conn.disconnect();
            }
        }
        return contentLength;
    }

    /**
     * Takes the text after the first "/c" up to any next "/c" and drops its last 6 characters:
     * "x/cABC123456" gives "ABC". Without "/c", or with a segment of 6 characters or fewer, the
     * whole input comes back. A null url throws.
     */
    public static String extractContentId(String url) {
        String contentID = url;
        if (url.contains("/c")) {
            String[] items = url.split("/c");
            if (items.length > 1 && items[1].length() > 6) {
                contentID = items[1].substring(0, items[1].length() - 6);
            }
        }
        return contentID;
    }

    public static String getPackageName() {
        return YSApplication.getApplication().getPackageName();
    }

    /**
     * Counts up to 9999 are plain. Up to 9999999 they are divided by 10000 to one decimal,
     * rounding half-up: 12345 gives "1.2w" and 15000 gives "1.5w". Negative counts stay plain.
     */
    public static String formatPraiseCount(int count) {
        if(count <= maxPlainPraiseCount) {
            return String.valueOf(count);
        } else if (count <= maxWanCount) {
            return new BigDecimal(count).divide(new BigDecimal(tenThousand), 1, BigDecimal.ROUND_HALF_UP)
                    + "w";
        } else {
            return "1000w+";
        }
    }

    /**
     * Builds 11 characters, each picked by java.util.Random from the 62 ASCII letters and digits;
     * uniqueness is not checked.
     */
    public static String createTempId() {
        final String possibleStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        final Random random = new Random();
        final StringBuilder sb = new StringBuilder();
        for(int i = 0; i < 11; ++i) {
            sb.append(possibleStr.charAt(random.nextInt(possibleStr.length())));
        }
        return sb.toString();
    }

    /**
     * 回复数格式化
     * @param count 回复数
     * @return 格式化后的回复数字符串
     */
    public static String formatReplyCount(int count) {
        // Example bands: 999 gives "999", 1000 through 9999 give "999+", 25000 gives "2.5w", and
        // anything above 9999999 gives "1000w+".
        if(count <= maxPlainReplyCount) {
            return String.valueOf(count);
        } else if(count <= maxPlainPraiseCount) {
            return "999+";
        } else if (count <= maxWanCount) {
            return new BigDecimal(count).divide(new BigDecimal(tenThousand), 1, BigDecimal.ROUND_HALF_UP) + "w";
        } else {
            return "1000w+";
        }
    }

    /**
     * Null when logged out; otherwise the head icon URL for the current user id.
     */
    public static String getCurrentUserHeadIconUrl() {
        if(UserAccountUtils.isLoggedIn()) {
            return getUserHeadIconUrl(UserAccountUtils.getUserId());
        } else {
            return null;
        }
    }

    public static String getUserHeadIconUrl(String userId) {
        if(TextUtils.isEmpty(userId)) {
            return null;
        } else {
            // The ys_user_head_icon_url resource is a format string whose placeholder receives the
            // id.
            return String.format(YSApplication.getApplication().getString(R.string.ys_user_head_icon_url), userId);
        }
    }

    /**
     * Any exception, including one from a null info, is logged and 0 returned.
     */
    public static int getVersionCode(Context myContext) {
        PackageManager manager = myContext.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = PrivacyProxy.getPackageInfo(manager, myContext.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return code;
    }

    public static void hideSoftKeyboard(EditText contentEditText) {
        if(contentEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
    }

    /**
     * Returns a fixed string, not the installed package's versionName.
     */
    public static String getVersionName() {
        return "3.0.0";
    }

    /**
     * get(0) assumes getRunningTasks(1) reports at least one task. The check compares the top
     * activity's fully qualified class name with cls.
     */
    public static boolean isTopActivity(Class cls, Context context) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cmpName = runningTaskInfos.get(0).topActivity.getClassName();
        return cmpName.equals(cls.getName());
    }

    public static boolean isExternalStorageMounted() {
        boolean mounted;
        try {
            mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
            mounted = false;
        }
        return mounted;
    }

    /**
     * Null or empty input returns false without running the regex.
     */
    public static boolean isValidCheckCode(String code) {
        if(code != null && code.length() > 0) {
            Matcher matcher = checkCodePattern.matcher(code);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static boolean isEmptyString(String content) {
        return content == null || content.length() == 0;
    }

    /**
     * These are appended directly to the files dir path, so they carry their own leading slash.
     */
    private static final String webCacheDirName = "/webcache";
    private static final String webViewCacheDirName = "/webviewcache";

    private static final String webViewDbName = "webview.db";
    private static final String webViewCacheDbName = "webviewCache.db";

    /**
     * Subdirectory of the files dir holding share<millis>.png images.
     */
    private static final String shareDataDirName = "shareData";
    /**
     * Last level of <externalCache>/download/downApk, used by createApkDownloadInfo.
     */
    public static final String downApkDirName = "downApk";
    private static final String sharePrefix = "share";
    public static final int thousand = 1000;
    public static final int hundred = 100;
    public static final int twoHundred = 200;
    public static final int threeHundred = 300;
    public static final int sixty = 60;
    public static final int sixtyTwo = 62;
    public static final int thirty = 30;
    public static final int twentyFour = 24;
    public static final int sixteen = 16;
    public static final int twelve = 12;
    public static final int eleven = 11;
    public static final int ten = 10;
    public static final int seven = 7;
    public static final int six = 6;
    public static final int five = 5;
    public static final int three = 3;
    /**
     * Added before the int cast in the dp/sp conversions to round to the nearest value.
     */
    public static final float roundingOffset = 0.5f;
    public static final float fadedAlpha = 0.4f;
    /**
     * Window alpha applied by dimWindow.
     */
    public static final float dimAlpha = 0.6f;
}
