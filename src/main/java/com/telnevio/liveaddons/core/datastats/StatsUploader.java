/*
 * Posts one statistics batch to the heartbeat path under the audience API base, handing the
 * caller's callback straight to the shared HttpClient instance.
 */
package com.telnevio.liveaddons.core.datastats;

import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.HttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;

/**
 * 大数据接口上传
 */
public class StatsUploader {

    private static final String BASE_PATH = "/hiliveAudienceApi";

    // 心跳
    public static final String HEARTBEAT_PATH = BASE_PATH + "/record/heartbeat";

    public static void uploadStats(String statsData, ResponseCallback callback) {
        // http request
        HttpRequest request = new HttpRequest(StatsUploader.HEARTBEAT_PATH, RequestMethod.POST);
        // The whole serialized JSON array travels as the single parameter named data.
        request.addParam("data", statsData);
        HttpClient.getInstance().execute(request, callback);
    }

}
