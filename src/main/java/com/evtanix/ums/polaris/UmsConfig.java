/*
 * Holds the analytics settings that UmsManager reads: the app key from manifest meta-data,
 * optional overrides from a bundled properties asset, chained setters, and batch, expiry and
 * event-filter values that the server's online config replaces. UmsManager.init calls init after
 * registering its tasks, because applyOnlineConfig pushes intervals into task slots 1 and 2 and
 * would find them empty otherwise. timeBase and elapsedBase together give a clock calibrated to
 * server time, and debugMode selects the log sink that createLogger builds.
 */
package com.evtanix.ums.polaris;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evtanix.ums.polaris.base.DataProvider;
import com.evtanix.ums.polaris.base.DebugMode;
import com.evtanix.ums.polaris.base.ExceptionHandler;
import com.evtanix.ums.polaris.base.UmsProfile;
import com.evtanix.ums.polaris.log.FileSink;
import com.evtanix.ums.polaris.log.FileSinkBuilder;
import com.evtanix.ums.polaris.log.LogSink;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.log.LogcatSink;
import com.evtanix.ums.polaris.log.LogcatSinkBuilder;
import com.evtanix.ums.polaris.net.model.response.OnlineConfigDataModel;
import com.evtanix.ums.polaris.utils.FileUtils;
import com.evtanix.ums.polaris.utils.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

/**
 * UMS配置文件, 包括配置文件, KEY, 调试模式, 日志模式, 用户信息, 异常处理, 数据提供者
 */
public class UmsConfig {

    private static final String LOG_TAG = "UMS_POLARIS";
    private static final String PROPERTIES_FILE = "ums_polaris.properties";
    private static final String APP_KEY_META = "UMS_APPKEY";
    private static final String SERVER_PREFIX_KEY = "server_prefix_add";
    private static final String DEBUG_MODE_KEY = "debug_mode";
    private static final String CANCEL_UPDATE_KEY = "cancel_update_app_at_init";

    private static final String TRUE_VALUE = "1";
    private static final String FALSE_VALUE = "0";
    private static final int MODE_OFF = 0;
    private static final int LOG_MODE_FILE = 1;
    private static final int LOG_MODE_LOGCAT = 2;

    private String appKey;
    private String serverPrefix;
    private boolean cancelUpdateAtInit;
    private int debugMode;
    private Application application;
    private WeakReference<Activity> activityRef;
    private UmsProfile profile;
    private List<String> noNeedEvents;
    /**
     * Batch upload interval and batch size keep these defaults until an online config is applied
     * in init or later.
     */
    private long batchIntervalMillis = 5000;
    private int batchSize = 30;
    private ExceptionHandler exceptionHandler;
    /**
     * Seven days in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000.
     */
    private long dataExpireMillis = 7 * 24L * 60 * 60 * 1000;
    private DataProvider dataProvider;

    /**
     * Defaults to true and is replaced only by the online config's upload flag.
     */
    private boolean uploadEnabled = true;

    /**
     * Set only by the two-argument constructor, and it gates whether init reads the properties
     * asset.
     */
    private boolean debugEnabled;
    /**
     * Wall-clock time paired with the elapsed-realtime value taken at the same moment, so
     * getCalibratedTime can advance from it without trusting later wall-clock changes.
     */
    private long timeBase = System.currentTimeMillis();
    private long elapsedBase = SystemClock.elapsedRealtime();

    /**
     * Leaves debugEnabled false, so init skips the properties asset and debugMode stays 0 unless
     * setDebugMode is called.
     */
    public UmsConfig(Application application) {
        this.application = application;
    }

    /**
     * Only the exact string "1" counts as true, so "true", "yes" or "01" all read as false.
     */
    private boolean parseFlag(String value) {
        return !TextUtils.isEmpty(value) && TRUE_VALUE.equals(value);
    }

    /**
     * Returns null when the asset cannot be opened, because openAsset logs the IOException and
     * returns null; the file is read as UTF-8.
     */
    private Properties loadProperties(Context context, String propertiesFile) throws IOException {
        InputStream is = openAsset(context, propertiesFile);
        if (is != null) {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            is.close();
            return properties;
        }
        return null;
    }

    private InputStream openAsset(Context context, String name) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(name);
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return inputStream;
    }

    /**
     * Returns "" when the package lookup fails or the meta-data bundle is missing.
     */
    private String readAppKey(Context context) {
        String key = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                key = info.metaData.getString(APP_KEY_META);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e.getMessage());
        }
        return key;
    }

    /**
     * A missing or unreadable asset leaves all three fields unchanged; a missing debug_mode key
     * falls back to "0" and any value SystemUtils.toInt cannot parse falls back to MODE_OFF.
     */
    private void parseSettings(Context context) {
        Properties property = null;
        try {
            property = loadProperties(context, PROPERTIES_FILE);
        } catch (IOException e) {
            Logger.error("Call Function parseSettings(Context context) Error : " + e.getMessage());
        }
        if (property != null) {
            serverPrefix = property.getProperty(SERVER_PREFIX_KEY);
            debugMode = SystemUtils.toInt(property.getProperty(DEBUG_MODE_KEY, FALSE_VALUE), MODE_OFF);
            cancelUpdateAtInit = parseFlag(property.getProperty(CANCEL_UPDATE_KEY, FALSE_VALUE));
        }
    }

    public UmsConfig setExceptionHandler(ExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    public UmsConfig setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        return this;
    }

    /**
     * Overwrites every server-controlled field at once, including the clock bases, so
     * getCalibratedTime then follows the server's time pair.
     */
    public void applyOnlineConfig(OnlineConfigDataModel serverConfig) {
        uploadEnabled = serverConfig.isUploadEnable();
        batchSize = serverConfig.getBatchsize();
        noNeedEvents = serverConfig.getNoNeedEvents();
        dataExpireMillis = serverConfig.getDataexpire();
        batchIntervalMillis = serverConfig.getBatchinterval();
        long pullIntervalMillis = serverConfig.getPullminute();
        timeBase = serverConfig.getTime();
        elapsedBase = serverConfig.getCalibrationTime();
        // Task key 1 gets the pull interval and key 2 the batch interval; updateTaskInterval
        // ignores a key with no registered task.
        UmsManager.getInstance().updateTaskInterval(1, pullIntervalMillis);
        UmsManager.getInstance().updateTaskInterval(2, batchIntervalMillis);
    }

    public String getAppKey() {
        return appKey;
    }

    public UmsProfile getProfile() {
        return profile;
    }

    public String getServerPrefix() {
        return serverPrefix;
    }

    public long getBatchIntervalMillis() {
        return batchIntervalMillis;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public DataProvider getDebugMode() {
        return dataProvider;
    }

    public Application getApplication() {
        return application;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public long getDataExpireMillis() {
        return dataExpireMillis;
    }

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    /**
     * The mode is 0, 1 or 2 from the properties asset or from setDebugMode; any other value
     * returns null.
     */
    public LogSink createLogger() {
        switch (debugMode) {
            case LOG_MODE_FILE:
                FileSinkBuilder builder = FileSinkBuilder.builder().tag(LOG_TAG).build();
                return new FileSink(builder);
            case LOG_MODE_LOGCAT:
                LogcatSinkBuilder builder2 = LogcatSinkBuilder.builder().tag(LOG_TAG).build();
                return new LogcatSink(builder2);
            case MODE_OFF:
                // An anonymous FileSink that reports every level and tag as disabled, so logging
                // is silent while a non-null sink is still returned.
                return new FileSink() {
                    @Override
                    public boolean isEnabled(int level, String tag) {
                        return false;
                    }
                };
        }
        return null;
    }

    /**
     * Elapsed time since the calibration point added to the calibrated wall time: with timeBase
     * 1,000,000, elapsedBase 50,000 and elapsed realtime now 53,000, the result is 1,003,000.
     */
    public long getCalibratedTime() {
        return SystemClock.elapsedRealtime() - elapsedBase + timeBase;
    }

    /**
     * Properties asset values override any serverPrefix or cancelUpdateAtInit set earlier through
     * the setters, and the cached online config from "online_config.dat" is applied last, so its
     * batch values win over the defaults.
     */
    public void init() {
        appKey = readAppKey(application);
        if (debugEnabled) {
            parseSettings(application);
        }
        OnlineConfigDataModel configDataModel = (OnlineConfigDataModel) FileUtils.readObjectFromFile(application, "online_config.dat");
        if (configDataModel != null) {
            applyOnlineConfig(configDataModel);
        }
    }

    public boolean isCancelUpdateAtInit() {
        return cancelUpdateAtInit;
    }

    /**
     * An empty or null code, or no online config applied yet, is never filtered out.
     */
    public boolean isNoNeedEvent(String umsEventCode) {
        if (noNeedEvents == null || TextUtils.isEmpty(umsEventCode)) {
            return false;
        }
        return noNeedEvents.contains(umsEventCode);
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public UmsConfig setProfile(UmsProfile profile) {
        this.profile = profile;
        return this;
    }

    public UmsConfig setServerPrefix(String serverPrefix) {
        this.serverPrefix = serverPrefix;
        return this;
    }

    public UmsConfig setCancelUpdateAtInit(boolean cancelUpdateAtInit) {
        this.cancelUpdateAtInit = cancelUpdateAtInit;
        return this;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The enum's ordinal becomes the mode value, so the enum's declaration order decides which
     * sink createLogger builds.
     */
    public UmsConfig setDebugMode(DebugMode debugMode) {
        this.debugMode = debugMode.ordinal();
        return this;
    }

    /**
     * Passing true makes init read the properties asset.
     */
    public UmsConfig(Application application, boolean isDebugMode) {
        this.application = application;
        this.debugEnabled = isDebugMode;
    }
}
