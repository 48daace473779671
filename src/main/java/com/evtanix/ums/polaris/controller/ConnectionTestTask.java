/*
 * Checks whether the server can be reached, then either turns tracking on or defers work. execute
 * replaces the base flow and sends a plain GET to the configured server prefix plus getPath. On
 * HTTP 200 it marks the session as tracking. Any other status schedules a DefaultEvent after the
 * batch interval.
 */
package com.evtanix.ums.polaris.controller;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;
import com.evtanix.ums.polaris.log.Logger;
import com.evtanix.ums.polaris.net.RequestParams;
import event.DefaultEvent;

/**
 * Ping测试任务
 */
public class ConnectionTestTask extends BaseTask {

    @Override
    protected String getPath() {
        return "/cbasums/v2/ums/test";
    }

    /**
     * The overridden execute never calls buildContent, buildRequest or handleResponse, so these
     * return nothing.
     */
    @Override
    protected String buildContent(BaseEvent request) {
        return null;
    }

    @Override
    protected RequestParams buildRequest(String content) {
        return null;
    }

    @Override
    protected void handleResponse(String response) {

    }

    private Response pingServer() throws IOException {
        // A new client is built for each ping, and execute() on the call runs synchronously on the
        // caller's thread.
        OkHttpClient client = new OkHttpClient.Builder().build();
        String url = UmsManager.getInstance().getConfig().getServerPrefix() + getPath();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        return client.newCall(request).execute();
    }

    @Override
    public void execute(BaseEvent request) {
        try {
            Response response = pingServer();
            // Only exactly 200 counts as success; for example, 204 or 503 both go to the delayed
            // branch.
            if (HttpURLConnection.HTTP_OK == response.code()) {
                UmsManager.getInstance().getSession().setTracking(true);
            } else {
                long interval = UmsManager.getInstance().getConfig().getBatchIntervalMillis();
                // 服务不可用时延迟发送事件
                UmsManager.getInstance().sendDelayed(new DefaultEvent(), interval);
            }
        } catch (IOException e) {
            // A network failure is only logged: tracking is not set and no delayed event is sent.
            Logger.error(e.getMessage());
        }
    }
}
