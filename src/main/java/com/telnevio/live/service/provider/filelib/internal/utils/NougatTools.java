package com.telnevio.live.service.provider.filelib.internal.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.telnevio.liveaddons.core.utils.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * description: 该类的功能 为适配Android 7.0 使用ContentProvider 进行 图片视频、文件的读取进行适配
 */
public class NougatTools {
	public static final String TAG = "NougatTools";
	/**
	 * Appended to the package name to form the FileProvider authority, which has to match the
	 * provider the app declares.
	 */
	public static final String FILE_PROVIDER = ".fileProvider";
	/**
	 * Same value as Build.VERSION_CODES.N.
	 */
	public static final int COMPAT_VERSION = 24;

	public static Uri getNougatUri(Context context, File target) {
		if (context == null || target == null) {
			Logger.warn(TAG, "getNougatUri 参数为空");
			return null;
		}
		// FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
		// the paths configured for that provider.
		return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER, target);
	}

	public static Intent addIntentFlag(Intent intent) {
		// The intent is changed in place and also returned; below API 24 it comes back untouched.
		if (Build.VERSION.SDK_INT >= COMPAT_VERSION) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		return intent;

	}

	public static Uri getCompatibleUri(Context context, File target) {
		if (context == null || target == null) {
			Logger.warn(TAG, "getCompatibleUri:参数为空");
			return null;
		}
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        	 return getNougatUri(context, target);
		 }else {
			 return Uri.fromFile(target);
		 }

	}

	public static Uri forceGetFileUri(File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// 通过反射关闭 StrictMode 对 file:// Uri 的检查
			try {
				Method method = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
				method.invoke(null);

			} catch (Exception e) {
				Logger.error(TAG, Log.getStackTraceString(e));
			}
		}
		return Uri.parse("file://" + file.getAbsolutePath());
	}

	public static Uri getFileContentUri(Context context, File file) {
		Uri mediaUri = null;
		String filePath = file.getAbsolutePath();
		// Looks up the MediaStore external Files row whose DATA column equals the absolute path;
		// the result is null when no row matches or the cursor is null.
		Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
				new String[] { MediaStore.Files.FileColumns._ID },
				MediaStore.Files.FileColumns.DATA + "=? ",
				new String[] { filePath }, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Only the first matching row is used, and its _ID is appended to the external
				// Files content Uri.
				int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
				mediaUri = MediaStore.Files.getContentUri("external", id);
			}
			cursor.close();
		}
		return mediaUri;
	}

	public static Intent formatCompatibleFileProviderIntent(Context context, File file, Intent intent, String type) {
		// Bad arguments return null rather than the intent passed in.
		if (context == null || file == null || TextUtils.isEmpty(type)) {
			Logger.warn(TAG, "formatFileProviderIntent 参数为空");
			return null;
		}
		Uri imageUri = NougatTools.getCompatibleUri(context, file);
		if (imageUri == null) {
			Logger.error(TAG, "getCompatibleUri:return null>error!");
			return intent;
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {// 如果是7.0android.os.Build.VERSION.SDK_INT>=24
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// Activities are looked up with the intent before its data is set, and each resolving
			// package gets read and write access to the Uri explicitly, on top of the intent
			// flags.
			List<ResolveInfo> resInfoList = context.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
						| Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
		}
		intent.setDataAndType(imageUri, type);
		return intent;
	}

	public static Intent formatFileProviderIntent(Context context, File file, Intent intent, String type) {
		if (context == null || file == null || TextUtils.isEmpty(type)) {
			Logger.warn(TAG, "formatFileProviderIntent 参数为空");
			return null;
		}
		// Always uses FileProvider whatever the API level, unlike the compatible variant, and
		// grants only through the intent flags.
		Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName()
				+ ".fileProvider", file);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(imageUri, type);
		return intent;
	}

	public static Intent formatFileProviderPicIntent(Context context, File file, Intent intent) {
		// No null checks here; each package that resolves the intent is granted the Uri, but the
		// Uri itself is not put on the returned intent.
		Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
		List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					| Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}



}
