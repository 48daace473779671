/*
 * Three entry points for messages from WeChat, each given a non-null Command. The data or media
 * object that comes with it may be null.
 */
package com.evtanix.social.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's handler of messages that the WeChat app hands over: a request with its data, a media
 * object, or a message with nothing in it.
 */
public interface SocialCallback {
    void onWxMessage(@NonNull Command command, @Nullable Object data);

    void onMediaObject(@NonNull Command command, @Nullable IMediaObject mediaObject);

    void onEmptyMessage(@NonNull Command command, @Nullable Object data);
}
