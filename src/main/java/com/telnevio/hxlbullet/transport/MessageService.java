/*
 * Sends chat messages and fetches history through HttpRequests for one channel identifier,
 * reporting results to the caller's callback. Server errors also become ChatError events on the
 * shared notifier, while network errors reach only the callback. A null callback is allowed on
 * both calls.
 */
package com.telnevio.hxlbullet.transport;

import android.content.Context;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.HXLBulletChatErrorDomain;
import com.telnevio.hxlbullet.transport.http.HttpRequests;

import java.util.List;

import com.telnevio.hxlbullet.transport.http.HttpCallback;
import notify.HistoryCallback;
import notify.MessageApi;
import notify.SendCallback;

/**
 * 业务消息发送/拉取历史
 *
 */
public class MessageService extends BaseService implements MessageApi {
    private Context context;
    private String identifier;
    /**
     * Must be non-null when a server error arrives, as notifyError calls it without a check.
     */
    private ObserverBase notifier;

    public MessageService(Context context, String identifer, ObserverBase notifier) {
        this(context, identifer, notifier, null);
    }

    /**
     * config may be null; requests then go out with a null HttpConfig.
     */
    public MessageService(Context context, String identifer, ObserverBase notifier, ServiceConfig config) {
        super(config);

        this.context = context;
        this.identifier = identifer;
        this.notifier = notifier;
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

    @Override
    public void sendMessage(final ChatMessage message, final SendCallback callback) {
        // The identifier given at construction is the target of every send.
        HttpRequests.sendMessage(getConfig()!=null?getConfig().httpConfig:null, context, identifier, message, new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // 发送成功
                if (callback != null) {
                    callback.onSuccess(message);
                }

            }

            @Override
            public void onServerError(int errorCode, String message) {
                if (callback != null) {
                    callback.onFailed(errorCode);
                }

                // Here message is the server's error text, which shadows the ChatMessage
                // parameter.
                notifyError(errorCode, HXLBulletChatErrorDomain.HXLBulletChatBusinessFailedErrorDomain, message);

            }

            // Network failures reach only the callback; failure observers on the notifier hear
            // nothing.
            @Override
            public void onNetError(int errorCode, Exception e) {
                if (callback != null) {
                    callback.onFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void fetchHistory(String lastId, long timestamp, List<String> types, int limit, final HistoryCallback callback) {
        // The callback receives the message list as HttpRequests delivers it, with no filtering
        // here.
        HttpRequests.fetchHistoryMessages(getConfig()!=null?getConfig().httpConfig:null, context, lastId, timestamp, types, limit, new HttpCallback<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> chatMessages) {
                if (callback != null) {
                    callback.onSuccess(chatMessages);
                }
            }

            @Override
            public void onServerError(int errorCode, String message) {
                if (callback != null){
                    callback.onFailed(errorCode);
                }
                // The callback is told before failure observers are, as in sendMessage.
                notifyError(errorCode, HXLBulletChatErrorDomain.HXLBulletChatBusinessFailedErrorDomain, message);
            }

            @Override
            public void onNetError(int errorCode, Exception e) {
                if (callback != null){
                    callback.onFailed(errorCode);
                }
            }
        });
    }
}
