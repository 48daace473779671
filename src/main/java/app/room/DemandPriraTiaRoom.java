/*
 * Runs the enter and exit lifecycle of an on-demand room. enterRoom asks a DemandRoomPresenter for
 * the login session and room info, and on success stores both and registers tokenWatcher with
 * HttpManager so a relogin signal reaches the error callback as ERROR_INVALID_TOKEN. The room
 * counts as entered only while both roomSession and roomInfo are non-null, and getRoomInfo,
 * getService and getBaseServiceParamsCallback return null otherwise. Services come lazily from
 * HXLRoomServiceFactory through one shared params callback, which builds and caches user and room
 * configs from the session. exitRoom unregisters the interceptor and clears every cached object.
 */
package app.room;

import app.bullet.BulletChannel;
import app.sdk.PriraTiaSdk;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.base.sdk.config.HXLServiceRoomConfig;
import com.telnevio.live.service.base.sdk.config.HXLServiceUserConfig;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.live.service.provider.HXLRoomServiceFactory;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.datastats.DataStatsCenter;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.HttpManager;
import com.telnevio.priratia.lib.sdk.enumerate.HXLBusinessError;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.IHXLPriraTiaRoom;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallback;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;

import httpclient.ReloginInterceptor;

import app.login.LoginResult;

import java.util.HashMap;
import java.util.Map;

import priratia.room.DemandRoomPresenter;
import priratia.room.RoomEnterer;

public class DemandPriraTiaRoom implements IHXLPriraTiaRoom<HXLPriraTiaDemandRoomInfo> {
    /**
     * Static but reassigned by every constructor, always to the same simple class name.
     */
    public static String TAG;

    /**
     * Performs the network enter request; built once per room from the SDK user info and the room
     * params.
     */
    public RoomEnterer roomRequester;

    /**
     * Set only through setRoomErrorCallback; while it is null a relogin signal is dropped.
     */
    public HXLRoomErrorCallback errorCallback;

    public HXLPriraTiaDemandRoomInfo roomInfo;
    public LoginResult roomSession;

    /**
     * Keyed by Class.getName, so it holds at most one service instance per service class for the
     * current session.
     */
    public Map<String, Object> serviceCache = new HashMap<>();
    public HXLBaseService.BaseServiceParamsCallback paramsCallback;

    /**
     * Added to HttpManager only between a successful enter and exitRoom, so token failures are
     * reported only while in the room.
     */
    public ReloginInterceptor tokenWatcher = new ReloginInterceptor(new ReloginInterceptor.ReloginListener() {
        @Override
        public void onRelogin() {
            if (errorCallback != null) {
                errorCallback.onBusinessError(HXLBusinessError.ERROR_INVALID_TOKEN);
            }
        }
    });

    public DemandPriraTiaRoom(HXLPriraTiaRoomParams params) {
        TAG = DemandPriraTiaRoom.class.getSimpleName();
        // Reads user info from the SDK, so constructing this room before PriraTiaSdk.initialize
        // throws IllegalStateException.
        roomRequester = new DemandRoomPresenter(PriraTiaSdk.getUserInfo(), params);
    }

    @Override
    public void enterRoom(final HXLPriraTiaCommonCallback commonCallback) {
        // A second enter while the session and room info are set fails with code -10000 and sends
        // no request.
        if (isInRoom()) {
            Logger.warn(TAG, "has entered the room");
            if (commonCallback != null) {
                commonCallback.onError(new ErrorInfo(-10000, "has entered the room"));
            }

            return;
        }

        // Asynchronous; the session fields are written only on success, so after an error isInRoom
        // stays false and enterRoom can be retried.
        roomRequester.enterRoom(new RoomEnterer.EnterCallback<DemandRoomPresenter.DemandRoomResult>() {
            @Override
            public void onSuccess(DemandRoomPresenter.DemandRoomResult result) {
                // Both fields must be set for isInRoom to report true.
                roomSession = result.loginResult;
                roomInfo = result.demandRoomInfo;

                //注册监听
                HttpManager.getInstance().addInterceptor(tokenWatcher);

                if (commonCallback != null) {
                    commonCallback.onSuccess();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                if (commonCallback != null) {
                    commonCallback.onError(errorInfo);
                }
            }
        });
    }

    @Override
    public void exitRoom(HXLPriraTiaCommonCallback callback) {
        // Exiting without having entered fails with -10000 and leaves the interceptor and caches
        // as they are.
        if (!isInRoom()) {
            if (callback != null) {
                callback.onError(new ErrorInfo(-10000, "hasn't entered the room"));
            }
            return;
        }

        //反注册监听
        HttpManager.getInstance().removeInterceptor(tokenWatcher);

        // serviceCache, paramsCallback, userConfig and roomConfig are cleared here, so after
        // re-entering, services and configs are built from the new session's user and room values.
        this.serviceCache.clear();
        this.paramsCallback = null;
        this.userConfig = null;
        this.roomConfig = null;
        // Nulling the session and room info makes isInRoom false, so the getters return null until
        // the next successful enter.
        this.roomSession = null;
        this.roomInfo = null;

        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void reRequestRoomInfo(HXLPriraTiaCommonCallback callback) {

    }

    /**
     * Logs a warning every time it returns false, including when called from the getters.
     */
    public final boolean isInRoom() {
        if (roomSession == null || roomInfo == null) {
            Logger.warn(TAG, "hasn't entered the room");
            return false;
        }

        return true;
    }

    @Override
    public HXLPriraTiaDemandRoomInfo getRoomInfo() {
        if (!isInRoom()) {
            return null;
        }

        return roomInfo;
    }

    @Override
    public void enableDataStats(boolean enable, HXLDataStatsCallback callback) {
    }

    @Override
    public void setRoomInfoCallback(HXLRoomInfoCallback callback) {

    }

    @Override
    public void setRoomErrorCallback(HXLRoomErrorCallback callback) {
        errorCallback = callback;
    }

    /**
     * Example: the first call for a class misses the cache and asks the factory; if the factory
     * throws, the stack trace is printed, null is returned and nothing is cached, so the next call
     * tries again. The cast is unchecked.
     */
    @Override
    public <T> T getService(Class<T> serviceClass) {
        if (!isInRoom()) {
            return null;
        }

        String className = serviceClass.getName();

        T service = (T) serviceCache.get(className);
        if (service == null) {
            try {
                service = HXLRoomServiceFactory.getService(serviceClass, getBaseServiceParamsCallback());
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            if (service != null) serviceCache.put(className, service);
        }

        return service;
    }

    /**
     * The callback is created once per session and shared by every service the factory builds; it
     * supplies no data stats center and no data channel.
     */
    @Override
    public HXLBaseService.BaseServiceParamsCallback getBaseServiceParamsCallback() {
        if (!isInRoom()) {
            return null;
        }

        if (paramsCallback == null) {
            paramsCallback = new HXLBaseService.BaseServiceParamsCallback() {
                @Override
                public HXLServiceUserConfig getUserConfig() {
                    return buildUserConfig();
                }

                @Override
                public HXLServiceRoomConfig getRoomConfig() {
                    return buildRoomConfig();
                }

                @Override
                public DataStatsCenter getDataStatsCenter() {
                    return null;
                }

                @Override
                public BulletChannel getDataChannel() {
                    return null;
                }
            };
        }

        return paramsCallback;
    }

    /**
     * Cached until exitRoom clears it.
     */
    public HXLServiceUserConfig userConfig;
    /**
     * Copies user id, name, role type and phone number from roomSession on the first call and
     * returns the same object afterwards; roomSession must be non-null when it is first built.
     */
    public final HXLServiceUserConfig buildUserConfig() {
        if (userConfig == null) {
            userConfig = new HXLServiceUserConfig();
            userConfig.userId = roomSession.getUserId();
            userConfig.username = roomSession.getUsername();
            userConfig.roleType = roomSession.getRoleType();
            userConfig.phoneNumber = roomSession.getPhoneNumber();
        }

        return userConfig;
    }

    /**
     * Cached until exitRoom clears it.
     */
    public HXLServiceRoomConfig roomConfig;
    /**
     * Takes the room id from roomInfo on the first call and always sets the room type to DEMAND;
     * roomInfo must be non-null at that point.
     */
    public final HXLServiceRoomConfig buildRoomConfig() {
        if (roomConfig == null) {
            roomConfig = new HXLServiceRoomConfig();
            roomConfig.roomId = roomInfo.getRoomId();
            roomConfig.roomType = HXLRoomType.DEMAND;
        }

        return roomConfig;
    }
}
