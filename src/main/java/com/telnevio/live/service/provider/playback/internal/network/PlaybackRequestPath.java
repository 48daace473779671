/*
 * Endpoint paths for playback requests, each built by appending an action path to the shared
 * audience API prefix.
 */
package com.telnevio.live.service.provider.playback.internal.network;

public class PlaybackRequestPath {

    public static final String PATH_PREFIX = "/hiliveAudienceApi";

    public static final String ACTION_PLAYBACK_LIST = PATH_PREFIX + "/playback/list";
    public static final String ACTION_INCREASE_VIEW_TIMES = PATH_PREFIX + "/playback/increaseViewTimes";
}
