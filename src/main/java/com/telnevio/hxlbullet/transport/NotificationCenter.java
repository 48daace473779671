/*
 * Routes polled chat messages, status payloads and request errors to registered observers, each
 * kind in its own table guarded by its own lock. Observers subscribe under a key; a null or empty
 * key subscribes to everything of that kind. Incoming batches are matched against the tables under
 * the lock, and each delivery is posted as a separate Runnable to the MainThread2 handler, so
 * observers run later on that handler's thread and one throwing observer does not stop the rest.
 * Errors have no keys and reach every failure observer.
 */
package com.telnevio.hxlbullet.transport;

import android.text.TextUtils;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.hxlbullet.utils.MainThread2;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notify.ChatNotification;

/**
 * 消息广播通知中心
 *
 */
public class NotificationCenter extends ObserverBase {

    /**
     * Wildcard key stored for subscriptions made with a null or empty key.
     */
    private static final String NOTIFY_ALL_KEY = "notify_all_state";
    private static final String TAG = "HXLBulletChatNotificationCenter";

    // 消息类型观察者订阅表
    private Map<String,List<ChatNotification<ChatMessage>>> uidMessageObservers = new HashMap<>();

    // 顶操作状态观察者订阅表
    private Map<String,List<ChatNotification<ChatPayload>>> opObservers = new HashMap<>();

    // 接口错误 订阅表
    private List<ChatNotification<ChatError>> failedObservers = new ArrayList<>();

    /**
     * One lock per table, so adding message observers does not wait on status or error delivery;
     * removal and message or status dispatch also lock on this object.
     */
    private final Object opLock = new Object();
    private final Object uidMessageLock = new Object();
    private final Object failedLock = new Object();

    /**
     * 构造订阅Key
     * @param key
     * @return
     */
    private String generateObserverKey(String key) {
        if (TextUtils.isEmpty(key)){
            return NOTIFY_ALL_KEY;
        }else {
            return key;
        }
    }

    /**
     * 消息广播
     * @param target
     * @param type
     * @param extra
     * @param data
     * @param <T>
     */
    private <T> void dispatchNotification(final ChatNotification<T> target,
                                          final HXLBulletChatNotificationType type,
                                          final String extra,
                                          final List<T> data) {
        // The data list is handed over as is; all observers of one key share the same list
        // instance.
        MainThread2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Thrown exceptions are caught and printed so they do not escape into the
                    // handler's looper.
                    target.receivedNotification(type,extra, data);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *
     * @param uid
     * @param data
     */
    private void dispatchOpMessages(String uid, List<ChatPayload> data) {
        // Called with opLock held; a key with no observers is skipped.
        List<ChatNotification<ChatPayload>> temp = opObservers.get(uid);
        if (temp == null) {
            return;
        }

        for (ChatNotification<ChatPayload> ob : temp) {
            dispatchNotification(ob, HXLBulletChatNotificationType.HXLBulletChatStatusType, uid, data);
        }
    }

    /**
     * 移除订阅
     * @param ob
     * @param type
     * @param uid
     */
    @Override
    public synchronized void removeObserver(ChatNotification ob,
                                            HXLBulletChatNotificationType type,
                                            String uid) {
        // List.remove drops only the first match, so an observer added twice under a key must be
        // removed twice; unknown types and unknown keys are ignored.
        if (type == HXLBulletChatNotificationType.HXLBulletCHatMessageType) {
            // 普通消息订阅取消
            String observerKey = generateObserverKey(uid);
            synchronized (uidMessageLock) {
                List<ChatNotification<ChatMessage>> list = uidMessageObservers.get(observerKey);
                if (list != null) {
                    list.remove(ob);
                }
            }
        }else if (type == HXLBulletChatNotificationType.HXLBulletChatStatusType) {
            // 操作消息订阅取消
            String observerKeys = generateObserverKey(uid);
            synchronized (opLock) {
                List<ChatNotification<ChatPayload>> list = opObservers.get(observerKeys);
                if (list != null) {
                    list.remove(ob);
                }
            }
        }else if (type == HXLBulletChatNotificationType.HXLBulletFailed) {
            // 错误消息订阅取消
            synchronized (failedLock) {
                failedObservers.remove(ob);
            }
        }
    }

    /**
     * 分发是操作消息
     * @param uid
     * @param data
     */
    @Override
    public synchronized void onStatusUpdate(String uid, List<ChatPayload> data) {

        synchronized (opLock) {
            // Key-specific observers are notified first, then wildcard observers, each with the
            // same data list.
            dispatchOpMessages(generateObserverKey(uid), data);
            dispatchOpMessages(NOTIFY_ALL_KEY, data);
        }

    }

    /**
     * 分发普通消息到 接收者订阅对象
     * @param messages
     */
    @Override
    public synchronized void onMessagesReceived(List<ChatMessage> messages) {

        // messages must be non-null; its size is read before any check.
        Logger.info(TAG, "onMsgReceived:size=" + messages.size());

        // 临时表
        synchronized (uidMessageLock) {
            // 根据订阅分类消息
            Map<String, List<ChatMessage>> tempMap = new HashMap<>();

            for (ChatMessage msg : messages) {
                // A message goes into the wildcard group and, if its payload type has observers,
                // into that type's group too, so an observer registered under both receives it
                // twice.
                if (uidMessageObservers.containsKey(NOTIFY_ALL_KEY) ){
                    // 订阅了所有消息
                    List<ChatMessage> all = tempMap.get(NOTIFY_ALL_KEY);
                    if (all == null) {
                        all = new ArrayList<>();
                        tempMap.put(NOTIFY_ALL_KEY, all);
                    }

                    all.add(msg);
                }


                String uid = msg.getPayloadType();
                if (uidMessageObservers.containsKey(uid)) {
                    List<ChatMessage> temp = tempMap.get(uid);
                    if (temp == null) {
                        temp = new ArrayList<>();
                        tempMap.put(uid, temp);
                    }
                    temp.add(msg);
                }
            }


            // Each key gets one batch holding all its messages in arrival order; messages of types
            // nobody subscribed to are dropped.
            for (Map.Entry<String, List<ChatMessage>> entry : tempMap.entrySet()) {
                List<ChatNotification<ChatMessage>> list = uidMessageObservers.get(entry.getKey());
                if (list == null) {
                    continue;
                }
                // 广播消息
                for (ChatNotification<ChatMessage> ob : list) {
                    // 发通知
                    dispatchNotification(ob, HXLBulletChatNotificationType.HXLBulletCHatMessageType, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * 消息订阅
     * @param ob
     * @param type
     * @param uid
     */
    @Override
    public void addObserver(ChatNotification ob,
                            HXLBulletChatNotificationType type,
                            String uid) {

        if (ob == null || type == null){
            // A null observer or type is rejected with RuntimeException; a type outside the three
            // handled ones is accepted and ignored.
            throw new RuntimeException("observer is null>error!");
        }

        if (type == HXLBulletChatNotificationType.HXLBulletCHatMessageType){
            // 普通消息订阅
            String uidKey = generateObserverKey(uid);
            synchronized (uidMessageLock) {
                List<ChatNotification<ChatMessage>> list = uidMessageObservers.get(uidKey);
                if (list == null) {
                    list = new ArrayList<>();
                    uidMessageObservers.put(uidKey, list);
                }
                // Duplicates are not checked, so the same observer added twice gets every delivery
                // twice.
                list.add(ob);
            }
        }else if (type == HXLBulletChatNotificationType.HXLBulletChatStatusType) {
            // 操作消息订阅
            String opKey = generateObserverKey(uid);
            synchronized (opLock) {
                List<ChatNotification<ChatPayload>> list = opObservers.get(opKey);
                if (list == null) {
                    list = new ArrayList<>();
                    opObservers.put(opKey, list);
                }

                list.add(ob);
            }
        }else if (type == HXLBulletChatNotificationType.HXLBulletFailed) {
            // 错误消息订阅
            synchronized (failedLock) {
                failedObservers.add(ob);
            }
        }
    }

    /**
     * 消息通讯出现错误。
     * @param error
     */
    @Override
    public void onFailure(ChatError error) {

        synchronized (failedLock) {

            // A fresh one-element list per error, shared by all failure observers; extra is empty
            // because errors carry no key.
            List<ChatError> data = new ArrayList<>();
            data.add(error);
            // 只发送个错误消息的订阅者接收
            for (ChatNotification<ChatError> ob : failedObservers) {
                dispatchNotification(ob, HXLBulletChatNotificationType.HXLBulletFailed, "", data);
            }
        }
    }
}
