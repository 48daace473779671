/*
 * Holds the relative path for the audience like upload, built on the shared audience API prefix.
 */
package com.telnevio.live.service.provider.like.internal.network;

public class LikeRequestPath {

    public static final String AUDIENCE_PATH_PREFIX = "/hiliveAudienceApi";

    /** 上传观众点赞信息 */
    public static final String ACTION_UPLOAD_LIKES_INFO = AUDIENCE_PATH_PREFIX + "/likes/info";

}
