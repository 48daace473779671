/*
 * Runs one live-room session: enterRoom asks the room enterer for login and room data, stores
 * them, then opens the chat data channel, starts stats reporting and registers a token-error
 * interceptor with the shared HTTP manager. The pair roomData and roomInfo is the shared state:
 * isInRoom tests both, and the getters, service lookups and forwarded room events all check it
 * first. exitRoom reverses the entry steps and clears the cached configs, services and params
 * callback, so the next entry rebuilds them from the new session. An exit asked for before entry
 * finishes sets a flag that makes the pending entry result be dropped.
 */
package app.live;

import app.liveroom.LiveRoomApi;

import app.bullet.BulletChannel;

import app.bullet2.BulletChatController;
import app.bullet2.BulletChatControllerImpl;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.base.sdk.config.HXLServiceRoomConfig;
import com.telnevio.live.service.base.sdk.config.HXLServiceUserConfig;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.live.service.provider.HXLRoomServiceFactory;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.datastats.DataStatsCenter;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;
import com.telnevio.liveaddons.http.HttpManager;
import com.telnevio.priratia.lib.sdk.enumerate.HXLBusinessError;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.IHXLPriraTiaRoom;
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomErrorCallback;
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallback;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import priratia.room.LiveRoomPresenter;
import priratia.room.RoomEnterer;

import httpclient.ReloginInterceptor;

import java.util.HashMap;
import java.util.Map;

import app.login.LiveStatusInfo;
import app.login.LoginResult;

import callback.ResultCallback;

import response.ResponseResult;

import room.RoomContract.RoomInfoListener;
import roomevent.EventHandler;

import app.sdk.PriraTiaSdk;

import stats.DataStats;
import stats.DataStatsReporter;

public class LiveRoom implements IHXLPriraTiaRoom<HXLPriraTiaLiveRoomInfo> {
    /**
     * Static, yet assigned the simple class name in the constructor, so it stays null until the
     * first instance is built.
     */
    public static String TAG;
    public HXLRoomErrorCallback roomErrorCallback;
    public HXLRoomInfoCallback roomInfoCallback;
    public HXLPriraTiaLiveRoomInfo roomInfo;
    public LoginResult roomData;
    /**
     * Set by exitRoom only when it is called while not in a room. The next entry result, success
     * or error, resets it; on success it also discards the result.
     */
    public boolean exitRequested = false;

    /**
     * Keyed by the service class name; holds only non-null services from the factory and is
     * emptied on exit.
     */
    public Map<String, Object> serviceCache = new HashMap<>();
    public HXLBaseService.BaseServiceParamsCallback serviceParamsCallback;
    public HXLServiceUserConfig userConfig;
    public HXLServiceRoomConfig roomConfig;

    public RoomEnterer roomEnterer;

    public BulletChatController roomTracker;
    public EventHandler eventHandler;
    public DataStats dataStats;

    /**
     * Added to the shared HttpManager after a successful entry and removed on exit. When its
     * listener fires, ERROR_INVALID_TOKEN goes to the error callback if one is set.
     */
    public ReloginInterceptor tokenErrorHandler = new ReloginInterceptor(new ReloginInterceptor.ReloginListener() {
        @Override
        public void onRelogin() {
            if (roomErrorCallback != null) {
                roomErrorCallback.onBusinessError(HXLBusinessError.ERROR_INVALID_TOKEN);
            }
        }
    });

    /**
     * The enterer, chat controller and stats reporter are made once here and reused by every enter
     * and exit of this instance.
     */
    public LiveRoom(HXLPriraTiaRoomParams params) {
        TAG = LiveRoom.class.getSimpleName();
        roomEnterer = new LiveRoomPresenter(PriraTiaSdk.getUserInfo(), params);
        roomTracker = new BulletChatControllerImpl();
        dataStats = new DataStatsReporter();
    }

    @Override
    public void setRoomInfoCallback(HXLRoomInfoCallback roomInfoCallback) {
        this.roomInfoCallback = roomInfoCallback;
    }

    @Override
    public void setRoomErrorCallback(HXLRoomErrorCallback roomErrorCallback) {
        this.roomErrorCallback = roomErrorCallback;
    }

    /**
     * 启用数据统计功能
     */
    @Override
    public void enableDataStats(boolean enable, HXLDataStatsCallback dataStatsCallback) {
        // Does not depend on room state; enabling hands the callback to the reporter, disabling
        // stops it.
        Logger.d(TAG, "enableDataStats enable=" + enable);
        if (dataStats != null) {
            if (enable) {
                dataStats.startStats(dataStatsCallback);
            } else {
                dataStats.stopStats();
            }
        }
    }

    @Override
    public void enterRoom(HXLPriraTiaCommonCallback commonCallback) {
        // Only stored data counts as being in a room, so a repeat call is refused with -10000
        // without contacting the enterer, but an entry still in progress does not block another
        // call.
        if (isInRoom()) {
            Logger.w(TAG, "has entered the room");
            if (commonCallback != null) {
                commonCallback.onError(new ErrorInfo(-10000, "has entered the room"));
            }
            return;
        }

        roomEnterer.enterRoom(new RoomEnterer.EnterCallback<LiveRoomPresenter.LiveRoomResult>() {
            @Override
            public void onSuccess(LiveRoomPresenter.LiveRoomResult resultInfo) {
                // An exit was requested while entry was pending: nothing is stored, so the
                // instance stays out of the room and the caller gets an error instead of success.
                if (exitRequested) {
                    exitRequested = false;

                    if (commonCallback != null) {
                        commonCallback.onError(new ErrorInfo(-10000, "has exit the room"));
                    }
                } else {
                    // Both fields must be set before createChatConfig and startDataStats run, as
                    // they read them without null checks.
                    roomData = resultInfo.loginResult;
                    roomInfo = resultInfo.liveRoomInfo;
                    // The handler is created on the first entry and reused on later ones.
                    roomTracker.enableDataChannel(createChatConfig(), ensureEventHandler());
                    startDataStats();
                    HttpManager.getInstance().addInterceptor(tokenErrorHandler);

                    if (commonCallback != null) {
                        commonCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Clearing the flag here too keeps a stale exit request from cancelling a later
                // entry.
                exitRequested = false;
                if (commonCallback != null) {
                    commonCallback.onError(errorInfo);
                }
            }
        });
    }

    /**
     * 退出直播间
     */
    @Override
    public void exitRoom(HXLPriraTiaCommonCallback commonCallback) {
        // Not in a room, possibly because entry is still pending; the flag lets the pending result
        // be abandoned, and this call reports an error.
        if (!isInRoom()) {
            // 进房结果返回时据此放弃进房
            exitRequested = true;

            if (commonCallback != null) {
                commonCallback.onError(new ErrorInfo(-10000, "hasn't entered the room"));
            }

            return;
        }

        // Undoes the entry steps: channel, stats, then the interceptor.
        roomTracker.disableDataChannel();
        stopDataStats();
        HttpManager.getInstance().removeInterceptor(tokenErrorHandler);

        // Clearing these makes isInRoom false, which silences the event listener and makes the
        // getters return null. Cached configs, services and the params callback are cleared too,
        // so after re-entering they are built from the new session's user and room values.
        serviceCache.clear();
        serviceParamsCallback = null;
        userConfig = null;
        roomConfig = null;
        roomData = null;
        roomInfo = null;

        if (commonCallback != null) {
            commonCallback.onSuccess();
        }
    }

    /**
     * 获取当前直播间信息
     */
    @Override
    public HXLPriraTiaLiveRoomInfo getRoomInfo() {
        if (!isInRoom()) {
            return null;
        }

        return roomInfo;
    }

    /**
     * 重新请求当前直播间信息
     */
    @Override
    public void reRequestRoomInfo(HXLPriraTiaCommonCallback commonCallback) {
        if (!isInRoom()) {
            // Outside a room this returns without calling the callback at all.
            return;
        }

        if (roomInfo == null) {
            Logger.e(TAG, "reRequestRoomInfo liveRoomInfo is null");
            return;
        }

        // The reply can arrive after exit, hence the roomInfo check below. On success only the
        // live state, video direction and record sign are updated in place, and onSuccess is
        // called even if the data was not a LiveStatusInfo.
        LiveRoomApi.getLiveRoomInfo(roomInfo.getRoomId(), new ResultCallback() {
            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                Object data = (responseResult != null) ? responseResult.getData() : null;
                if (data instanceof LiveStatusInfo && roomInfo != null) {
                    LiveStatusInfo statusInfo = (LiveStatusInfo) data;

                    roomInfo.setLiveState(statusInfo.getLiveState());
                    roomInfo.setVideoDirection(statusInfo.getVideoDirection());
                    roomInfo.setLiveRecordSign(statusInfo.getLiveRecordSign());
                }

                if (commonCallback != null) {
                    commonCallback.onSuccess();
                }
            }

            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                // With no response body the error is -10000 with a null message; a network failure
                // always reports -10001.
                int errorCode = -10000;
                String errorMessage = null;
                if (responseResult != null) {
                    errorCode = responseResult.getCode();
                    errorMessage = responseResult.getMessage();
                }
                if (commonCallback != null) commonCallback.onError(new ErrorInfo(errorCode, errorMessage));
            }

            @Override
            public void onNetworkFailed(String message) {
                if (commonCallback != null) commonCallback.onError(new ErrorInfo(-10001, "network error"));
            }
        });
    }

    @Override
    public HXLBaseService.BaseServiceParamsCallback getBaseServiceParamsCallback() {
        if (!isInRoom()) {
            return null;
        }

        // Built once per entry and reused; its getters build the configs on first use.
        if (serviceParamsCallback == null) {
            // Reads the chat controller and stats reporter at call time; the config getters go
            // through the builders, which cache their results.
            serviceParamsCallback = new HXLBaseService.BaseServiceParamsCallback() {
                @Override
                public BulletChannel getDataChannel() {
                    return roomTracker.getDataChannel();
                }

                @Override
                public DataStatsCenter getDataStatsCenter() {
                    return dataStats.getDataStatsCenter();
                }

                @Override
                public HXLServiceRoomConfig getRoomConfig() {
                    return buildRoomConfig();
                }

                @Override
                public HXLServiceUserConfig getUserConfig() {
                    return buildUserConfig();
                }
            };
        }
        return serviceParamsCallback;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        if (!isInRoom()) {
            return null;
        }

        String key = serviceClass.getName();
        Object service = serviceCache.get(key);
        if (service == null) {
            // A factory exception is printed and swallowed; the result is then null and nothing is
            // cached, so the next call tries again.
            try {
                service = HXLRoomServiceFactory.getService(serviceClass, getBaseServiceParamsCallback());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (service != null) {
                serviceCache.put(key, service);
            }
        }

        // Unchecked cast; it holds as long as the factory returns an instance of serviceClass.
        return (T) service;
    }

    /**
     * Made once and never cleared on exit. Every listener method checks isInRoom and reads the
     * current fields, so events after exit are dropped and a later session is served by the same
     * handler.
     */
    public final EventHandler ensureEventHandler() {
        if (eventHandler != null) {
            return eventHandler;
        }
        eventHandler = new EventHandler(new RoomInfoListener() {
            @Override
            public String getUserId() {
                if (isInRoom()) {
                    return roomData.getUserId();
                }
                return null;
            }

            // Outside a room this reports 0 rather than null.
            @Override
            public int getWatchedTimes() {
                if (isInRoom()) {
                    return roomInfo.getWatchedTimes();
                }
                return 0;
            }

            @Override
            public HXLLiveState getLiveState() {
                if (isInRoom()) {
                    return roomInfo.getLiveState();
                }
                return null;
            }

            @Override
            public void onJoin(String nickname, String message) {
                if (isInRoom() && roomInfoCallback != null) {
                    roomInfoCallback.onJoin(nickname, message);
                }
            }

            @Override
            public void onDataChannelError(ChatError chatError) {
                if (isInRoom() && roomErrorCallback != null) {
                    roomErrorCallback.onDataChannelError(chatError);
                }
            }

            @Override
            public void onKickedOut() {
                if (isInRoom() && roomInfoCallback != null) {
                    roomInfoCallback.onKickedOut();
                }
            }

            // The stored room info is updated before the callback runs, so getRoomInfo already
            // shows the new state inside it.
            @Override
            public void onLiveStateChanged(HXLLiveState liveState) {
                if (isInRoom()) {
                    roomInfo.setLiveState(liveState);
                    if (roomInfoCallback != null) {
                        roomInfoCallback.onLiveStateChanged(liveState);
                    }
                }
            }

            @Override
            public void onNewNotice(String notice) {
                if (isInRoom() && roomInfoCallback != null) {
                    roomInfoCallback.onNewNotice(notice);
                }
            }

            // Same order as for live state: store the count, then notify.
            @Override
            public void onWatchedTimesChanged(int watchTimes) {
                if (isInRoom()) {
                    roomInfo.setWatchedTimes(watchTimes);
                    if (roomInfoCallback != null) {
                        roomInfoCallback.onWatchedTimesChanged(watchTimes);
                    }
                }
            }
        });
        return eventHandler;
    }

    /**
     * Needs roomData and roomInfo to be non-null; it is called only from the entry success path
     * after both are stored. visitorId comes from the host-app user id and channelMode from the
     * room's chat audit setting.
     */
    public final BulletChatController.BulletChatConfig createChatConfig() {
        BulletChatController.BulletChatConfig params = new BulletChatController.BulletChatConfig();
        params.userId = roomData.getUserId();
        params.roleType = roomData.getRoleType();
        params.roomId = roomInfo.getChatRoomId();
        params.visitorId = roomData.userIdFromHostApp;
        params.channelMode = roomInfo.getChatAudit();
        return params;
    }

    /**
     * Logs a warning each time it returns false, so any gated getter or event used outside a room
     * adds a log line.
     */
    public final boolean isInRoom() {
        if (roomData != null && roomInfo != null) {
            return true;
        }
        Logger.w(TAG, "hasn't entered the room");
        return false;
    }

    /**
     * Built from the room current at the first call and returned unchanged after that until
     * exitRoom clears it.
     */
    public final HXLServiceRoomConfig buildRoomConfig() {
        // Built from the room of the first call and returned unchanged after that until exitRoom
        // clears it.
        if (roomConfig != null) {
            return roomConfig;
        }

        roomConfig = new HXLServiceRoomConfig();

        roomConfig.roomId = roomInfo.getRoomId();
        // The room type is fixed to LIVE here, whatever the room data says.
        roomConfig.roomType = HXLRoomType.LIVE;
        roomConfig.chatRoomId = roomInfo.getChatRoomId();
        roomConfig.managerChatRoomId = roomInfo.getManageChatroomId();

        return roomConfig;
    }

    /**
     * Cached like the room config; user fields are read once per entry.
     */
    public final HXLServiceUserConfig buildUserConfig() {
        // Cached like roomConfig; user fields are read once per entry.
        if (userConfig != null) {
            return userConfig;
        }

        userConfig = new HXLServiceUserConfig();

        userConfig.userId = roomData.getUserId();
        userConfig.username = roomData.getUsername();
        userConfig.roleType = roomData.getRoleType();
        userConfig.phoneNumber = roomData.getPhoneNumber();

        return userConfig;
    }

    /**
     * Called once per successful entry; the liveId field is filled with the room's preview video
     * URL.
     */
    public final void startDataStats() {
        DataStats.StatsInfo statsInfo = new DataStats.StatsInfo();
        statsInfo.userId = roomData.getUserId();
        statsInfo.roomId = roomInfo.getRoomId();
        statsInfo.liveId = roomInfo.getPreviewVideoUrl();

        dataStats.initialize(PriraTiaSdk.getAppContext(),
                statsInfo,
                new DataStats.TimeProvider() {
                    @Override
                    public long getTime() {
                        if (roomTracker != null) {
                            BulletChannel dataChannel = roomTracker.getDataChannel();
                            if (dataChannel != null) {
                                return dataChannel.getTimestamp();
                            }
                        }
                        return 0;
                    }
                });
    }

    /**
     * Paired with startDataStats: initialize runs on each entry and release on each exit, while
     * enableDataStats separately starts or stops reporting.
     */
    public final void stopDataStats() {
        if (dataStats != null) {
            dataStats.release();
        }
    }
}
