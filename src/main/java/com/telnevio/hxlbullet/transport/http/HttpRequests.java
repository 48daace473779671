/*
 * Static wrappers for the four server calls: timestamp, receive, history messages and send. Each
 * call builds an HttpRequest against either the config the caller passes or a shared cached
 * config. getOrCreateClient rebuilds that cached config whenever HXLBulletChatManager reports a
 * different token. Each call then runs through HttpClient and parses the JSON envelope in a
 * ResponseCallback. isResponseSuccess routes server-side failures to onServerError, and transport
 * failures go to onNetError.
 */
package com.telnevio.hxlbullet.transport.http;

import android.content.Context;

import com.telnevio.hxlbullet.HXLBulletChatManager;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ScoreStatus;
import com.telnevio.hxlbullet.utils.StringUtils;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.HttpConfig;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.BaseHttpRequest;
import com.telnevio.liveaddons.http.request.HttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;

import response.HttpResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {

    /**
     * This cache is shared by every request whose caller passes a null clientConfig. It is
     * replaced only in getOrCreateClient.
     */
    private static HttpConfig httpClient = null;

    /**
     * 当前 HttpConfig 中使用的 token，token 变化时重新创建 HttpConfig
     */
    private static String token;

    /**
     * All four calls pass the same responseType, 2, straight through to HttpClient.execute.
     */
    private static <T> void send(BaseHttpRequest<String> baseRequest,
                                 final ResponseCallback<String> callback, int responseType) {
        HttpClient.getInstance().execute(baseRequest, callback, responseType);
    }

    public static void fetchTimestamp(HttpConfig clientConfig, Context context, HttpCallback<Long> callback) {
        // A caller-supplied config bypasses the cache and the token check entirely.
        HttpRequest request = new HttpRequest(ApiConstants.TIMESTAMP_PATH, RequestMethod.GET,
                clientConfig == null ? getOrCreateClient(context) : clientConfig);

        ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
            @Override
            public void onFailed(HttpResponse<String> response) {
                if (callback != null) {
                    callback.onNetError(response.getResponseCode(), response.getException());
                }
            }

            @Override
            public void onSucceed(HttpResponse<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    if (isResponseSuccess(jsonObject, response, callback) && callback != null) {
                        // The server time comes from payload.timestamp as a long, which optLong
                        // reads as 0 when the field is absent.
                        JSONObject payload = jsonObject.optJSONObject(ApiConstants.PAYLOAD);
                        long timeStamp = payload.optLong(ApiConstants.TIMESTAMP);
                        callback.onSuccess(timeStamp);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        send(request, responseCallback, 2);
    }

    private static HttpConfig getOrCreateClient(Context context) {
        // The token is read fresh from the manager on each call, so a rotated token takes effect
        // on the next request that uses the cache.
        String tk = HXLBulletChatManager.getInstance().getToken();
        Logger.debug("BulletRequest", "--> getsInitConfig() token set:" + (tk != null));

        // A null token keeps both the previous token and the previous config. For example, after
        // token "a" the config is kept; a later "b" drops it and builds a new one with "Bearer b".
        if (tk != null) {
            if (!tk.equals(token)) {
                token = tk;
                //token变了，丢弃旧的HttpConfig
                httpClient = null;
            }
        }

        // The user config is read only when rebuilding. A changed ChatConfig is therefore not
        // picked up until the token changes.
        if (httpClient == null) //当HttpConfig不存在时重新创建
            httpClient = HttpClientFactory.createClient(context, HXLBulletChatManager.getInstance().getUserConfig(), token);

        return httpClient;
    }

    //返回 true 表示接口成功；否则回调 onApiError 并返回 false
    private static boolean isResponseSuccess(JSONObject responseObj, HttpResponse<String> response, ErrorCallback errorCallback) {
        // optInt returns 0 when "code" is missing or not numeric, so such a body counts as
        // success.
        int code = responseObj.optInt(ApiConstants.CODE);
        if (code == ApiConstants.SUCCESS_CODE) { //接口成功
            return true;
        }

        //接口失败
        if (errorCallback != null) {
            // The server message is empty when "msg" is absent.
            errorCallback.onServerError(code, responseObj.optString(ApiConstants.MESSAGE));
        }
        return false;
    }

    public static void fetchReceive(HttpConfig clientConfig, Context context,String roomId, String receiverId, long score, final HttpCallback<ScoreStatus> callback) {
        // The server is polled for room state after the given score, and the answer is a
        // ScoreStatus built from the payload.
        HttpRequest request = new HttpRequest(ApiConstants.RECEIVE_GET_PATH, RequestMethod.GET,
                clientConfig == null ? getOrCreateClient(context) : clientConfig);
        request.addParam(ApiConstants.ROOM_ID, roomId);
        request.addParam(ApiConstants.RECEIVER_ID, receiverId);
        request.addParam(ApiConstants.SCORE, score);
        request.setNeedToken(true);

        ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
            @Override
            public void onFailed(HttpResponse<String> response) {
                if (callback != null) {
                    callback.onNetError(response.getResponseCode(), response.getException());
                }
            }

            @Override
            public void onSucceed(HttpResponse<String> response) {
                // The catch here is for any Exception, not only JSONException, so a failure inside
                // ScoreStatus.fromJson also reaches onNetError with the HTTP response code.
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    if (isResponseSuccess(jsonObject, response, callback)) {
                        callback.onSuccess(ScoreStatus.fromJson(jsonObject.optJSONObject(ApiConstants.PAYLOAD)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The poller waits for this answer before it schedules its next run.
                    if (callback != null) {
                        callback.onNetError(response.getResponseCode(), e);
                    }
                }
            }
        };

        send(request, responseCallback, 2);
    }

    /**
     * 拉取历史消息
     */
    public static void fetchHistoryMessages(HttpConfig clientConfig, Context context, String roomId, long timestamp, List<String> messageTypes, int size, final HttpCallback<List<ChatMessage>> callback) {

        // POST is used with the room id, the comma-joined types, the timestamp and the page size.
        HttpRequest request = new HttpRequest(ApiConstants.HISTORY_MESSAGE_PATH, RequestMethod.POST,
                clientConfig == null ? getOrCreateClient(context) : clientConfig);

        // A single room id is sent under the plural roomIds key.
        request.addParam(ApiConstants.ROOM_IDS, roomId);
        // For example, types ["text","gift"] are sent as "text,gift".
        request.addParam(ApiConstants.TYPES, StringUtils.join(messageTypes, ","));
        request.addParam(ApiConstants.TIMESTAMP_PARAM, timestamp);
        request.addParam(ApiConstants.SIZE, size);

        ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
            @Override
            public void onFailed(HttpResponse<String> response) {
                if (callback != null) {
                    callback.onNetError(response.getResponseCode(), response.getException());
                }
            }

            @Override
            public void onSucceed(HttpResponse<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    if (isResponseSuccess(jsonObject, response, callback)) {
                        JSONObject payload = jsonObject.optJSONObject(ApiConstants.PAYLOAD);
                        // The messages are read from payload.messageList and converted by
                        // ChatMessage.listFromJsonArray.
                        callback.onSuccess(ChatMessage.listFromJsonArray(payload.optJSONArray(ApiConstants.MESSAGE_LIST)));
                    }
                } catch (Exception e) {  //解析失败时回调错误
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onNetError(response.getResponseCode(), e);
                    }
                }
            }
        };

        send(request, responseCallback, 2);
    }

    /**
     * 发送聊天消息
     */
    public static void sendMessage(HttpConfig clientConfig, Context context, String userId, ChatMessage message, final HttpCallback<String> callback) {
        // Each ChatMessage field maps to one form parameter. The score goes under senderCode, the
        // attachment under attention and the object id under originId. The caller's userId is
        // added separately.
        HttpRequest request = new HttpRequest(ApiConstants.SEND_PATH, RequestMethod.POST,
                clientConfig == null ? getOrCreateClient(context) : clientConfig);
        request.addParam(ApiConstants.PAYLOAD_TYPE, message.getPayloadType());
        request.addParam(ApiConstants.TYPE, message.getType());

        request.addParam(ApiConstants.CONTENT, message.getContent());
        request.addParam(ApiConstants.EXTENSION, message.getExtra());
        request.addParam(ApiConstants.SENDER_CODE, message.getScore());

        request.addParam(ApiConstants.SENDER_NAME, message.getSenderName());
        request.addParam(ApiConstants.ROOM_ID, message.getRoomId());

        request.addParam(ApiConstants.ATTENTION, message.getAttachment());
        request.addParam(ApiConstants.DROPPABLE, message.getDroppableFlag());
        request.addParam(ApiConstants.USER_ID, userId);
        request.addParam(ApiConstants.ORIGIN_ID, message.getObjectId());
        ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
            @Override
            public void onFailed(HttpResponse<String> response) {
                if (callback != null) {
                    callback.onNetError(response.getResponseCode(), response.getException());
                }
            }

            @Override
            public void onSucceed(HttpResponse<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    if (isResponseSuccess(jsonObject, response, callback) && callback != null) {
                        // The response payload is not read; success is reported with an empty
                        // string.
                        callback.onSuccess("");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        send(request, responseCallback, 2);
    }
}
