/*
 * Builds Android share intents from a ShareParams and starts them through a system chooser,
 * reporting the outcome to a ShareCallback. share and shareToPlatform both go through
 * buildShareIntent, which validates the inputs and picks a text, single-file or multiple-file
 * intent. shareToPlatform also checks that the target app is installed and pins the intent to a
 * package or component looked up from the platform id. Files travel as file-scheme Uris, and the
 * StrictMode VM policy is replaced before each start.
 */
package share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享帮助类
 */
public class ShareHelper {
    private static final String TAG = "ShareHander";

    /**
     * 允许分享文件Uri暴露
     */
    private static void allowFileUriExposure() {
        // Replaces the process-wide StrictMode VM policy with one built from a fresh builder; both
        // entry points call this just before starting any share intent, text shares included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 获取后缀
     *
     * @param filePath 文件路径
     * @return 文件后缀
     */
    public static String getFileExtension(String filePath) {
        // Takes the text after the last dot and lower-cases it, so "IMG.Final.JPG" gives "jpg"; a
        // null path or a path with no dot gives an empty string, which isImageExtension rejects.
        if (filePath != null) {
            int point = filePath.lastIndexOf(".");
            if (point != -1) {
                return filePath.substring(point + 1).toLowerCase();
            }
        }

        return "";
    }

    /**
     * 构建分享意图
     */
    private static Intent buildShareIntent(Context context, ShareParams shareParams, ShareCallback callback) {
        Intent intent = null;

        // A null callback returns null without any report, because every error path below needs
        // it; both public entry points already return early in that case.
        if(callback == null) {
            return null;
        }

        if(context == null) {
            callback.onShareError("context is null>error!");
            return null;
        }

        if(shareParams == null) {
            callback.onShareError("shareParams is null>error!");
            return null;
        }

        String singleFilePath = shareParams.getFilePath();
        List<String> multipleFilePaths = shareParams.getFilePaths();
        String textContent = shareParams.getText();

        // Content is chosen in priority order: a non-empty filePath wins, then a non-empty
        // filePaths list; text is used only when neither is present, so text given alongside files
        // is ignored.
        if (TextUtils.isEmpty(singleFilePath) && (multipleFilePaths == null || multipleFilePaths.size() <= 0)) {

            if (!TextUtils.isEmpty(textContent)) {
                intent = buildTextIntent(context, shareParams, callback);
            } else {
                callback.onShareError("no any share content>error!");
            }

        } else {

            // multiple file
            if (TextUtils.isEmpty(singleFilePath)) {
                if (multipleFilePaths != null && multipleFilePaths.size() > 0) {
                    // multiple file
                    if (multipleFilePaths.size() == 1) {
                        // only one file path
                        String onlyOnePath = multipleFilePaths.get(0);
                        // This writes into the caller's ShareParams, which stays changed
                        // afterwards, so a later share with the same object takes the single-file
                        // branch even if filePaths is replaced.
                        shareParams.setFilePath(onlyOnePath);
                        intent = buildSingleFileIntent(context, shareParams, callback);
                    } else {
                        intent = buildMultipleFilesIntent(context, shareParams, callback);
                    }
                }
            } else {
                // single file
                intent = buildSingleFileIntent(context, shareParams, callback);
            }
        }

        // Each builder already sets FLAG_ACTIVITY_NEW_TASK through setFlags. A null intent here
        // has already been reported through onShareError.
        if(intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * 分享多文件(图片)
     *
     * @param shareParams 分享参数
     * @return 分享意图
     */
    private static Intent buildMultipleFilesIntent(Context context, ShareParams shareParams, ShareCallback callback) {

        List<String> filePaths = shareParams.getFilePaths();
        ArrayList<Uri> uriList = new ArrayList<>();
        boolean isAllImage = false;

        // Every path is checked before the intent is built; the first empty or missing file
        // reports its index and path and aborts with null, for example index=1 for ["a.jpg",
        // "gone.png"] when gone.png does not exist.
        for (int i=0; i<filePaths.size(); i++) {
            String file = filePaths.get(i);
            if(TextUtils.isEmpty(file) || !(new File(file).exists())) {
                callback.onShareError("file not exists>error! index=" + i + " filePath=" + file);
                return null;
            }

            uriList.add(Uri.fromFile(new File(file)));
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);

        // 判断mimeType
        String mineType = shareParams.getMimeType();
        if(TextUtils.isEmpty(mineType)) {
            isAllImage = true;

            for(String file : filePaths) {
                if(!isImageExtension(getFileExtension(file))) {
                    isAllImage = false;
                    break;
                }
            }

            if(isAllImage) {
                mineType = ShareParams.MimeType.IMAGE_ANY;
            }else {
                mineType = ShareParams.MimeType.ANY_TYPE;
            }

        }
        intent.setType(mineType);

        return intent;
    }

    /**
     * 分享单文件(图片)
     *
     * @param shareParams 分享参数
     * @return 分享意图
     */
    private static Intent buildSingleFileIntent(Context context, ShareParams shareParams, ShareCallback callback) {
        String filePath = shareParams.getFilePath();
        // The path may be the one copied in from a one-element filePaths list; an empty path or a
        // missing file reports an error and yields null.
        if(TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
            callback.onShareError("file not exists>error! filePath=" + filePath);
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));

        // 判断mimeType
        String mineType = shareParams.getMimeType();
        if(TextUtils.isEmpty(mineType)) {
            if(isImageExtension(getFileExtension(filePath))) {
                mineType = ShareParams.MimeType.IMAGE_ANY;
            }else {
                mineType = ShareParams.MimeType.ANY_TYPE;
            }
        }
        intent.setType(mineType);

        return intent;
    }

    /**
     * 分享文本
     *
     * @param shareParams 分享参数
     * @return 分享意图
     */
    private static Intent buildTextIntent(Context context, ShareParams shareParams, ShareCallback callback) {
        // Never returns null and does not re-check the text; buildShareIntent calls this only when
        // the text is non-empty and no file path is set.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, shareParams.getText());
        intent.setType(ShareParams.MimeType.TEXT_PLAIN);
        return intent;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        final PackageManager packageManager = context.getPackageManager();

        // Scans linearly for an exact packageName match over the list from
        // PrivacyProxy.getInstalledPackages; a null or empty list counts as not installed.
        List<PackageInfo> packageInfoList = PrivacyProxy.getInstalledPackages(packageManager, 0);
        if (packageInfoList != null && packageInfoList.size() > 0) {
            for (int index = 0; index < packageInfoList.size(); index++) {
                PackageInfo packageInfo = packageInfoList.get(index);
                if (packageName.equals(packageInfo.packageName)) {
                    installed = true;
                    break;
                }
            }
        }

        return installed;
    }

    /**
     * 是否图片类型
     */
    public static boolean isImageExtension(String extension) {
        // Matches the extension, case-insensitively and without the dot, against a fixed set of
        // eight extensions; null gives false.
        if (extension != null
                && (extension.equalsIgnoreCase("jpg")
                || extension.equalsIgnoreCase("gif")
                || extension.equalsIgnoreCase("png")
                || extension.equalsIgnoreCase("jpeg")
                || extension.equalsIgnoreCase("bmp")
                || extension.equalsIgnoreCase("wbmp")
                || extension.equalsIgnoreCase("ico")
                || extension.equalsIgnoreCase("jpe"))) {
            return true;
        }
        return false;
    }

    /**
     * 分享
     */
    public static void share(Activity activity, ShareParams shareParams, ShareCallback callback) {

        // Without a callback there is no way to report the outcome, so nothing is attempted.
        if(callback == null) {
            return;
        }

        Intent intent = buildShareIntent(activity, shareParams, callback);
        if(intent == null) {
            // When buildShareIntent has already reported a specific error, this adds a second
            // onShareError call for the same attempt.
            callback.onShareError("intent is null>error!");
            return;
        }

        // 允许分享暴露
        allowFileUriExposure();

        // shareParams cannot be null at this point, because buildShareIntent returns null for it;
        // only a null title is replaced with an empty string.
        String chooserTitle = null;
        if (shareParams != null) {
            chooserTitle = shareParams.getChooserTitle();
            if(chooserTitle == null) {
                chooserTitle = "";
            }
        }

        activity.startActivity(Intent.createChooser(intent, chooserTitle));
        // Fires once the chooser activity has been started, not when a target app finishes; if
        // startActivity throws, the exception reaches the caller and this call is skipped.
        callback.onShareStarted();
    }

    public static void shareToPlatform(Activity activity, ShareParams shareParams, ShareCallback callback, int sharePlatform) {

        if(callback == null) {
            return;
        }

        // Both lookups return an empty string for a platform id outside 0 to 4.
        String pkg = getPackageName(sharePlatform);
        String cls = getActivityClassName(sharePlatform);

        if(TextUtils.isEmpty(pkg)) {
            callback.onShareError("pkg is null>error!");
        }

        if(TextUtils.isEmpty(cls)) {
            callback.onShareError("cls is null>error!");
        }

        // This installed check is what stops an unknown platform, since an empty package name
        // matches no installed package.
        if(!isAppInstalled(activity, pkg)) {
            callback.onShareError("platform="+sharePlatform+" not install>warn!");
            return;
        }

        Intent intent = buildShareIntent(activity, shareParams, callback);
        if(intent == null) {
            callback.onShareError("intent is null>error!");
            return;
        }

        // 允许分享暴露
        allowFileUriExposure();

        // Weibo is targeted by package only, which leaves the choice of activity inside that app
        // to the system; every other platform gets an explicit component built from the package
        // and class tables.
        if (ShareConstants.PackageNames.WEIBO_PACKAGE.equals(pkg)) {
            intent.setPackage(pkg);
        } else {
            intent.setComponent(new ComponentName(pkg, cls));
        }

        String chooserTitle = null;
        if (shareParams != null) {
            chooserTitle = shareParams.getChooserTitle();
            if(chooserTitle == null) {
                chooserTitle = "";
            }
        }

        // The pinned intent is still wrapped in a chooser, with the same title handling as share.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
        callback.onShareStarted();
    }


    /**
     * 获取第三方分享类
     */
    private static String getActivityClassName(int sharePlatform) {
        // The two WeChat ids map to different activities within the same package.
        if (sharePlatform == ShareConstants.PlatformIds.WECHAT_PLATFORM) {

            // 微信图片
            return ShareConstants.ActivityNames.WECHAT_IMAGE_ACTIVITY;

        } else if (sharePlatform == ShareConstants.PlatformIds.WECHAT_TIMELINE_PLATFORM) {

            // 微信朋友圈
            return ShareConstants.ActivityNames.WECHAT_TIMELINE_ACTIVITY;

        } else if (sharePlatform == ShareConstants.PlatformIds.QQ_PLATFORM) {

            // QQ
            return ShareConstants.ActivityNames.QQ_JUMP_ACTIVITY;

        } else if (sharePlatform == ShareConstants.PlatformIds.WEIBO_PLATFORM) {

            // 微博
            return ShareConstants.ActivityNames.WEIBO_EDIT_ACTIVITY;

        } else if (sharePlatform == ShareConstants.PlatformIds.BAIDU_PLATFORM) {

            // 百度
            return ShareConstants.ActivityNames.BAIDU_SHARE_ACTIVITY;
        }

        return "";
    }

    /**
     * 获取第三方分享包
     */
    private static String getPackageName(int sharePlatform) {
        // Kept in step with getActivityClassName, which uses the same ids; both WeChat ids resolve
        // to the same package here.
        if (sharePlatform == ShareConstants.PlatformIds.WECHAT_PLATFORM) {

            // 微信图片
            return ShareConstants.PackageNames.WECHAT_PACKAGE;

        } else if (sharePlatform == ShareConstants.PlatformIds.WECHAT_TIMELINE_PLATFORM) {

            // 微信朋友圈
            return ShareConstants.PackageNames.WECHAT_PACKAGE;

        } else if (sharePlatform == ShareConstants.PlatformIds.QQ_PLATFORM) {

            // QQ
            return ShareConstants.PackageNames.QQ_PACKAGE;

        } else if (sharePlatform == ShareConstants.PlatformIds.WEIBO_PLATFORM) {

            // 微博
            return ShareConstants.PackageNames.WEIBO_PACKAGE;

        } else if (sharePlatform == ShareConstants.PlatformIds.BAIDU_PLATFORM) {

            // 百度
            return ShareConstants.PackageNames.BAIDU_PACKAGE;
        }

        return "";
    }
}
