/*
 * Contract for a handler that watches a bullet channel for like totals and passes each change to
 * registered callbacks; subscribe uses the channel given earlier.
 */
package com.telnevio.live.service.provider.like.internal.handler.observe;

import app.bullet.BulletChannel;

import com.telnevio.live.service.provider.like.HXLLikeServiceCallback;

public interface IObserveLikeHandler {

    void setDataChannel(BulletChannel dataChannel);

    void subscribe();

    void unSubscribe();

    void addLikeServiceCallback(HXLLikeServiceCallback callback);

    void removeLikeServiceCallback(HXLLikeServiceCallback callback);

    void callbackLikeTotalCountChanged(int addLikes);
}
