/*
 * Keeps a running like total for a room and reports each rise to the registered callbacks. Status
 * notifications on the bullet channel's "hilive" key are read for a "like" value. A value above
 * the stored total becomes a delta and goes to callbackLikeTotalCountChanged, which outside code
 * also calls directly for local likes. setDataChannel must come before subscribe and unSubscribe,
 * which do nothing while the channel is null.
 */
package com.telnevio.live.service.provider.like.internal.handler.observe;

import app.bullet.BulletChannel;

import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.live.service.provider.like.HXLLikeServiceCallback;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import notify.ChatNotification;

public class ObserveLikeHandler implements IObserveLikeHandler {

    public static String TAG = ObserveLikeHandler.class.getSimpleName();

    public BulletChannel mDataChannel;

    public int mLikeTotalCount;

    public List<HXLLikeServiceCallback> mCallbackList;

    public ObserveLikeHandler() {
        mCallbackList = new ArrayList<>();
    }

    /**
     * Each non-null payload in a batch is handled on its own, so several payloads in one
     * notification can each raise the total in turn.
     */
    public ChatNotification<ChatPayload> mStatusObserver = new ChatNotification<ChatPayload>() {
        @Override
        public void receivedNotification(HXLBulletChatNotificationType type, String key, List<ChatPayload> value) {
            if (value != null) {
                for (ChatPayload payload : value) {
                    if (payload == null) {
                        continue;
                    }
                    dealLikeTotalCount(payload.getParams());
                }
            }
        }
    };

    private void dealLikeTotalCount(Map<String, Object> contentMap) {
        if (contentMap == null) {
            Logger.warn(TAG, "dealLikeTotalCount contentMap is null");
            return;
        }
        Object like = contentMap.get("like");
        if (like != null) {
            try {
                // The value must be a String holding an integer; any other type or text throws,
                // and the exception is logged and that payload skipped. Example: with a stored
                // total of 10, a server value of 15 sends total 15 and delta 5 to the callbacks,
                // while a value of 8 is ignored, so the total never drops here.
                int likeCount = Integer.parseInt((String) like);
                if (likeCount > mLikeTotalCount) {
                    int addLike = likeCount - mLikeTotalCount;
                    callbackLikeTotalCountChanged(addLike);
                }
            } catch (Exception e) {
                StackTraceUtils.printStackTrace(e);
            }
        }
    }

    @Override
    public void setDataChannel(BulletChannel dataChannel) {
        mDataChannel = dataChannel;
    }

    @Override
    public void subscribe() {
        Logger.info(TAG, "subscribe");
        if (mDataChannel != null) {
            mDataChannel.addObserver(mStatusObserver, HXLBulletChatNotificationType.HXLBulletChatStatusType, "hilive");
        }
    }

    @Override
    public void unSubscribe() {
        Logger.info(TAG, "unSubscribe");
        if (mDataChannel != null) {
            mDataChannel.removeObserver(mStatusObserver, HXLBulletChatNotificationType.HXLBulletChatStatusType, "hilive");
        }
    }

    @Override
    public void addLikeServiceCallback(HXLLikeServiceCallback callback) {
        // Null and duplicate callbacks are ignored; a new callback gets the current total at once
        // with a delta of 0, so it can show the count without waiting for a change.
        if (callback != null && !mCallbackList.contains(callback)) {
            mCallbackList.add(callback);
            callback.onLikeCountChanged(mLikeTotalCount, 0);
        }
    }

    @Override
    public void removeLikeServiceCallback(HXLLikeServiceCallback callback) {
        mCallbackList.remove(callback);
    }

    @Override
    public void callbackLikeTotalCountChanged(int addLikes) {
        // The total is updated before the loop, so every callback sees the new total together with
        // the delta that produced it.
        mLikeTotalCount += addLikes;
        if (ListUtil.isListNotEmpty(mCallbackList)) {
            for (HXLLikeServiceCallback callback : mCallbackList) {
                if (callback == null) {
                    continue;
                }
                callback.onLikeCountChanged(mLikeTotalCount, addLikes);
            }
        }
    }
}
