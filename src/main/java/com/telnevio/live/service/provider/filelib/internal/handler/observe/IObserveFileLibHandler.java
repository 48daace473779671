/*
 * Contract for a handler that watches a data channel for file-library changes. setDataChannel
 * comes before subscribe, listeners get file-count updates, and version changes go to a Callback.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.observe;

import app.bullet.BulletChannel;

import com.telnevio.live.service.provider.filelib.callback.HXLFileLibServiceCallback;

public interface IObserveFileLibHandler {

    interface Callback {
        // 版本号更新
        void onFileLibVersionChanged(IObserveFileLibHandler.IDealHandler handler);
    }

    /**
     * Lets the Callback report whether it handled a version change.
     */
    interface IDealHandler {
        void onDealResult(boolean result);
    }

    void addFileLibServiceCallback(HXLFileLibServiceCallback callback);
    void removeFileLibServiceCallback(HXLFileLibServiceCallback callback);

    /**
     * 初始化依赖
     */
    void setDataChannel(BulletChannel channel);
    void subscribe();
    void unSubscribe();


}
