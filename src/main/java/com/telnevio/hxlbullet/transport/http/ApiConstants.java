/*
 * String keys, paths and codes shared by the HTTP layer: request parameter names, response
 * envelope fields, endpoint paths, and the platform and user-agent values sent with each request.
 * HttpClientFactory uses the common parameters and the Authorization header name. HttpRequests
 * uses the paths, the per-request parameters and the envelope keys it reads from each response.
 */
package com.telnevio.hxlbullet.transport.http;

public class ApiConstants {


    //request params
    public static final String ROOM_NAME = "roomName";
    /**
     * fetchReceive sends the receiver id under this key, and sendMessage sends its fields under
     * the keys that follow.
     */
    public static final String RECEIVER_ID = "receiverId";
    public static final String PAYLOAD_TYPE = "payloadType";
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String EXTENSION = "extension";
    public static final String SENDER_CODE = "senderCode";
    public static final String SENDER_NAME = "senderName";
    public static final String ATTENTION = "attention";
    public static final String DROPPABLE  = "droppable";
    public static final String USER_ID  = "userId";
    public static final String ORIGIN_ID  = "originId";

    //history-message Api
    public static final String ROOM_IDS = "roomIds";
    /**
     * fetchHistoryMessages sends the message types joined into one comma-separated string under
     * this key.
     */
    public static final String TYPES = "types";
    public static final String TIMESTAMP_PARAM = "timestamp";
    public static final String SIZE = "size";


    /**
     * The header value is "Bearer " followed by the token, as HttpClientFactory builds it.
     */
    public static final String AUTHORIZATION = "Authorization";


    /**
     * These paths are relative and are joined to the base URL that HttpClientFactory takes from
     * ChatConfig.getServerUrl().
     */
    public static final String RECEIVE_GET_PATH = "/receive-api/receive/get";
    public static final String SEND_PATH = "/publish-api/publish/sdkSend";
    public static final String HISTORY_MESSAGE_PATH = "/receive-api/receive/history-message";
    public static final String TIMESTAMP_PATH = "/auth-api/system/timestamp";

    public static final String PLATFORM_ANDROID = "android";
    /**
     * Every response is read as an envelope: "code", then "msg" on failure, or "payload" on
     * success.
     */
    public static final String CODE = "code";
    public static final String MESSAGE = "msg";
    public static final String PAYLOAD = "payload";
    public static final String SUCCESS_FLAG = "success";
    public static final String TIME = "time";
    /**
     * This has the same value as TIMESTAMP_PARAM, but it is read from the response payload of the
     * timestamp call.
     */
    public static final String TIMESTAMP = "timestamp";

    public static final String MESSAGE_LIST = "messageList";

    /**
     * isResponseSuccess treats code 0, and also a missing code, as success.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE_4001 = 4001;
    public static final int ERROR_CODE_210002 = 210002;

    public static final String APP_ID = "appId";
    public static final String APP_NAME = "appName";
    public static final String LANGUAGE = "language";
    public static final String USER_AGENT = "useragent";


    public static final String ACTION  = "action";
    public static final String DATA  = "data";

    /**
     * With version name 2.3.1, the user agent sent is "android/2.3.1".
     */
    public static final String ANDROID_UA_PREFIX = "android/";
    public static final String OS = "os";
    public static final String VERSION = "version";

    public static final String SCORE = "score";
    public static final String ROOM_ID = "roomId";
}
