/*
 * Decides whether a web request should be intercepted because its host is not whitelisted. On
 * class load it reads the bundled asset list, then the cached server list, and merges them into
 * the active list. Later server responses merge again through stuffDataAndSaveToLocal. Asset
 * entries are always part of the active list, and both rebuild and lookup lock the active list.
 * Switch state, update checks and logging are delegated to WhiteListHelper.
 */
package com.evtanix.securitylib.whitelistWeb;

import android.net.Uri;
import android.text.TextUtils;

import com.evtanix.securitylib.SecuritySdk;
import com.evtanix.securitylib.util.LogUtil;
import com.evtanix.securitylib.util.SystemFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class WhiteListManager {
    public static final String TAG = "WhiteListManager";
    public static final String MODULE_TAG = "AM_ADS";

    /**
     * Filled only by the static initializer and read afterwards as the base of every rebuild.
     */
    private static List<String> assetWhiteList = new ArrayList<>();
    private static List<String> activeWhiteList = new ArrayList<>();

    static {
        LogUtil.d(MODULE_TAG, "static initializer: " + TAG);
        // Asset entries must load before stuffLocalWhiteList runs, because stuffData copies
        // assetWhiteList into each rebuild.
        loadAssetWhiteList();

        // 从本地缓存文件中读取白名单
        stuffLocalWhiteList();
    }

    private static boolean containsHost(String host) {
        // A URL without a host, such as a bare path, yields an empty host and is reported as not
        // whitelisted.
        String urlHost = Uri.parse(host).getHost();
        if (!TextUtils.isEmpty(urlHost)) {
            urlHost = urlHost.toLowerCase(Locale.ROOT);
            synchronized (activeWhiteList) {
                int size = activeWhiteList.size();
                for (int cnt = 0; cnt < size; ++cnt) {
                    if (matchesHost(urlHost, activeWhiteList.get(cnt))) {
                        return true;
                    }
                }
            }
        }
        LogUtil.w(MODULE_TAG, TAG + "_containsHost: host=" + host + " is not in the whitelist.");
        return false;
    }

    private static boolean matchesHost(String urlHost, String entry) {
        if (TextUtils.isEmpty(entry)) {
            return false;
        }
        String domain = entry.trim().toLowerCase(Locale.ROOT);
        String entryHost = Uri.parse(domain).getHost();
        if (!TextUtils.isEmpty(entryHost)) {
            domain = entryHost;
        }
        // Leading dots are stripped, so ".example.com" and "example.com" behave alike.
        while (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        if (domain.isEmpty()) {
            return false;
        }
        // Matches the domain itself or any subdomain: "a.example.com" matches, but
        // "badexample.com" does not, because the suffix includes the dot.
        return urlHost.equals(domain) || urlHost.endsWith("." + domain);
    }

    private static boolean isClientPage(String url) {
        String path = Uri.parse(url).getPath();
        // Only these two spellings are exempt, and only the path is checked, so the host plays no
        // part.
        return path != null && (path.contains("client.html") || path.contains("Client.html"));
    }

    public static boolean isSwitchOn() {
        return  WhiteListHelper.isSwitchOn();
    }

    public static boolean needsUpdate(String timeStamp){
        return WhiteListHelper.needUpdateWhiteList(timeStamp);
    }

    /**
     * 打印白名单中url
     * @param tag 日志tag
     * @param url 日志url
     */
    public static void logWhiteList(String tag ,String url) {
        WhiteListHelper.logWhiteList(tag,url);
    }

    private static void loadAssetWhiteList() {
        String content = SystemFileUtils.readAssetText(SecuritySdk.getInstance().getContext().getAssets(), WhiteListHelper.ASSET_FILE_NAME);
        List<String> list = WhiteListHelper.parseWhiteList(content);
        if (list != null) {
            assetWhiteList.addAll(list);
        } else {
            LogUtil.e(MODULE_TAG, "readWhiteListFromAsset: failed to read whitelist from asset");
        }
    }

    public static void setSwitch(String isOn) {
        WhiteListHelper.saveSwitchStatus(isOn);
    }

    /**
     * Returns true to intercept, which happens only when the switch is on, the URL is non-empty,
     * the URL is not a client page and its host matches no entry.
     */
    public static boolean shouldInterceptRequest(String url) {
        if (!isSwitchOn()) {
            LogUtil.i(MODULE_TAG, TAG + "_shouldInterceptRequest: stop whitelist for switch is off");
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return !isClientPage(url) && !containsHost(url);
    }

    private static void stuffData(List<String> dataList) {
        // merge the data into the active whitelist
        // reset active whitelist
        synchronized (activeWhiteList) {
            // Clearing and refilling happen in one block locked on the same list as containsHost,
            // so a lookup never sees the list half built.
            activeWhiteList.clear();

            // use hashset to avoid duplicate items
            Set<String> set = new HashSet<>();
            // The set drops duplicates between asset and server entries but also loses their
            // order.
            set.addAll(assetWhiteList);
            if (dataList == null || dataList.size() == 0) {
                LogUtil.w(MODULE_TAG, TAG + "_stuffData: dataList is null");
            } else {
                set.addAll(dataList);
            }
            activeWhiteList.addAll(set);
            LogUtil.i(MODULE_TAG, TAG + "_stuffData: success to stuff data" + "..." + "list=" + Arrays.toString(activeWhiteList.toArray()));
        }
    }

    /**
     * 白名单填充和本地缓存
     *  1. 将从服务器获取的白名单保存到内存和本地文件中
     *  2. 服务器返回的版本号和时间戳做比较
     * @param jsonData 后台数据
     * @param originalTimeStamp 服务器时间戳
     */
    public static void stuffDataAndSaveToLocal(String jsonData,String originalTimeStamp){
        if (TextUtils.isEmpty(jsonData)) {
            LogUtil.e(MODULE_TAG, TAG + "_stuffDataAndSaveToLocal: jsonData is empty");
            return;
        }
        List<String> list = WhiteListHelper.parseWhiteList(jsonData);
        // The in-memory list is replaced before the timestamp check, so new data is applied even
        // when it is not cached.
        stuffData(list);
        String timeStamp = WhiteListHelper.parseWhiteListChangeTime(jsonData);

        LogUtil.i(MODULE_TAG, TAG + "_stuffDataAndSaveToLocal: jsonData=" + jsonData + ", time from server=" + originalTimeStamp + ", time from web=" + timeStamp);

        // Caching requires the body's whiteListChange to equal the value the caller received from
        // the server.
        if (TextUtils.isEmpty(timeStamp) || !TextUtils.equals(originalTimeStamp, timeStamp)) {
            LogUtil.e(MODULE_TAG, TAG + "_stuffDataAndSaveToLocal: time form server=" + originalTimeStamp + ", time from web=" + timeStamp);
            return;
        }

        boolean dataValid = WhiteListHelper.isDataValid(jsonData) && (list != null);
        if (dataValid) {
            File file = new File(WhiteListHelper.CACHE_FILE_PATH);
            boolean result = SystemFileUtils.writeFileText(file, jsonData);
            if (result) {
                // The timestamp is saved only after a successful write, so a failed write leaves
                // needsUpdate reporting a change on the next check.
                WhiteListHelper.saveUpdateTimeStamp(timeStamp);
                LogUtil.i(MODULE_TAG, TAG + "_stuffDataAndSaveToLocal: write cache success" + ", " +
                        "save the timestamp[" + timeStamp + "]");
            }
        }
    }

    /**
     *  将本地缓存文件中URL导入到全局字段中
     */
    public static void stuffLocalWhiteList(){
        File file = new File(WhiteListHelper.CACHE_FILE_PATH);
        String content = SystemFileUtils.readFileText(file);
        LogUtil.i(MODULE_TAG, TAG + "_stuffLocalWhiteList: " + "localwhitelist=" + content);

        List<String> list = WhiteListHelper.parseWhiteList(content);
        // If the file content is empty or is not a valid whitelist, parseWhiteList returns null
        // and the active list holds only the asset entries.
        stuffData(list);
    }

}
