/*
 * Tracks the file count and file-library version pushed as chat status notifications on a
 * BulletChannel. setDataChannel must be called before subscribe, which registers mStatusObserver.
 * Each payload's params map is passed to dealFileNumber and dealFileLibVersion. A changed count
 * goes to every registered HXLFileLibServiceCallback. A changed version goes to the single
 * Callback together with mDealHandler, which clears the stored version on failure.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.observe;

import app.bullet.BulletChannel;

import android.text.TextUtils;

import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;
import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.live.service.provider.filelib.callback.HXLFileLibServiceCallback;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import notify.ChatNotification;

public class ObserveFileLibHandler implements IObserveFileLibHandler {
    public static String TAG;

    // 文件数量
    public int mFileNumber;

    public List<HXLFileLibServiceCallback> mCallbackList = new ArrayList<>();

    public BulletChannel mDataChannel;
    public Callback mCallback;;
    public String mFileLibVersion;

    public ObserveFileLibHandler(Callback callback) {
        TAG = ObserveFileLibHandler.class.getSimpleName();
        mCallback = callback;
    }

    @Override
    public void addFileLibServiceCallback(HXLFileLibServiceCallback callback) {
        if (callback == null) return;
        // Duplicates are ignored. A new listener at once gets the current count, which stays 0
        // until a notification sets one.
        if (mCallbackList.contains(callback)) return;
        mCallbackList.add(callback);
        callback.onFileNumberChanged(mFileNumber);
    }

    @Override
    public void removeFileLibServiceCallback(HXLFileLibServiceCallback callback) {
        mCallbackList.remove(callback);
    }

    @Override
    public void setDataChannel(BulletChannel channel) {
        mDataChannel = channel;
    }

    @Override
    public void subscribe() {
        Logger.d(TAG, "subscribe");
        if (mDataChannel != null) {
            // unSubscribe must pass the same observer, type and key to undo this registration.
            mDataChannel.addObserver(mStatusObserver, HXLBulletChatNotificationType.HXLBulletChatStatusType, "hilive");
        }
    }

    @Override
    public void unSubscribe() {
        Logger.d(TAG, "unSubscribe");
        if (mDataChannel != null) {
            mDataChannel.removeObserver(mStatusObserver, HXLBulletChatNotificationType.HXLBulletChatStatusType, "hilive");
        }
    }

    // 观察者接收
    public ChatNotification<ChatPayload> mStatusObserver = new ChatNotification<ChatPayload>() {

        @Override
        public void receivedNotification(HXLBulletChatNotificationType type, String command, List<ChatPayload> list) {
            if (list == null) return;
            for (ChatPayload node : list) {
                if (node == null) continue;
                // Both handlers read the same params map, and each returns on its own when that
                // map is null.
                dealFileNumber(node.getParams());
                dealFileLibVersion(node.getParams());
            }
        }
    };

    public IDealHandler mDealHandler = new IDealHandler() {
        @Override
        public void onDealResult(boolean result) {
            // 更新失败
            if (!result) {
                // Clearing the stored version makes the next notification carrying that same
                // version count as a change, so the Callback runs again.
                mFileLibVersion = null;
            }
        }
    };

    private void dealFileLibVersion(Map<String, Object> contentMap) {
        if (contentMap == null) {
            Logger.e(TAG, "dealFileLibVersion contentMap is null");
            return;
        }

        Object objectVersion = contentMap.get("file_version");
        try {
            // A non-String value throws ClassCastException, which is caught below. A null or empty
            // version is ignored, and the stored one is kept.
            String version = (String)objectVersion;
            if (TextUtils.isEmpty(version)) {
            } else {
                if (!version.equals(mFileLibVersion)) {
                    // The version is stored before the callback runs. For example, with "3" stored
                    // and "4" arriving, "4" is stored and the callback runs; a false result sets
                    // it to null, so the next "4" triggers again.
                    mFileLibVersion = version;

                    if (mCallback != null) {
                        mCallback.onFileLibVersionChanged(mDealHandler);
                    }
                }
            }
        } catch(Exception e) {
            StackTraceUtils.printStackTrace(e);
        }
    }

    private void dealFileNumber(Map<String, Object> contentMap) {
        if (contentMap == null) {
            Logger.e(TAG, "dealFileNumber contentMap is null");
            return;
        }
        Object objectIsNumber = contentMap.get("file_size");
        if (objectIsNumber != null) {
            try {
                // The value must be a decimal string: "12" becomes 12, while "abc" or a non-String
                // throws, is caught, and leaves mFileNumber unchanged.
                int number = Integer.parseInt((String) objectIsNumber);
                // Listeners hear only changes, so a repeated "12" after it is stored calls nobody.
                if (mFileNumber != number) {
                    mFileNumber = number;
                    // 回调
                    if (ListUtil.isListNotEmpty(mCallbackList)) {
                        for (HXLFileLibServiceCallback callback : mCallbackList) {
                            if (callback == null) continue;
                            callback.onFileNumberChanged(number);
                        }
                    }
                }
            } catch(Exception e) {
                StackTraceUtils.printStackTrace(e);
            }
        }
    }

}
