/*
 * Long-polls one identifier by running itself on a main-looper Handler: startPolling resets state
 * and posts an immediate run, run issues one fetchReceive with the current cursor, and each
 * response callback clears the in-flight flag, dispatches results and posts the next run after the
 * poll interval. The cursor starts from server time plus an offset and then follows the maxScore
 * of each response. Messages pass through a MessageFilter before reaching the notifier, while
 * status payloads are delivered one per call. stopPolling ends the loop by clearing running and
 * dropping queued runs.
 */
package com.telnevio.hxlbullet.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.hxlbullet.beans.HXLBulletChatErrorDomain;
import com.telnevio.hxlbullet.beans.ScoreStatus;
import com.telnevio.hxlbullet.time.ServerClock;
import com.telnevio.hxlbullet.transport.http.HttpRequests;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import com.telnevio.hxlbullet.transport.http.HttpCallback;
import filter.MessageFilter;
import notify.PollingController;

public class PollingService extends BaseService implements PollingController, HttpCallback<ScoreStatus>, Runnable {
    private static final String TAG = "HXLBulletChatPollingService";

    /**
     * Default start offset of minus two seconds, used when startOffset is zero, so the first fetch
     * begins slightly before the current server time.
     */
    private static final long DEFAULT_START_OFFSET_MS = -1000 * 2;

    /**
     * Runs are posted to the main looper, so run and the cursor read it makes happen on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private ObserverBase notifier;
    private MessageFilter messageFilter;

    private volatile String identifier;
    private volatile String token;
    private volatile int pollIntervalSeconds;
    private volatile long startOffset;

    private volatile boolean running = false;
    /**
     * Zero means no position yet; run then derives one from server time.
     */
    private volatile long cursor = 0L;
    /**
     * Set just before a fetch and cleared at the top of each callback; while it is set, run does
     * nothing.
     */
    private volatile boolean requestInFlight = false;
    private boolean paused = false;

    public PollingService(Context context, ObserverBase observer) {
        this(context, observer, null);
    }

    public PollingService(Context context, ObserverBase observer, ServiceConfig config) {
        super(config);
        this.context = context;
        this.notifier = observer;

        this.messageFilter = new MessageFilter();
    }

    /**
     * 发送错误事件
     * @param errorCode
     * @param errorDomain
     * @param content
     */
    private void notifyError(int errorCode, HXLBulletChatErrorDomain errorDomain, String content) {
        ChatError error = new ChatError(errorCode, errorDomain);
        error.setContent(content);
        notifier.onFailure(error);
    }

    /**
     * 轮询数据
     */
    private void startPolling() {
        // 未设置间隔时默认 2 秒
        if (pollIntervalSeconds <= 0) {
            pollIntervalSeconds = 2;
        }
        // The interval is in seconds; 3 gives a 3000 ms delay before the next run.
        handler.postDelayed(this, pollIntervalSeconds * 1000);
    }

    /**
     * 立即拉取
     */
    private void pollNow() {
        handler.postDelayed(this, 0L);
    }

    /**
     * 更新 identifier
     * @param newIdentifier
     */
    @Override
    public void updateIdentifier(String newIdentifier) {
        Logger.info(TAG, "--> updateIdentifier() oldId=" + identifier + ",newId=" + newIdentifier);
        // Takes effect at the next fetch; cursor and filter state are kept.
        identifier = newIdentifier;
    }

    /**
     * 停止轮询
     */
    @Override
    public void stopPolling() {
        // Clearing running ends the loop; a response already in flight still schedules the run
        // after a restart, so no second loop starts.
        running = false;
        handler.removeCallbacks(this);
        if (messageFilter != null) {
            messageFilter.reset();
        }
    }

    /**
     * 发起轮询
     * @param identifier
     * @param token
     * @param pollIntervalSeconds
     * @param startOffset
     */
	@Override
	public void startPolling(String identifier, String token, int pollIntervalSeconds, long startOffset) {
        // A second call while running is ignored, including its new identifier and offset.
        if (running) {
            Logger.warn(TAG, "startPolling:isPollingRunning!");
            return;
        }
        running = true;

        this.identifier = identifier;
        // Resetting the cursor to zero makes the first run recompute it from the current server
        // time.
        this.cursor = 0;
        this.token = token;
        this.pollIntervalSeconds = pollIntervalSeconds;
        this.startOffset = startOffset;
        this.paused = false;

        if (messageFilter != null) {
            messageFilter.reset();
        }

        pollNow();
	}

    /**
     * 服务器返回错误信息
     * @param errorCode
     * @param message
     */
    @Override
    public void onServerError(int errorCode, String message) {
        requestInFlight = false;
        Logger.warn(TAG, "onServerError:code=" + errorCode + " msg=" + message);
        notifyError(errorCode, HXLBulletChatErrorDomain.HXLBulletChatBusinessFailedErrorDomain, message);
        // Errors do not stop the loop; the next attempt waits one full interval.
        startPolling();
    }

    /**
     * 分发普通消息
     * @param messages
     */
    private void dispatchMessages(List<ChatMessage> messages) {
        if (!ListUtil.isListNotEmpty(messages)) {
            return;
        }

        if (notifier != null) {
            notifier.onMessagesReceived(messages);
        }
    }

    /**
     * 分发操作消息
     * @param opMessages
     */
    private void dispatchStatuses(List<ChatPayload> opMessages) {
        if (!ListUtil.isListNotEmpty(opMessages)) {
            return;
        }

        for (ChatPayload m : opMessages) {
            // Each payload is sent alone under its own message key.
            List<ChatPayload> temp = new ArrayList<>();
            temp.add(m);
            // 根据uid 分类
            notifier.onStatusUpdate(m.getMessageKey(), temp);
        }
    }

    /**
     * 网络错误
     * @param erroCode
     * @param e
     */
    @Override
    public void onNetError(int erroCode, Exception e) {
        requestInFlight = false;
        Logger.warn(TAG, "onNetError:errorCode=" + erroCode);
        notifyError(erroCode,
                HXLBulletChatErrorDomain.HXLBulletChatNetworkErrorDomain,
                e == null?"":e.getMessage());

        startPolling();
    }

    /**
     * 拉取消息回调
     * @param scoreStatus
     */
    @Override
    public void onSuccess(ScoreStatus scoreStatus) {
        requestInFlight = false;
        Logger.warn(TAG, "onSuccessCallback:thread=" + Thread.currentThread().getName());
        if (scoreStatus != null) {
            // 保存最新位置
            long maxScore = scoreStatus.getMaxScore();
            if (maxScore != 0) {
                // If the server repeats the cursor as maxScore, the cursor moves one past it:
                // cursor 500 with maxScore 500 gives 501, while maxScore 700 gives 700; a maxScore
                // of zero leaves it unchanged.
                cursor = (maxScore == cursor ? maxScore + 1 : maxScore);
            }

            List<ChatMessage> messages = scoreStatus.getAllMessages();

            //进过过滤器
            List<ChatMessage> temp = messageFilter.filter(messages);

            // 广播消息
            dispatchMessages(temp);
            // Statuses are dispatched after the messages of the same response.
            dispatchStatuses(scoreStatus.getStatusHold());
        }

        startPolling();
    }

    @Override
    public void run() {
        // Runs still posted by late responses stop here once running is false.
        if (!running) {
            Logger.warn(TAG, "--> pull running end !");
            return;
        }
        // A response still in flight schedules the next run itself.
        if (requestInFlight) {
            return;
        }

        // 如果是从第一次拉取消息
        if (cursor == 0) {
            if (startOffset == 0) {
                startOffset = DEFAULT_START_OFFSET_MS;
            }

            // Example: server time 1,000,000 with startOffset 0 takes the default and gives cursor
            // 998,000.
            cursor = ServerClock.getServerTime() + startOffset;
        }

        requestInFlight = true;
        HttpRequests.fetchReceive(getConfig()!=null?getConfig().httpConfig:null, context, identifier, token, cursor, this);
    }
}
