/*
 * Implements one bullet channel on top of three lazily built services that share a single
 * NotificationCenter and the one HttpConfig held by this channel's TokenManager. start first syncs
 * the server clock and then starts polling; polled messages, statuses and errors flow into the
 * NotificationCenter, which hands them to observers registered through addObserver. sendMessage
 * and fetchHistory go through the MessageService, whose server errors reach the same failure
 * observers. BulletSdk.init must have run before construction, since TokenManager and start both
 * read BulletSdk.getConfig, which throws IllegalStateException otherwise.
 */
package com.telnevio.hxlbullet.internal;

import android.content.Context;

import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.hxlbullet.time.ServerClock;
import com.telnevio.hxlbullet.transport.BaseService;
import com.telnevio.hxlbullet.transport.MessageService;
import com.telnevio.hxlbullet.transport.NotificationCenter;
import com.telnevio.hxlbullet.transport.ObserverBase;
import com.telnevio.hxlbullet.transport.PollingService;
import com.telnevio.hxlbullet.transport.TimeSyncService;

import java.util.List;

import app.bullet.BulletChannel;
import notify.ChatNotification;
import notify.HistoryCallback;
import notify.PollingController;
import notify.SendCallback;

/**
 * 封装子弹通信通道类<br></>
 */
public class BulletChannelImpl implements BulletChannel {
    private static String TAG = BulletChannelImpl.class.getSimpleName();

    private Context context;
    /**
     * Single NotificationCenter shared by the polling and message services, so observers added
     * here see events from both.
     */
    private ObserverBase notifier;

    private MessageService messageService;
    private PollingController pollingService;
    private TimeSyncService syncService;

    /**
     * Owns the HttpConfig given to every service of this channel; setToken hands the new token to
     * this object and no service is rebuilt.
     */
    private TokenManager tokenManager;

    private BulletChannel.BulletConfig params;

    /**
     * Cleared by stop so that a time sync finishing after stop does not start polling.
     */
    private volatile boolean started;

    public BulletChannelImpl(Context context, BulletChannel.BulletConfig params) {
        this.context = context;
        this.params = params;
        this.notifier = new NotificationCenter();
        tokenManager = new TokenManager(context);
    }

    public static BulletChannel create(Context context, BulletChannel.BulletConfig params) {
        return new BulletChannelImpl(context, params);
    }

    /**
     * Created on first use and then kept; calling stop or setChannel before start also builds it,
     * without starting it.
     */
    private PollingController getPollingService() {
        if (pollingService == null) {
            BaseService.ServiceConfig config = new BaseService.ServiceConfig();
            config.httpConfig = tokenManager.getHttpClient();

            pollingService = new PollingService(context, notifier, config);
        }

        return pollingService;
    }

    private MessageService getMessageService() {
        if (messageService == null) {
            BaseService.ServiceConfig config = new BaseService.ServiceConfig();
            config.httpConfig = tokenManager.getHttpClient();

            messageService = new MessageService(context, params.channelId, notifier, config);
        }

        return messageService;
    }

    private TimeSyncService getSyncService() {
        if (syncService == null) {
            BaseService.ServiceConfig config = new BaseService.ServiceConfig();
            config.httpConfig = tokenManager.getHttpClient();

            syncService = new TimeSyncService(context, config);
        }

        return syncService;
    }

    @Override
    public long getTimestamp() {
        return ServerClock.getServerTime();
    }

    /**
     * 启动
     */
    @Override
    public void start(long delay) {
        // Set before the sync request so a stop during the sync wins; the sync callback fires on
        // success and on both error paths, so polling starts even when the clock could not be
        // synced.
        started = true;
        getSyncService().syncServerTime(new TimeSyncService.SyncCallback() {
            @Override
            public void onFinished() {
                if (!started) {
                    return;
                }
                // delay becomes the poller's start offset, which is added to server time to form
                // the first cursor.
                getPollingService().startPolling(params.poller, params.channelId, BulletSdk.getConfig().getRetryCount(), delay);
            }
        });
    }

    /**
     * 切换更新 时间线id
     *
     * @param channelId
     */
    @Override
    public void setChannel(String channelId) {
        // params.poller is also kept so a later start polls the new id; a running poller uses the
        // new identifier from its next request.
        params.poller = channelId;
        getPollingService().updateIdentifier(channelId);
    }

    /**
     * 关闭
     */
    @Override
    public void stop() {
        started = false;
        getPollingService().stopPolling();
    }

    /**
     * 更新令牌
     *
     * @param token
     */
    @Override
    public void setToken(String token) {
        tokenManager.updateToken(context, token);
    }

    /**
     * 新增订阅
     * @param observer
     * @param type
     * @param object
     */
    @Override
    public void addObserver(ChatNotification observer, HXLBulletChatNotificationType type, String object) {
        if (notifier != null) {
            notifier.addObserver(observer, type, object);
        }
    }

    /**
     * 取消订阅
     * @param observer
     * @param type
     * @param object
     */
    @Override
    public void removeObserver(ChatNotification observer, HXLBulletChatNotificationType type, String object) {
        if (notifier != null) {
            notifier.removeObserver(observer, type, object);
        }
    }

    @Override
    public void sendMessage(ChatMessage message, SendCallback callback) {
        getMessageService().sendMessage(message, callback);
    }

    @Override
    public void fetchHistory(String lastId, long timestamp, List<String> types, int limit, HistoryCallback callback) {
        // A timestamp of zero or less means now on the server clock; before any sync that equals
        // local time.
        long timeStamp = timestamp <= 0 ? ServerClock.getServerTime() : timestamp;
        getMessageService().fetchHistory(lastId, timeStamp, types, limit, callback);
    }
}
