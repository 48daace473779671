/*
 * Holds shared names for the API: the path prefix, request parameter keys, the fields of the
 * response envelope, a platform prefix and the auth header key.
 */
package com.telnevio.liveaddons.core.net;

public class ApiConstants {

    /**
     * api path prefix
     */
    public static final String API_PATH_PREFIX = "/live-openapi";

    /**
     * param key
     */
    public static final String PARAM_APP_NAME = "appName";
    public static final String PARAM_LANGUAGE = "language";
    public static final String PARAM_USER_AGENT = "useragent";
    public static final String PARAM_ACTION = "action";

    /**
     * Same name as the parameter that StatsUploader sends its batch under.
     */
    public static final String PARAM_DATA = "data";

    public static final String PARAM_USER_ID = "userId";

    public static final String PARAM_ID = "id";
    public static final String PARAM_LIVE_ROOM_ID = "liveRoomId";

    public static final String PARAM_VISITOR_ID = "visitorId";

    public static final String PARAM_ROLE_TYPE = "roleType";

    public static final String PARAM_VIDEO_DIRECTION = "videoDirection";

    public static final String PARAM_PAGE_NUM = "pageNum";

    public static final String PARAM_PAGE_SIZE = "pageSize";

    /**
     * code, msg and payload are the response envelope fields read by ResponseParser. A code of 0,
     * or a missing code, means success, and payload is read only then.
     */
    public static final String PARAM_CODE = "code";

    public static final String PARAM_MSG = "msg";
    public static final String PARAM_PAYLOAD = "payload";

    public static final String PLATFORM_PREFIX = "android/";

    // http header key
    public static final String HEADER_AUTH_TOKEN = "x-auth-token";
}
