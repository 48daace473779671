/*
 * Abstract base for services that get their data channel, statistics centre and user and room
 * configs on demand from a callback supplied at construction. The getters forward to that callback
 * on each call and do not cache the results. Subclasses give a service name for log lines and can
 * guard work with checkInitialized, which passes only after something sets the protected
 * initialized flag.
 */
package com.telnevio.live.service.base.sdk;

import app.bullet.BulletChannel;

import android.content.Context;

import com.telnevio.live.service.base.sdk.config.HXLServiceRoomConfig;
import com.telnevio.live.service.base.sdk.config.HXLServiceUserConfig;
import com.telnevio.liveaddons.core.datastats.DataStatsCenter;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.Objects;

public abstract class HXLBaseService {

    /**
     * Static and rewritten by every constructor call, so all subclasses share the simple class
     * name of whichever service was constructed last.
     */
    protected static String TAG;

    /**
     * App Context
     */
    protected Context mAppContext;

    /**
     * 回调接口，提供业务数据参数获取
     */
    protected BaseServiceParamsCallback mBaseServiceParamsCallback;

    /**
     * 是否已经初始化
     */
    protected boolean initialized;

    public HXLBaseService(BaseServiceParamsCallback callback) {
        TAG = getClass().getSimpleName();
        initialized = false;
        // A null callback throws NullPointerException, so a service object never exists without
        // one.
        Objects.requireNonNull(callback, "BaseServiceParamsCallback is null");
        mBaseServiceParamsCallback = callback;
    }

    /**
     * 获取服务名称，用于打印日志
     *
     * @return XxxService
     */
    protected abstract String getServiceName();

    /**
     * 判断服务是否已经初始化
     */
    protected boolean checkInitialized() {
        // Logs through the add-ons Logger under the service name and returns false, leaving the
        // caller to skip its work.
        if (!initialized) {
            Logger.log(getServiceName(), getServiceName() + " not initialized");
            return false;
        }

        return true;
    }

    public interface BaseServiceParamsCallback {

        BulletChannel getDataChannel();

        DataStatsCenter getDataStatsCenter();

        HXLServiceUserConfig getUserConfig();

        HXLServiceRoomConfig getRoomConfig();
    }

    protected DataStatsCenter getDataStatsCenter() {
        // This is false only if a subclass has cleared the protected field after construction. The
        // same holds for the other getters below.
        if (mBaseServiceParamsCallback != null) {
            return mBaseServiceParamsCallback.getDataStatsCenter();
        }

        return null;
    }

    protected HXLServiceUserConfig getServiceUserConfig() {
        if (mBaseServiceParamsCallback != null) {
            return mBaseServiceParamsCallback.getUserConfig();
        }

        return null;
    }

    protected HXLServiceRoomConfig getServiceRoomConfig() {
        if (mBaseServiceParamsCallback != null) {
            return mBaseServiceParamsCallback.getRoomConfig();
        }

        return null;
    }

    protected BulletChannel getDataChannel() {
        if (mBaseServiceParamsCallback != null) {
            return mBaseServiceParamsCallback.getDataChannel();
        }

        return null;
    }

}
