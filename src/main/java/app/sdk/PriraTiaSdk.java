/*
 * Keeps one process-wide instance holding the application context, the logged-in user info and the
 * config. initialize checks its arguments, releases any earlier instance, stores the new values
 * and then runs the auth, HTTP, stats and image loader initializers through a CallbackGroup. The
 * static accessors go through getInstance, which throws IllegalStateException before initialize or
 * after release. The two room factories check the same condition and reject null params before
 * constructing a live or demand room.
 */
package app.sdk;

import android.content.Context;

import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaUserInfo;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoom;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;

import java.util.Objects;

import app.callbacks.CallbackGroup;
import auth.AuthInitializer;
import httpclient.HttpInitializer;
import imageloader.ImageLoaderInitializer;
import stats.StatsInitializer;

/**
 * 拉流 SDK 统一入口
 * <p>用于配置、初始化和创建房间
 */
public final class PriraTiaSdk {

    /**
     * Null before initialize and again after release; every accessor depends on it.
     */
    public static PriraTiaSdk instance;
    public Context appContext;
    public HXLPriraTiaUserInfo userInfo;
    public HXLPriraTiaConfig config;

    public static String TAG;

    public PriraTiaSdk() {
        TAG = PriraTiaSdk.class.getSimpleName();
    }

    /**
     * 初始化方法
     *
     * @param context  Android上下文信息，建议传入 ApplicationContext
     * @param userInfo 登录用户的信息
     * @param config   初始化配置
     */
    public static void initialize(Context context, HXLPriraTiaUserInfo userInfo, HXLPriraTiaConfig config) {
        // Each check throws NullPointerException with its message before any state changes, so an
        // earlier instance stays in place.
        Objects.requireNonNull(context, "initialize context is null");
        Objects.requireNonNull(userInfo, "initialize userInfo is null");
        Objects.requireNonNull(config, "initialize config is null");

        // Re-initializing releases the old instance first, which only drops its three references.
        if (instance != null) release();

        instance = new PriraTiaSdk();
        // Stores the application context rather than the one passed in, so a shorter-lived context
        // is not retained.
        instance.appContext = context.getApplicationContext();
        instance.userInfo = userInfo;
        instance.config = config;

        // Each initializer receives the new instance's context and config, so they must be created
        // after those fields are set.
        CallbackGroup.create()
                .add(AuthInitializer.create(instance.appContext, instance.config))
                .add(HttpInitializer.create(instance.appContext, instance.config))
                .add(StatsInitializer.create(instance.appContext, instance.config))
                .add(ImageLoaderInitializer.create(instance.appContext, instance.config))
                .init();

        Logger.info(TAG, "initialized");
    }

    /**
     * 销毁 SDK
     */
    public static void release() {
        // When not initialized this only logs.
        if (instance != null) {
            instance.reset();
            instance = null;
        }

        Logger.info(TAG, "released");
    }

    /**
     * 获取 Android 上下文信息
     */
    public static Context getAppContext() {
        // Throws IllegalStateException if called before initialize.
        return PriraTiaSdk.getInstance().appContext;
    }

    /**
     * 获取用户信息
     */
    public static HXLPriraTiaUserInfo getUserInfo() {
        return PriraTiaSdk.getInstance().userInfo;
    }

    public static PriraTiaSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized!");
        }
        return instance;
    }

    /**
     * 创建直播间
     *
     * @param priraTiaRoomParams 直播间加载参数
     * @return 直播间
     */
    public static HXLPriraTiaLiveRoom createLiveRoom(HXLPriraTiaRoomParams priraTiaRoomParams) {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized!");
        }

        // A null params argument is reported as IllegalStateException rather than
        // NullPointerException.
        if (priraTiaRoomParams == null) {
            throw new IllegalStateException("create pull stream live room with null params !");
        }

        HXLPriraTiaLiveRoom room = new HXLPriraTiaLiveRoom(priraTiaRoomParams);
        Logger.info(TAG, "create room success");
        return room;
    }

    /**
     * 创建点播间
     *
     * @param priraTiaRoomParams 点播间加载参数
     * @return 点播间
     */
    public static HXLPriraTiaDemandRoom createDemandRoom(HXLPriraTiaRoomParams priraTiaRoomParams) {
        if (instance == null) {
            throw new IllegalStateException("SDK not initialized!");
        }

        // Same null check as for live rooms, with a demand-specific message.
        if (priraTiaRoomParams == null) {
            throw new IllegalStateException("create pull stream demand room with null params !");
        }

        HXLPriraTiaDemandRoom room = new HXLPriraTiaDemandRoom(priraTiaRoomParams);
        Logger.info(TAG, "create room success");
        return room;
    }

    /**
     * Only drops the three references. Modules set up by the initializers are not touched.
     */
    public final void reset() {
        this.appContext = null;

        this.userInfo = null;
        this.config = null;
    }
}
