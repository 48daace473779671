package com.belvodex.ths.base.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvodex.ths.base.manager.MainThreadRunner;

import java.io.File;

public class FileOpenUtils {


    /**
     * Throwing here blocks instantiation even through reflection, since every member is static.
     */
    private FileOpenUtils() {
        throw new IllegalStateException("Utility class");
    }


    /**
     * Fallback type for unrecognised extensions, so that any app accepting generic content may be
     * offered to open the file.
     */
    private static final String ANY_MIME = "*/*";
    private static final String HTML_MIME = "text/html";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String VIDEO_MIME = "video/*";
    private static final String AUDIO_MIME = "audio/*";
    private static final String PDF_MIME = "application/pdf";
    private static final String IMAGE_MIME = "image/*";
    private static final String TEXT_MIME = "text/plain";
    private static final String CHM_MIME = "application/x-chm";
    private static final String WORD_MIME = "application/msword";
    private static final String EXCEL_MIME = "application/vnd.ms-excel";
    private static final String PPT_MIME = "application/vnd.ms-powerpoint";


    /**
     * 根据不同文件类型打开文件
     *
     * @param file 将要被打开的文件
     */
    public static void openFile(Context context, File file) {

        // A null or missing file returns silently, so callers get no signal that nothing was
        // opened.
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }

        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
        // is used, so "README" becomes "readme" and falls to the default case, while "clip.MP4"
        // becomes "mp4".
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();

        switch (end) {
            case "m4a":
            case "mp3":
            case "mid":
            case "xmf":
            case "ogg":
            case "wav":
                playAudio(context, file);
                break;
            case "3gp":
            case "mp4":
                playVideo(context, file);
                break;
            case "jpg":
            case "gif":
            case "png":
            case "jpeg":
            case "bmp":
                openFileWithMime(context, file, IMAGE_MIME);
                break;
            case "apk":
                openFileWithMime(context, file, APK_MIME);
                break;
            case "txt":
                openFileWithMime(context, file, TEXT_MIME);
                break;
            case "chm":
                openFileWithMime(context, file, CHM_MIME);
                break;
            case "doc":
            case "docx":
                openFileWithMime(context, file, WORD_MIME);
                break;
            case "xls":
            case "xlsx":
                openFileWithMime(context, file, EXCEL_MIME);
                break;
            case "ppt":
                openFileWithMime(context, file, PPT_MIME);
                break;
            case "pdf":
                openFileWithMime(context, file, PDF_MIME);
                break;
            case "htm":
            case "html":
                openFileWithMime(context, file, HTML_MIME);
                break;
            // Any extension not listed above, including the whole name of a file without a dot,
            // uses the wildcard type.
            default:
                openFileWithMime(context, file, ANY_MIME);
                break;
        }


    }

    /**
     * 用mime的方式打开文件
     */
    public static void openFileWithMime(Context context, File file, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-activity context, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The trailing true here differs from the false that playAudio and playVideo pass to the
        // same helper.
        FileProviderUtils.setFileIntentData(context, intent, mime, file, true);
        try {
            // A handler must exist before starting. If none does, a short toast is posted through
            // MainThreadRunner, so it shows on the main thread even when this runs on a background
            // thread.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                MainThreadRunner.runOnMainThread(() -> Toast.makeText(context, "\u65e0\u652f\u6301\u6253\u5f00\u7684\u5e94\u7528\uff0c\u65e0\u6cd5\u6253\u5f00\u8be5\u6587\u4ef6", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception ex) {
            // Any exception from resolving or starting the activity is only logged.
            LogUtils.printStackTrace(ex);
        }
    }
    /**
     * 播放音频文件
     */
    public static void playAudio(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // These intents use CLEAR_TOP without NEW_TASK and have no resolveActivity check, so a
        // missing player surfaces as an exception caught below.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "oneshot" and "configchange" extras go to whichever player receives the intent as 0;
        // nothing in this class reads them.
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        FileProviderUtils.setFileIntentData(context, intent, AUDIO_MIME, file, false);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    /**
     * 播放视频文件
     */
    public static void playVideo(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        FileProviderUtils.setFileIntentData(context, intent, VIDEO_MIME, file, false);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }
}
