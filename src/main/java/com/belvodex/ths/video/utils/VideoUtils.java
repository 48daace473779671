/*
 * Stateless static helpers for the video module: count and duration text for display, phone-number
 * and digit checks, placeholder filling, dp/px/sp conversion, window dimming, web cache cleanup,
 * version lookup through PrivacyProxy, a blocking remote content-length probe, and saving bitmaps
 * as PNG files. Some helpers build on others: saveShareBitmap writes through saveBitmapToFile, and
 * fillFirstPlaceholder delegates to replaceFirstOccurrence. The numeric constants are public so
 * other classes reuse them, for example HUNDRED as the WebView text zoom.
 */
package com.belvodex.ths.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.base.utils.DateUtils;
import com.belvodex.ths.base.utils.FileUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.video.VideoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Formatter;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 工具类
 */

public final class VideoUtils {
    /**
     * Subdirectory of the app's internal files dir where saveShareBitmap writes its images.
     */
    private static final String SHARE_DATA_DIR_NAME = "shareData";
    /**
     * These two are appended directly to the files-dir path string, so they must keep their
     * leading slash.
     */
    private static final String WEB_VIEW_CACHE_DIR = "/webviewcache";
    private static final String WEB_CACHE_DIR = "/webcache";
    private static final String WEBVIEW_DB_NAME = "webview.db";
    private static final String WEBVIEW_CACHE_DB_NAME = "webviewCache.db";
    //数字常量
    public static final int ONE_HOUR_SECONDS = 3600;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int HUNDRED = 100;
    public static final int TWO_HUNDRED = 200;
    public static final int THREE_HUNDRED = 300;
    public static final int SIXTY = 60;
    public static final int SIXTY_TWO = 62;
    public static final int THIRTY = 30;
    public static final int TWENTY_FOUR = 24;
    public static final int SIXTEEN = 16;
    public static final int TWELVE = 12;
    public static final int ELEVEN = 11;
    public static final int TEN = 10;
    public static final int SEVEN = 7;
    public static final int SIX = 6;
    public static final int FIVE = 5;
    public static final int THREE = 3;
    public static final float HALF_OFFSET = 0.5F;
    public static final float DIM_ALPHA = 0.4F;
    private static final int MAX_SMALL_COUNT = 999;
    private static final int MAX_FOUR_DIGITS = 9999;
    private static final int MAX_SEVEN_DIGITS = 9999999;
    private static final int TEN_THOUSAND = 10000;

    //正则表达式
    private static final Pattern SIX_DIGIT_PATTERN = Pattern.compile("[0-9]{6}");

    //下载apk目录
    public static final String DOWN_APK_DIR = "downApk";

    private VideoUtils() {
        // Throwing here blocks creation even through reflection.
        throw new IllegalStateException("Utility class");
    }

    /**
     * 格式化视频发布时间 1、今天 2、日期加星期
     *
     * @param publishTime 发布时间
     * @return
     */
    public static String formatPublishTime(String publishTime) {
        // Null or empty input gives an empty string. A value DateUtils sees as today gives the
        // fixed label. Any other value has its dashes turned into slashes, followed by a space and
        // the weekday name from DateUtils, so the input must be in a form DateUtils parses.
        if (null == publishTime || publishTime.equals("")) {
            return "";
        }
        String result;
        if (DateUtils.isToday(publishTime)) {
            return "今天";
        } else {
            int day = DateUtils.getDayOfWeek(publishTime);
            String weekDay = DateUtils.getWeekdayName(day);
            result = publishTime.replace("-", "/") + " " + weekDay;
        }
        return result;
    }

    /**
     * 判断是否为手机号格式
     *
     * @param mobiles 手机号
     * @return
     */
    public static boolean isMobileNumber(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Accepts exactly 11 digits whose first digit is 1; matches() anchors the whole string as
        // well. The pattern is recompiled on every call.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 清除网页缓存， webview的缓存，普通网页的数据缓存
     */
    public static void clearWebCache(Context context) {
        if (context == null) return;
        try {
            // Both cache directories sit under the internal files dir, and deleteDatabase removes
            // the two named WebView databases. If any step throws, it is logged and the remaining
            // steps are skipped.
            File dir1 = new File(context.getFilesDir().getAbsolutePath() + WEB_CACHE_DIR);
            File dir2 = new File(context.getFilesDir().getAbsolutePath() + WEB_VIEW_CACHE_DIR);
            FileUtils.deleteFile(dir1);
            FileUtils.deleteFile(dir2);
            context.deleteDatabase(WEBVIEW_DB_NAME);
            context.deleteDatabase(WEBVIEW_CACHE_DB_NAME);

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * dp转换成px
     *
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * 填充模板 替换%s %c %f %d
     *
     * @param template
     * @param holderFiller
     * @return
     */
    public static String fillFirstPlaceholder(String template, String holderFiller) {
        // A null or empty template, or a null filler, returns the template unchanged.
        if (template == null || template.length() <= 0 || holderFiller == null) {
            return template;
        }

        String holder = null;
        // Only one placeholder kind is chosen, in the priority %s, %c, %f, %d, and only its first
        // occurrence is replaced. For example, "%d of %s" with "3" becomes "%d of 3", and the %d
        // is left in place.
        boolean containSpace = template.indexOf("%s") >= 0;
        if (containSpace) {
            holder = "%s";
        } else if (template.indexOf("%c") >= 0) {
            holder = "%c";
        } else if (template.indexOf("%f") >= 0) {
            holder = "%f";
        } else if (template.indexOf("%d") >= 0) {
            holder = "%d";
        }

        if (holder != null) {
            return replaceFirstOccurrence(template, holder, holderFiller);
        } else {
            return template;
        }
    }

    public static String getVersionName() {
        try {
            // Any failure, including a null PackageInfo, is caught and ends in an empty string.
            PackageInfo packageInfo = PrivacyProxy.getPackageInfo(VideoApplication.getInstance().getPackageManager(), VideoApplication.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @param fileName
     * @return
     */
    public static File getCacheFile(Context context, String fileName) {
        String cachePath;
        // Uses the external app cache when external storage is mounted, otherwise the internal
        // cache. The returned File is only a path; nothing is created on disk.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //sdcard
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();//获取缓存文件夹路径
        }
        return new File(cachePath + File.separator + fileName);
    }

    /**
     * 获取网络上文件长度
     *
     * @param downUrl
     * @return
     */
    public static long getRemoteFileLength(String downUrl) {
        // Blocking network call that must run off the main thread. It returns 0 for any non-200
        // status or any exception, and it can return -1 when the server sends no content length.
        // The connect timeout is 10 seconds.
        long fileSize = 0;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(downUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.connect();

            final int responseCode = urlConnection.getResponseCode();
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    fileSize = urlConnection.getContentLength();
                    break;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return fileSize;
    }

    /**
     * 取/c之后的部分并去掉末尾6个字符
     *
     * @param videoUri
     * @return
     */
    public static String trimTrailingCode(String videoUri) {
        // Only the piece after the first "/c" is used. "abc/c123456789012" splits into "abc" and
        // "123456789012", and dropping the last 6 characters leaves "123456". If that piece has 6
        // characters or fewer, the whole input is returned unchanged. Null input throws from
        // contains.
        if (videoUri.contains("/c")) {
            String[] strings = videoUri.split("/c");
            if (strings.length > 1) {
                if (strings[1].length() > 6) {
                    StringBuilder stringBuilder = new StringBuilder(strings[1]);
                    return stringBuilder.substring(0, stringBuilder.length() - 6);
                }
            }
        }
        return videoUri;
    }

    public static String formatLargeCount(int count) {
        // Zero shows nothing at all. Up to 9999 shows the plain number. Up to 9,999,999 shows
        // count / 10000 with one decimal rounded HALF_UP plus "w", so 12345 gives "1.2w" and 15500
        // gives "1.6w". Anything larger is capped as "1000w+".
        if (count == 0) {
            return "";
        }
        if (count <= MAX_FOUR_DIGITS) {
            return String.valueOf(count);
        } else if (count <= MAX_SEVEN_DIGITS) {
            return new BigDecimal(count).divide(new BigDecimal(TEN_THOUSAND), 1, BigDecimal.ROUND_HALF_UP) + "w";
        } else {
            return "1000w+";
        }
    }

    /**
     * 生成11位随机字母数字串
     */
    public static String randomAlphanumeric() {
        // The preset holds 62 characters, so nextInt(SIXTY_TWO) reaches every index.
        // java.util.Random is not a secure source.
        final String preset = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ELEVEN; i++) {
            stringBuilder.append(preset.charAt(random.nextInt(SIXTY_TWO)));
        }
        return stringBuilder.toString();
    }

    public static String formatShortCount(int count) {
        // Unlike formatLargeCount, zero shows "0", and every value from 1000 to 9999 collapses to
        // "999+". 10000 becomes "1.0w", because the one-decimal scale keeps the trailing zero.
        if (count <= MAX_SMALL_COUNT) {
            return String.valueOf(count);
        } else if (count <= MAX_FOUR_DIGITS) {
            return "999+";
        } else if (count <= MAX_SEVEN_DIGITS) {
            return new BigDecimal(count).divide(new BigDecimal(TEN_THOUSAND), 1, BigDecimal.ROUND_HALF_UP) + "w";
        } else {
            return "1000w+";
        }
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = PrivacyProxy.getPackageInfo(pm, context.getPackageName(), 0);
            // Returns the integer versionCode, or 0 when the lookup fails.
            return packageInfo.versionCode;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return 0;
    }

    /**
     * 外部存储设备可用
     *
     * @return true可用
     */
    public static boolean isExternalStorageMounted() {
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * 判断字符串内容是否满足6为数字
     *
     * @param content
     * @return
     */
    public static boolean isSixDigits(String content) {
        // matches() requires the whole string to be exactly six ASCII digits, so "1234567" and "
        // 123456" are both rejected.
        if (null == content || content.length() <= 0) {
            return false;
        }
        return SIX_DIGIT_PATTERN.matcher(content).matches();
    }

    /**
     * 判断字符串是空或者长度为空
     *
     * @param content String对象
     * @return true表示为空
     */
    public static boolean isNullOrEmpty(String content) {
        return content == null || content.length() == 0;
    }

    /**
     * 是否为有效的url
     *
     * @param url
     * @return
     */
    public static boolean isValidUrl(String url) {
        // Empty input returns false before delegating; anything thrown by URLUtil is logged and
        // also gives false.
        if (TextUtils.isEmpty(url)) return false;
        try {
            return URLUtil.isValidUrl(url);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * InputStream to String
     *
     * @param inputStream 需要解析的流
     * @return
     */
    public static String readStreamToString(InputStream inputStream) {
        if (null == inputStream) {
            return null;
        }
        // Reads the whole stream into memory in 1 KB chunks and decodes it with the platform
        // default charset. It returns null if reading fails. The stream is always closed, so
        // callers must not reuse it.
        String result = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            result = new String(outputStream.toByteArray());
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return result;
    }

    /**
     * 替换第一次出现字元的位置
     *
     * @param text
     * @param targetGlyph
     * @param replacement
     * @return
     */
    public static String replaceFirstOccurrence(String text, String targetGlyph, String replacement) {
        // Null text or a null target gives null; a missing target or a null replacement returns
        // the text unchanged.
        if (text == null || targetGlyph == null) {
            return null;
        }

        int indexOfFirstOccurrence = text.indexOf(targetGlyph);

        if (text.length() <= 0 || indexOfFirstOccurrence < 0 || replacement == null) {
            return text;
        }


        // Builds prefix + replacement + suffix. Replacing "%s" in "a%sb%s" with "X" finds index 1,
        // copies "a", appends "X", then copies 3 characters starting at 3 ("b%s"), giving "aXb%s".
        StringBuilder builder = new StringBuilder();
        char[] charArray = text.toCharArray();
        if (indexOfFirstOccurrence > 0) {
            builder.append(charArray, 0, indexOfFirstOccurrence);
        }
        builder.append(replacement);
        int startOfNext = indexOfFirstOccurrence + targetGlyph.length();
        int count = charArray.length - startOfNext;
        if (count > 0) {
            builder.append(charArray, startOfNext, count);
        }
        return builder.toString();
    }

    /**
     * 保存分享图片
     *
     * @param bitmap
     * @return 返回文件路径
     */
    public static String saveShareBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        // Creates the shareData directory with a single mkdir, since the files dir already exists.
        // The millisecond timestamp in the name keeps earlier shares from being reused. A null
        // bitmap returns null.
        String path = context.getFilesDir().getPath();
        File pathFile = new File(path + File.separator + SHARE_DATA_DIR_NAME);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        String filename = "share" + System.currentTimeMillis() + ".png";
        return saveBitmapToFile(pathFile.getPath(), filename, bitmap);
    }

    public static void dimWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Lowers the whole window's alpha to 0.4; restoreWindow is its pair and sets the alpha
        // back to 1.
        lp.alpha = VideoUtils.DIM_ALPHA;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public static void restoreWindow(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dpToPx but dividing by scaledDensity: 42px at scaledDensity 3 gives 14
        // + 0.5, which truncates to 14.
        return (int) (pxValue / fontScale + VideoUtils.HALF_OFFSET);
    }

    /**
     * 将时间转换为00:00:00格式
     *
     * @param millis
     * @return
     */
    public static String formatDuration(final long millis) {
        Formatter formatter = new Formatter();
        try {
            // 3,725,000 ms is 3725 s, which gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so
            // "01:02:05". Hours do not wrap at 24, so 100 hours prints "100:00:00".
            long second = millis / MILLIS_PER_SECOND;
            long seconds = second % SIXTY;
            long minutes = (second / SIXTY) % SIXTY;
            long hours = second / ONE_HOUR_SECONDS;
            return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            formatter.close();
        }
        return "";
    }

    /**
     * 将Bitmap保存到本地路径
     *
     * @param path     文件路径
     * @param name     文件名
     * @param myBitmap 需要保存的Bitmap
     */
    public static String saveBitmapToFile(String path, String name, Bitmap myBitmap) {
        String shareFile = "";
        try {
            // The file is opened in append mode at path/name and written as PNG at quality 100.
            // The path is recorded before writing, so it is returned even if the write then
            // throws.
            String jpeg = path + File.separator + name;
            File file = new File(jpeg);
            shareFile = file.getPath();
            OutputStream fos = new FileOutputStream(jpeg, true);
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return shareFile;
    }
}
