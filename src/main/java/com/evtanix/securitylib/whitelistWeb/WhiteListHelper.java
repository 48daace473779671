/*
 * Holds the whitelist's shared state and parsing: an in-memory on/off flag, a logger, and a cache
 * path under the app cache directory. Server JSON is expected to carry a whiteList array and a
 * whiteListChange value, and the parse and validate methods read those two keys and return null or
 * false instead of throwing. The change value is stored as a long in shared preferences.
 * needUpdateWhiteList compares the next server value against that stored long and also checks that
 * the cache file exists. init must run before logWhiteList, because the logger is only assigned
 * there.
 */
package com.evtanix.securitylib.whitelistWeb;

import android.content.Context;
import android.text.TextUtils;

import com.evtanix.securitylib.SecuritySdk;
import com.evtanix.securitylib.util.LogUtil;
import com.evtanix.securitylib.util.SharedPrefsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供whitelist中使用的帮助函数
 */

public class WhiteListHelper {
    /**
     * Switch text is matched case-insensitively in saveSwitchStatus, so "ON" and "Off" are
     * accepted too.
     */
    public static final String SWITCH_ON = "on"; // 开关
    public static final String SWITCH_OFF = "off";
    private static final String JSON_KEY_WHITE_LIST_CHANGE = "whiteListChange"; // 服务器返回值,版本号
    public static final String JSON_KEY_WHITE_LIST = "whiteList"; // 服务器返回值，whitelist
    public static final String ASSET_FILE_NAME = "whitelist.txt"; // 本地asset文件名
    public static final String LOG_TAG ="WhiteListHelper";
    /**
     * Resolved once at class load, so SecuritySdk must already hold a context before this class is
     * first touched.
     */
    public static String CACHE_FILE_PATH = SecuritySdk.getInstance().getContext().getCacheDir().getAbsolutePath() +
            File.separator + ASSET_FILE_NAME ;//缓存路径；
    private static final String TAG = "WhiteListHelper";
    public static final String SP_KEY_WHITE_LIST = "key_white_list"; // 开关状态
    public static final String SP_KEY_UPDATE_TIMESTAMP = "key_update_timestamp";// 服务器返回值，时间戳

    /**
     * Set only by init and saveSwitchStatus; isSwitchOn reads this field, not the stored
     * preference.
     */
    private static boolean switchEnabled; // 开关状态
    private static WhiteListLogger logger;


    public WhiteListHelper() {
    }

    /**
     * 进行初始化工作
     * @param enabled 白名单开关
     * @param whiteListLogger logger
     */
    public static void init(Boolean enabled, WhiteListLogger whiteListLogger) {
        // enabled is unboxed on assignment, so passing null throws NullPointerException.
        logger = whiteListLogger;
        switchEnabled = enabled;
    }

    /**
     * 校验json数据是否
     * @param jsonData 后台数据
     * @return 数据是否合法
     */
    public static boolean isDataValid(String jsonData) {
        // check constraints
        if (TextUtils.isEmpty(jsonData)) {return false;}

        // A parse failure leaves object null, so the check below returns false rather than
        // propagating the exception.
        JSONObject object = null;
        try {
            object = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(LOG_TAG, "WhiteListHelper_isDataValide: Exception=" + e);
        }

        // Only the presence of each key is checked, so an empty array or an empty change value
        // still counts as valid.
        if ((object != null) && (object.has(JSON_KEY_WHITE_LIST)) && object.has(JSON_KEY_WHITE_LIST_CHANGE)) {
            return true;
        }
        return false;
    }

    public static boolean isSwitchOn() {
        return switchEnabled;
    }

    /**
     * 判断白名单是否需要更新
     *     1. 服务器返回版本号和本地缓存的版本号不一致，则需要更新
     * @param whitelistTimeStamp 服务器时间戳
     * @return 白名单是否需要更新
     */
    public static boolean needUpdateWhiteList(String whitelistTimeStamp){
        // Non-digit text never triggers an update, so a malformed server value leaves the current
        // cache in use.
        if (!TextUtils.isDigitsOnly(whitelistTimeStamp)){
            LogUtil.e(TAG, "WhiteListHelper_needUpdateWhiteList: whitelistTimeStamp is not long type");
            return false;
        }
         // isDigitsOnly accepts the empty string and digit runs beyond the long range, so this
         // parse is guarded as well.
         long updateTime;
         try {
             updateTime = Long.parseLong(whitelistTimeStamp);// 服务器更新时间
         } catch (NumberFormatException e) {
             LogUtil.e(TAG, "WhiteListHelper_needUpdateWhiteList: whitelistTimeStamp is not long type");
             return false;
         }
        Context context = SecuritySdk.getInstance().getContext();
        // Reads the change value last stored by saveUpdateTimeStamp under the same group and key.
        long timeFromSp = SharedPrefsUtil.migrateLong(context, "sp_group_ad", SP_KEY_UPDATE_TIMESTAMP);

        // Any difference counts as a change, not just a larger value; for example, server "5"
        // against a stored 7 still returns true.
        boolean whiteListTimeChange = updateTime != timeFromSp;

        if (whiteListTimeChange){
            LogUtil.i(TAG, "WhiteListHelper_needUpdateWhiteList: time is chang, updateTime=" + updateTime + ", timeFromSp=" + timeFromSp);
            return true;
        }
        // When the value is unchanged but the cache file is gone, for example after the cache
        // directory was cleared, a fetch is still requested.
        File file = new File(CACHE_FILE_PATH);
        if (!file.exists()){
            LogUtil.i(TAG, "WhiteListHelper_needUpdateWhiteList: file is not exists, so request data");
            return true;
        }
        LogUtil.i(TAG, "WhiteListHelper_needUpdateWhiteList: time stamp is not change, and the whitelist cache exists");
        return false;
    }

    /**
     * 将服务器返回数据解析为list
     * @param jsonData 后台数据
     * @return 后台返回白名单
     */
    public static List<String> parseWhiteList(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            LogUtil.e(TAG, "WhiteListHelper_parseWhiteList: jsonData is empty");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.optJSONArray(JSON_KEY_WHITE_LIST);
            // A missing or empty whiteList array yields null, which WhiteListManager.stuffData
            // treats the same as having no server data.
            if ((jsonArray == null) || (jsonArray.length() <= 0)) {
                LogUtil.e(TAG, "WhiteListHelper_parseWhiteList: json array is empty, jsonData=" + jsonData);
                return null;
            }

            List<String> list = new ArrayList<>();
            // Entries are taken in order as their string form, with duplicates kept; duplicates
            // are dropped only when merged into the active list.
            for (int i = 0; i <jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "WhiteListHelper_parseWhiteList: JSONException=" + e);
            return null;
        } catch (Exception e) {
            LogUtil.e(TAG, "WhiteListHelper_parseWhiteList: Exception=" + e);
            return null;
        }
    }

    /**
     * 从服务器数据中返回版本号
     * @param jsonData 后台数据
     * @return 后台返回版本号
     */
    public static String parseWhiteListChangeTime(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            LogUtil.e(TAG, "WhiteListHelper_parseWhiteListChangeTime: jsonData is empty");
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "WhiteListHelper_parseWhiteListChangeTime: Exception=" + e);
        }

        if (object != null) {
            // optString gives an empty string when the key is absent, so callers should test with
            // TextUtils.isEmpty rather than checking for null alone.
            return object.optString(JSON_KEY_WHITE_LIST_CHANGE);
        }
        return null;
    }

    /**
     * 打印白名单中url
     * @param logTag 日志tag
     * @param url 日志url
     */
    public static void logWhiteList(String logTag, String url) {
        // The first argument is fixed to this class's name, and the caller's tag goes in the key
        // slot.
        logger.log("WhiteListHelper", logTag, url);
    }

    /**
     * 打开/关闭白名单
     *      1. 保存至 sp
     * @param wSwitch 开关状态字符串 On/Off
     */
    public static void saveSwitchStatus(String wSwitch) {
        if (TextUtils.isEmpty(wSwitch)) {
            LogUtil.e(TAG, "WhiteListHelper_saveSwitchStatus: wSwitch is empty");
            return;
        }
        // Each known value updates memory first and then persists it; unknown text changes
        // neither.
        if (SWITCH_OFF.equalsIgnoreCase(wSwitch)) {
            switchEnabled = false;
            SharedPrefsUtil.putBooleanAndClear(SecuritySdk.getInstance().getContext(), "sp_group_ad", SP_KEY_WHITE_LIST, switchEnabled);
        } else if (SWITCH_ON.equalsIgnoreCase(wSwitch)) {
            switchEnabled = true;
            SharedPrefsUtil.putBooleanAndClear(SecuritySdk.getInstance().getContext(), "sp_group_ad", SP_KEY_WHITE_LIST, switchEnabled);
        } else {
            LogUtil.e(TAG, "WhiteListHelper_saveSwitchStatus: unknown switch text, which is =" + wSwitch);
        }
    }

    public static void saveUpdateTimeStamp(String updateTimeStamp){
        // Applies the same digit and long-range checks as needUpdateWhiteList, so only values it
        // could compare get stored.
        if (TextUtils.isEmpty(updateTimeStamp)||!TextUtils.isDigitsOnly(updateTimeStamp)){
            LogUtil.e(TAG, "WhiteListHelper_saveUpdateTimeStamp: updateTimeStamp=" + updateTimeStamp + ", which is not expected.");
            return;
        }
        long longUpdateTimeStamp;
        try {
            longUpdateTimeStamp = Long.parseLong(updateTimeStamp);
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, "WhiteListHelper_saveUpdateTimeStamp: updateTimeStamp=" + updateTimeStamp + ", which is not expected.");
            return;
        }
        SharedPrefsUtil.putLongAndClear(SecuritySdk.getInstance().getContext(),"sp_group_ad",SP_KEY_UPDATE_TIMESTAMP,longUpdateTimeStamp);
    }
}
