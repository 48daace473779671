/*
 * Provides device and app helpers: permission checks, gzip plus Base64 compression, an MD5 hex
 * digest, lenient string-to-number parsing, a crash-log path, a dialog launcher and a persistent
 * device identifier. The identifier is kept in an internal file named after the package with the
 * dots removed. When external storage is mounted and not removable, it is also mirrored to a file
 * there. getDeviceId prefers the external copy and writes it back to the internal file, and it
 * builds the value from the Wi-Fi MAC address only when no stored copy can be read.
 * hasDeviceIdStored probes the same paths without creating anything, and both methods lock on the
 * class, so calls to them never interleave.
 */
package com.evtanix.ums.polaris.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.HxDialogActivity;
import com.evtanix.ums.polaris.log.Logger;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

public class SystemUtils {

    /**
     * Unlike NetworkUtils.checkPermission, this asks PackageManager directly for this package, so
     * no compat library is involved.
     */
    public static boolean hasPermissionGranted(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int result = pm.checkPermission(permission, packageName);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gzips the default-charset bytes of content and Base64-encodes the result without line
     * breaks. Null or empty input gives null, and so does an I/O error.
     */
    public static String compressToBase64(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(baos);
            gos.write(content.getBytes());
            // The gzip stream must be closed before baos is read, because closing writes the gzip
            // trailer, and reading earlier would give incomplete data.
            gos.close();
            byte[] compressed = baos.toByteArray();
            baos.flush();
            baos.close();
            return Base64.encodeToString(compressed, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the path "<external files dir>/UMS/crash/crash.log" without creating any folders. It
     * requires external storage, since a null getExternalFilesDir result makes the chained call
     * throw.
     */
    public static String getCrashLogPath(Context context) {
        return new StringBuffer().append(context.getExternalFilesDir(null).getAbsolutePath())
                .append(File.separator).append("UMS").append(File.separator).append("crash")
                .append(File.separator).append("crash.log").toString();
    }

    /**
     * Returns the MAC of the current Wi-Fi connection with its colons removed, so "AA:BB" becomes
     * "AABB". A null WifiManager or a null returned MAC lands in the NullPointerException catch
     * and yields "".
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        try {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            macAddress = PrivacyProxy.getMacAddress(wifiInfo).replace(":", "");
        } catch (NullPointerException e) {
            // 无法获取Wi-Fi信息时返回空字符串
        }

        return macAddress;
    }

    /**
     * 获取辨识设备的标志符
     *
     * @param context
     * @return
     */
    public static synchronized String getDeviceId(Context context) {
        // 获取包名
        String sharedPrefsName = context.getPackageName().replace(".", "");

        // The file name drops the package's dots, so "com.example.app" gives "comexampleapp", and
        // the same name is used for both copies. This first location is a hidden file in the
        // external storage root.
        File sdcardDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator, "."
                + sharedPrefsName);
        File storeFile = new File(context.getFilesDir(), sharedPrefsName);
        // 如果SDCARD可用
        if (Environment
                .getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)
                && !Environment.isExternalStorageRemovable()) {
            // 4.4 之后的系统的SDCARD访问方法不同
            if (Build.VERSION.SDK_INT >= 19) {
                // From API 19 the external copy lives in the app's own external files dir instead
                // of the hidden root file.
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir == null) {
                    // 外部文件目录不可用时使用内部存储文件
                    return getOrCreateDeviceId(storeFile, context);
                }

                sdcardDir = new File(externalFilesDir.getAbsolutePath(), sharedPrefsName);
            }
            // When no external copy exists, the internal value is read or created and then
            // mirrored outside. A failed external write is only logged, and the id is still
            // returned.
            if (!sdcardDir.exists()) {
                String deviceId = getOrCreateDeviceId(storeFile, context);
                try {
                    writeStringToFile(sdcardDir, deviceId);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                return deviceId;
            } else {
                // 如果SDCARD上有文件，就直接读SDCARD上的文件
                String deviceId = readIdFromFile(sdcardDir);
                // 同时把这个Id写入内部存储文件
                try {
                    // If readIdFromFile returned null, writeStringToFile skips the write because
                    // the data is empty, and null is returned to the caller.
                    writeStringToFile(storeFile, deviceId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return deviceId;
            }
        } else {
            // SDCARD不可用的情况
            return getOrCreateDeviceId(storeFile, context);
        }
    }

    /**
     * Reads the internal file if it exists; otherwise it uses the MAC address as the id and stores
     * it. An empty MAC is returned as "" and is not written, so the next call tries again. An
     * IOException also gives "".
     */
    private static String getOrCreateDeviceId(File storeFile, Context context) {
        String deviceId;
        try {
            if (!storeFile.exists()) {
                deviceId = getMacAddress(context);
                writeStringToFile(storeFile, deviceId);
                return deviceId;
            } else {
                return readFileAsString(storeFile);
            }
        } catch (IOException e) {
            Logger.error(e.getMessage());
            return "";
        }

    }

    private static String readIdFromFile(File sdcardDir) {
        try {
            return readFileAsString(sdcardDir);
        } catch (IOException e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    public static boolean isDebugBuild() {
        return TextUtils.equals("debug", "release");
    }

    /**
     * Delegates the decision to the config held by the UmsManager singleton.
     */
    public static boolean isNoNeedEvent(String eventName) {
        return UmsManager.getInstance().getConfig().isNoNeedEvent(eventName);
    }

    /**
     * Uses the same path choice as getDeviceId but only checks for existence. While external
     * storage is mounted and not removable only the external copy counts, and otherwise only the
     * internal copy counts.
     */
    protected static synchronized boolean hasDeviceIdStored(Context context) {
        // 获取包名
        String sharedPrefsName = context.getPackageName().replace(".", "");

        File sdcardDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator, "."
                + sharedPrefsName);
        File storeFile = new File(context.getFilesDir(), sharedPrefsName);
        // 如果SDCARD可用
        if (Environment
                .getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)
                && !Environment.isExternalStorageRemovable()) {
            // 4.4 之后的系统的SDCARD访问方法不同
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    if (externalFilesDir == null) {
                        return false;
                    }

                    sdcardDir = new File(externalFilesDir.getAbsolutePath(), sharedPrefsName);
                } catch (NullPointerException e) {
                    return false;
                }
            }
            if (sdcardDir.exists()) {
                return true;
            }
        } else {
            // SDCARD不可用的情况
            if (storeFile.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the default-charset bytes of s with MD5 and returns 32 lowercase hex digits.
     * NoSuchAlgorithmException gives "", while a null s throws NullPointerException, which is not
     * caught.
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes 255 ("ff").
                // Values below 16 get a leading zero, so 0x0A becomes "0a".
                int v = messageDigest[i] & 0xFF;
                if (v < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(v));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e.getMessage());
            return "";
        }
    }

    /**
     * Reads the whole file into one buffer sized by its length and decodes it with the default
     * charset.
     */
    private static String readFileAsString(File storeFile) throws IOException {
        @SuppressWarnings("resource")
        RandomAccessFile raf = new RandomAccessFile(storeFile, "r");
        byte[] buffer = new byte[(int) raf.length()];
        raf.readFully(buffer);
        raf.close();
        return new String(buffer);
    }

    /**
     * Starts HxDialogActivity with the title and content inside a Bundle stored under
     * "dialog_data", and the key names must match what that activity reads. FLAG_ACTIVITY_NEW_TASK
     * lets a non-activity context, such as the application context, start it.
     */
    public static void showDialog(Context context, String dialogTitle, String dialogContent) {
        Intent intent = new Intent(context, HxDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", dialogTitle);
        mBundle.putString("dialog_content", dialogContent);
        intent.putExtra("dialog_data", mBundle);
        context.startActivity(intent);
    }

    /**
     * Parses value as a decimal int. Null, empty or unparsable text returns def, so "12" gives 12,
     * while "12a" or "3000000000" give def and log an error.
     */
    public static int toInt(String value, int def) {
        int ret = def;
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            ret = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger.error("Call function toInt(String value,int def) error :  " + e.getMessage());
        }
        return ret;
    }

    /**
     * Same as toInt but with long range; text out of range also returns def.
     */
    public static long toLong(String value, long def) {
        // ret starts at def, so a parse failure leaves it unchanged.
        long ret = def;
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            ret = Long.parseLong(value);
        } catch (NumberFormatException e) {
            Logger.error("Call function toLong(String value,int def) error :  " + e.getMessage());
        }
        return ret;
    }

    /**
     * Creates or overwrites the file with the default-charset bytes of data. Null or empty data
     * writes nothing and leaves any existing file as it was, so an empty id is never stored.
     */
    private static void writeStringToFile(File file, String data) throws IOException {
        if (!TextUtils.isEmpty(data)) {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data.getBytes());
            out.close();
        }
    }
}
