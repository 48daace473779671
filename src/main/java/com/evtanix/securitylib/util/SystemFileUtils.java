/*
 * Supplies a device identifier for key derivation and reads or writes small files as whole text.
 * Each method returns null or false instead of throwing, after printing the exception.
 */
package com.evtanix.securitylib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * 设备ID获取及文件读写工具
 *
 */
public class SystemFileUtils {

    /**
     * 获取设备ID属性
     * @param context: 上下文
     * @return: 设备ID
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        String value = null;

        // Above API 28 the ANDROID_ID setting is returned. Older levels read the telephony device
        // ID, which needs READ_PHONE_STATE. Both values are obtained through PrivacyProxy.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return PrivacyProxy.getSystemString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }else{
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return null;
                }
                value = PrivacyProxy.getDeviceId(telephonyManager);
            } catch (Exception e) {
                // Any failure here, a denied permission included, ends in a null return.
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * 读取文件内容
     * @param file: 读取的文件
     * @return: 文件内容
     */
    public static String readFileText(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // available() is taken as the file length and a single read fills the buffer, so the
            // string covers only the bytes actually read. An empty file returns null, just as a
            // missing one does.
            int len = fis.available();
            if (len > 0) {
                byte[] buffer = new byte[len];
                int readLen = fis.read(buffer);
                return new String(buffer, 0, readLen, "UTF-8");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    // The stream is closed on every path, including the early return with the
                    // decoded text.
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 读取assets文件内容
     * @param assetManager: 资源管理器
     * @param fileName: 读取的文件名字
     * @return: 文件内容
     */
    public static String readAssetText(AssetManager assetManager, String fileName) {
        // An empty name is rejected just like a null one.
        if (assetManager == null || fileName == null || "".equals(fileName)) {
            return null;
        }

        InputStream fis = null;
        try {
            fis = assetManager.open(fileName);
            // Uses the same single read as readFileText, relying on available() for the size of
            // the asset.
            int len = fis.available();
            if (len > 0) {
                byte[] buffer = new byte[len];
                int readLen = fis.read(buffer);
                return new String(buffer, 0, readLen, "UTF-8");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
    
    /**
     * 以字符串的方式写文件
     * @param file: 写入的文件
     * @param text: 写入的内容
     * @return: 写入是否成功
     */
    public static boolean writeFileText(File file, String text) {
        if (file == null || text == null) {
            return false;
        }

        boolean success = false;
        BufferedWriter bw = null;
        try {
            // Missing parent directories are created first. The results of mkdirs and
            // createNewFile are not checked, so such a failure surfaces as an IOException when the
            // writer opens, and the method returns false.
            if (file.getParentFile() != null) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // With append set to false the file is truncated, so afterwards it holds only text.
            bw = new BufferedWriter(new FileWriter(file, false));
            bw.write(text);
            bw.flush();
            // success is set after flush, so an error raised by close alone still returns true.
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }
}
