/*
 * Process-wide singleton facade for chat messaging: it registers observers, sends messages,
 * fetches history and runs the polling connection for one room. Callers must call setContext and
 * setUserConfig first. Until both are set, sendMessage and fetchHistory report PARAM_ERROR_CODE to
 * their callback, and joinChannel only logs. The polling, message and time-sync services are
 * created lazily on first use, and the polling and message services receive the same
 * NotificationCenter, so observers added here are registered on the center both share. joinChannel
 * syncs server time before it starts polling, and the started flag lets disconnect cancel a join
 * whose sync has not yet finished.
 */
package com.telnevio.hxlbullet;

import android.content.Context;

import com.telnevio.hxlbullet.beans.ChatConfig;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.hxlbullet.time.ServerClock;
import com.telnevio.hxlbullet.transport.MessageService;
import com.telnevio.hxlbullet.transport.NotificationCenter;
import com.telnevio.hxlbullet.transport.ObserverBase;
import com.telnevio.hxlbullet.transport.PollingService;
import com.telnevio.hxlbullet.transport.TimeSyncService;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.List;

import notify.ChatNotification;
import notify.ChatNotifier;
import notify.HistoryCallback;
import notify.MessageApi;
import notify.PollingController;
import notify.SendCallback;

public class HXLBulletChatManager implements ChatNotifier, MessageApi {

    private static final String LOG_TAG = "HXLBulletChatManager";

    /**
     * Reported to callbacks when the context or the config is missing.
     */
    private static final int PARAM_ERROR_CODE = -99;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile HXLBulletChatManager instance;

    private Context context;

    private ChatConfig userConfig;

    private PollingController socket;

    private MessageApi messageService;

    private TimeSyncService joinTask;

    private String roomId;

    private String token;

    /**
     * Set by joinChannel and cleared by disconnect; it is read inside the time-sync callback.
     */
    private volatile boolean started;

    private ObserverBase transportFactory = new NotificationCenter();

    private HXLBulletChatManager() {
    }

    public static HXLBulletChatManager getInstance() {
        if (instance == null) {
            synchronized (HXLBulletChatManager.class) {
                if (instance == null) {
                    instance = new HXLBulletChatManager();
                }
            }
        }

        return instance;
    }

    /**
     * Stops polling and drops the singleton. The next getInstance builds a fresh manager with no
     * context, config, room or token, so all of them must be set again.
     */
    public static void destroy() {
        if (instance != null) {
            instance.disconnect();
            instance = null;
        }
    }

    public void setUserConfig(ChatConfig config) {
        this.userConfig = config;
    }

    public ChatConfig getUserConfig() {
        return userConfig;
    }

    private boolean isReady() {
        return userConfig != null && context != null;
    }

    /**
     * The socket is built once, with the context current at that time; a later setContext does not
     * replace an existing socket.
     */
    private void initSocket() {
        if (socket == null) {
            socket = new PollingService(context, transportFactory);
        }
    }

    private void initMessageService() {
        if (messageService == null) {
            // The roomId value is passed in at creation. A setRoomId after the first send or
            // history fetch therefore does not reach this service.
            messageService = new MessageService(context, roomId, transportFactory);
        }
    }

    private void initJoinTask() {
        if (joinTask == null) {
            joinTask = new TimeSyncService(context);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Does nothing before the first joinChannel has created the socket, so an address set earlier
     * is dropped.
     */
    public void setServerAddress(String address) {
        if (socket != null) {
            socket.updateIdentifier(address);
        }
    }

    @Override
    public void addObserver(ChatNotification notification, HXLBulletChatNotificationType type, String notificationName) {
        if (transportFactory != null) {
            transportFactory.addObserver(notification, type, notificationName);
        }
    }

    @Override
    public void removeObserver(ChatNotification notification, HXLBulletChatNotificationType type, String notificationName) {
        if (transportFactory != null) {
            transportFactory.removeObserver(notification, type, notificationName);
        }
    }

    @Override
    public void sendMessage(ChatMessage message, SendCallback callback) {
        if (!isReady()) {
            Logger.error(LOG_TAG, "sendMessage:param is null>error!");
            if (callback != null) {
                callback.onFailed(PARAM_ERROR_CODE);
            }
            return;
        }

        initMessageService();
        messageService.sendMessage(message, callback);
    }

    @Override
    public void fetchHistory(String channelIdentifier2, long endTimestamp, List<String> filterSenders, int limit, HistoryCallback callback) {
        if (!isReady()) {
            Logger.error(LOG_TAG, "requestHistoryMessageBefore:param is null>error!");
            if (callback != null) {
                callback.onFailed(PARAM_ERROR_CODE);
            }
            return;
        }

        initMessageService();

        // A zero or negative end means now, taken from the server clock. For example, -1 becomes
        // the current server time.
        if (endTimestamp <= 0) {
            endTimestamp = ServerClock.getServerTime();
        }

        messageService.fetchHistory(channelIdentifier2, endTimestamp, filterSenders, limit, callback);
    }

    public void joinChannel(final String channelIdentifier2, final long checkOutTime) {
        if (!isReady()) {
            Logger.error(LOG_TAG, "joinChannelWithIdentifier:param is null>error!");
            return;
        }

        initSocket();
        initJoinTask();

        // Set before syncing so that a disconnect arriving during the sync clears it, and the
        // callback then skips polling.
        started = true;
        joinTask.syncServerTime(new TimeSyncService.SyncCallback() {
            @Override
            public void onFinished() {
                if (!started) {
                    return;
                }
                // The retry count comes through ChatConfig.getRetryCount, which never returns less
                // than 2.
                socket.startPolling(
                        channelIdentifier2,
                        roomId,
                        userConfig.getRetryCount(),
                        checkOutTime
                );
            }
        });
    }

    public void disconnect() {
        // The socket object is kept, so a later joinChannel reuses the same PollingService.
        started = false;
        if (socket != null) {
            socket.stopPolling();
        }
    }

    public long getServerTime() {
        return ServerClock.getServerTime();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取token2
     */
    public String getToken() {
        Logger.debug(LOG_TAG, "--> getToken()");
        return token;
    }

    /**
     * 设置token2
     */
    public void setToken(String token) {
        Logger.debug(LOG_TAG, "--> setToken()");
        this.token = token;
    }
}
