/*
 * Holds the log tag shared by the playback service and its loader.
 */
package com.telnevio.live.service.provider.playback.internal;

/**
 * ClassName: PlaybackServiceConstants
 * Function: 这里声明一些常量值
 */
public class PlaybackServiceConstants {

    public static final String TAG = "HXLPlaybackService";
}
