/*
 * Produces device identifiers from static state, and initTelephony must run first to store the
 * context and TelephonyManager that the other methods read. getUmsDeviceId returns an id cached in
 * memory. Otherwise it reads the id from, or creates it in, a JSON file named ums_config.dat on
 * external storage. A new id is the md5 of phone or Android identifiers plus either a stored id or
 * the MAC address, assembled by buildDeviceId. If reading or writing that file fails, the UUID
 * from DeviceInfoUtils is used instead.
 */
package com.evtanix.ums.polaris.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evtanix.ums.polaris.log.Logger;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentity {

	private static TelephonyManager telephonyManager;
	/**
	 * 上下文对象
	 */
	private static Context appContext;
	/**
	 * 在内存里缓存当前的DeviceId
	 */
	private static String cachedDeviceId;

	/**
	 * 保存上下文并获取TelephonyManager，只在第一次调用时生效
	 *
	 * @param context
	 * @return 始终返回 <code>true</code>
	 */
	public static boolean initTelephony(Context context) {
		// Once a context is stored, later calls keep the first context and TelephonyManager and
		// return at once.
		if (appContext != null)
			return true;

		appContext = context;
		try {
			// If getSystemService throws, telephonyManager stays null and is later passed to
			// PrivacyProxy as it is.
			telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		} catch (Exception e) {
			Logger.error(e.toString());
		}
		return true;
	}

	/**
	 * 返回设备ID(GSM手机的IMEI 和 CDMA手机的 MEID)
	 *
	 * @return the device ID or an empty <code>String</code>
	 */
	public static String getPhoneDeviceId() {
		String strResult = "";
		try {
			// Returns "" when the permission helper reports it missing, before telephonyManager is
			// touched.
			if(!SystemUtils.hasPermissionGranted(appContext, Manifest.permission.READ_PHONE_STATE)) {
				Logger.error("READ_PHONE_STATE permission should be added into AndroidManifest.xml.");
				return strResult;
			}
			String deviceId = "";
			// The id is read only when checkSelfPermission reports granted, after the
			// check above has passed.
			if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				deviceId = PrivacyProxy.getDeviceId(telephonyManager);
			}
			// A null id from PrivacyProxy is left as the empty string.
			if (deviceId != null)
				strResult = deviceId;
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return strResult;
	}

	/**
	 * 返回内部生成的DeviceId，并缓存到配置文件中
	 *
	 * @return
	 */
	public static String getUmsDeviceId() {
		// Once a non-empty id is cached, storage is not touched again in this process.
		if(!TextUtils.isEmpty(cachedDeviceId))
			return cachedDeviceId;

		String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		// The default location is the external storage root; on KitKat and later the app-specific
		// directory below replaces it.
		File deviceConfigFile = new File(sdCardPath + File.separator, "ums_config.dat");
		String sdCardState = Environment.getExternalStorageState();
		// When external storage is not mounted, nothing is read or written, and the cached value
		// (null or empty) is returned as it is.
		if (Environment.MEDIA_MOUNTED.equals(sdCardState)) {
			//获取私有目录不需要权限
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				String basePath = appContext.getExternalFilesDir(null).getAbsolutePath();
				deviceConfigFile = new File(basePath, "ums_config.dat");
			}
			try {
				if (!deviceConfigFile.exists()) {
					// On first run a new id is computed and written as JSON under the key
					// DEVICE_ID, so later runs read back the same value.
					cachedDeviceId = buildDeviceId();
					JSONObject data = new JSONObject();
					data.put("DEVICE_ID", cachedDeviceId);
					deviceConfigFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(deviceConfigFile);
					fos.write(data.toString().getBytes());
					fos.close();
				} else {
					RandomAccessFile rf = new RandomAccessFile(deviceConfigFile, "r");
					// Reads the whole file into one buffer whose size is the file length cast to
					// int.
					byte[] buf = new byte[(int) rf.length()];
					rf.readFully(buf);
					rf.close();
					String jsonStringData = new String(buf);
					JSONObject data = new JSONObject(jsonStringData);
					// optString returns an empty string when the key is absent, so a file without
					// DEVICE_ID yields an empty cached id, which the next call treats as not
					// cached.
					cachedDeviceId = data.optString("DEVICE_ID");
				}
				return cachedDeviceId;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Reached only after an IOException or JSONException, and then the UUID helper's id
			// replaces the file-based one.
			cachedDeviceId = DeviceInfoUtils.getUuid(appContext);
			return cachedDeviceId;
		}
		return cachedDeviceId;
	}

	/**
	 * 返回当前设备上SIM卡的IMSI，获取不到时返回空字符串
	 * @return
	 */
	public static String getSubscriberIdSafe() {
		String result = "";
		try {
		    if(!SystemUtils.hasPermissionGranted(appContext, Manifest.permission.READ_PHONE_STATE)) {
                Logger.error("READ_PHONE_STATE permission should be added into AndroidManifest.xml.");
                return result;
            }
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                result = PrivacyProxy.getSubscriberId(telephonyManager);
            }
			// Logs the IMSI at error level whenever no exception was thrown.
			Logger.error("getIMSI()="+result);
        }
        catch (Exception e){
            Logger.error(e.toString());
        }
		// Turns a null returned by PrivacyProxy into "".
		result = result==null?"":result;
		return result;
	}

	/**
	 * 由设备ID和IMSI(或android_id和序列号)，再加上已保存的设备ID或Mac地址，
	 * 计算出md5作为设备唯一标识；出错时返回null
	 *
	 * @return The unique id associated with the device.
	 */
	private static String buildDeviceId() {
		String finalDevId = null;
		String strBuild;
		try {
		    // Below Android M the phone device id is tried; from M on it is skipped, so the
		    // android_id and serial path is always taken.
		    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                strBuild = getPhoneDeviceId();
            }else  {
                strBuild = "";
            }
			// With a phone id the IMSI is appended, for example id "A" and IMSI "B" give "AB".
			// Without a phone id, android_id plus serial replaces it.
			if (strBuild != null && !"".equals(strBuild)) {
				// 获取设备标识
				strBuild += getSubscriberIdSafe();
			} else {
				strBuild = getFallbackDeviceId(appContext);
			}
			// A stored device id takes precedence over the MAC address as the final suffix.
			if(SystemUtils.hasDeviceIdStored(appContext)) {
				strBuild += SystemUtils.getDeviceId(appContext);
			}else{
				strBuild += SystemUtils.getMacAddress(appContext);
			}
			// Hashes the combined string, and any exception before this point leaves the result
			// null.
			finalDevId = SystemUtils.md5(strBuild);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return finalDevId;
	}

	/**
	 * Returns the android_id followed by the build serial.
	 *
	 * @param context
	 *            Used to access the content resolver.
	 * @return android_id + serial
	 */
	public static String getFallbackDeviceId(Context context) {
		// Java string concatenation turns a null android_id into the text null ahead of the
		// serial.
		return PrivacyProxy.getSecureString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
	}
}
